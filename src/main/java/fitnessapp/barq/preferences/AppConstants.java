/*
 * Shared key strings; the enum derives each stored preference key from its constant's name.
 */
package fitnessapp.barq.preferences;

public class AppConstants {
    public static final String KEY_DEEPLINK_REFERRER = "deeplink_referrer";
    public static final String MOBILE_NUMBER = "mobile_number";

    public enum SharedPreferenceKeys {
        SPLASH_SCREEN, DASHBOARD_REFRESH_DB_TIME, LANGUAGE, LOGIN_MODEL, SWITCH_ON, OPEN_BILLING_ACTIVITY,
        DEEPLINK_USER, GCM_TOKEN;

        public String getKey() {
            // For example, LOGIN_MODEL gives "login_model". Renaming a constant changes its key,
            // and the old stored value is no longer found.
            return name().toLowerCase();
        }
    }
}
