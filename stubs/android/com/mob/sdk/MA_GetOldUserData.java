/* Stand-in for the Mobibox billing SDK (not served): fetches the old SDK's user data, then calls back. */
package com.mob.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mob.sdk.interfaces.MA_OnGetOldSdkUserData;
import com.mob.sdk.utilities.MA_PreferenceData;

public class MA_GetOldUserData {
    private final Context context;

    public MA_GetOldUserData(Context context) {
        this.context = context;
    }

    public void GetOldSdkUserData(MA_OnGetOldSdkUserData listener) {
        MA_PreferenceData.setStringPref("oldSdkUserData", context, "fetched");
        new Handler(Looper.getMainLooper()).post(listener::getOldSdkUserDataResult);
    }
}
