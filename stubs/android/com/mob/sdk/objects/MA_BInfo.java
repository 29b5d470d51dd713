/*
 * Stand-in for the Mobibox billing SDK (not served): its billing state. Billing is inactive
 * (unpaid) and no update is due unless a test's own call to setForTest says otherwise.
 */
package com.mob.sdk.objects;

import android.content.Context;

public class MA_BInfo {
    private static boolean billingActive;
    private static boolean appNeedsUpdate;
    private static String phoneNumber;

    public static void setForTest(boolean active, boolean needsUpdate, String number) {
        billingActive = active;
        appNeedsUpdate = needsUpdate;
        phoneNumber = number;
    }

    public static boolean getBStatus(Context context) {
        return billingActive;
    }

    public static boolean isAppNeedsUpdate(Context context) {
        return appNeedsUpdate;
    }

    public static String getCorrectedPhoneNumber(Context context) {
        return phoneNumber;
    }
}
