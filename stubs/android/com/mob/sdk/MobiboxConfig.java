/* Stand-in for the Mobibox billing SDK (not served): its configuration, kept in the SDK's preferences. */
package com.mob.sdk;

import android.content.Context;

import com.mob.sdk.utilities.MA_PreferenceData;

public class MobiboxConfig {
    public MobiboxConfig(Context context, boolean debug, String language, boolean fireAd) {
        MA_PreferenceData.setStringPref("debug", context, String.valueOf(debug));
        MA_PreferenceData.setStringPref("language", context, language);
        MA_PreferenceData.setStringPref("fireAd", context, String.valueOf(fireAd));
    }
}
