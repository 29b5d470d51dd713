/* Stand-in for the Mobibox billing SDK (not served): its stored values. */
package com.mob.sdk.utilities;

import android.content.Context;

public class MA_PreferenceData {
    public static void setStringPref(String key, Context context, String value) {
        context.getSharedPreferences("ma_sdk", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getStringPref(String key, Context context) {
        return context.getSharedPreferences("ma_sdk", Context.MODE_PRIVATE).getString(key, null);
    }
}
