/*
 * Static helpers for connectivity and deep-link parameters.
 */
package fitnessapp.barq.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;

public class Utility {

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo gives null when no network is active, which counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the deep link asks the billing SDK to fire its ad event ("FireAD": true or "true").
     */
    public static boolean getFireAD(JSONObject deepLinkParams) {
        // optBoolean gives false when the key is missing or holds anything other than a boolean or
        // the string "true"/"false".
        return deepLinkParams.optBoolean("FireAD");
    }
}
