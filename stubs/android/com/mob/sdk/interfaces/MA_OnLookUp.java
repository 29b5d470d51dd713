/* Stand-in for the Mobibox billing SDK (not served): the lookup's callback. */
package com.mob.sdk.interfaces;

public interface MA_OnLookUp {
    void lookupResult(int user_status, String description, Boolean is_retry_needed, String mobile_number, String subscription_status);
}
