/* Stand-in for the Mobibox billing SDK (not served): the old-user-data fetch's callback. */
package com.mob.sdk.interfaces;

public interface MA_OnGetOldSdkUserData {
    void getOldSdkUserDataResult();
}
