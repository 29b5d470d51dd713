/*
 * Stand-in for the Mobibox billing SDK (not served): looks up the user's subscription. It answers
 * status 2 (not subscribed) unless a test's own call to setStatusForTest chooses another.
 */
package com.mob.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mob.sdk.interfaces.MA_OnLookUp;
import com.mob.sdk.objects.MA_BInfo;

public class MA_Lookup {
    private static int status = 2;
    private final Context context;

    public MA_Lookup(Context context) {
        this.context = context;
    }

    public static void setStatusForTest(int userStatus) {
        status = userStatus;
    }

    public void LookUpUserStatus(MA_OnLookUp listener) {
        int userStatus = status;
        new Handler(Looper.getMainLooper()).post(() -> listener.lookupResult(userStatus, userStatus == 0 ? "subscribed" : "not subscribed",
                false, MA_BInfo.getCorrectedPhoneNumber(context), userStatus == 0 ? "active" : "inactive"));
    }
}
