/* Stand-in for the Mobibox billing SDK (not served): old-user data is due until it has been fetched once. */
package com.mob.sdk.utilities;

import android.content.Context;

public class MA_Utility {
    public static boolean shouldCallGetOldSdkUserData(Context context) {
        return MA_PreferenceData.getStringPref("oldSdkUserData", context) == null;
    }
}
