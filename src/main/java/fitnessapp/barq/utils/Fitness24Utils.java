/*
 * A shared helper for language, push token, toasts and snackbars. The language code is stored
 * under the LANGUAGE key. getCurrentLang reads it with English as the fallback, and applyLanguage
 * builds a context in that locale, which BaseActivity attaches to every screen. Changing the
 * language affects only screens created afterwards.
 */
package fitnessapp.barq.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import fitnessapp.barq.preferences.AppConstants.SharedPreferenceKeys;
import fitnessapp.barq.preferences.SharedPreferenceManager;

import java.util.Locale;

public class Fitness24Utils {
    private static final Fitness24Utils appUtils = new Fitness24Utils();

    /**
     * Returns the same shared object whatever context is passed.
     */
    public static Fitness24Utils getAppUtils(Context context) {
        return appUtils;
    }

    public void setEnglish(Context context) {
        // Stores the code that getCurrentLang returns; applyLanguage uses it for screens created
        // from now on.
        SharedPreferenceManager.getSharedInstance().setStringInPreferences(SharedPreferenceKeys.LANGUAGE.getKey(), "en");
    }

    public void setArabic(Context context) {
        SharedPreferenceManager.getSharedInstance().setStringInPreferences(SharedPreferenceKeys.LANGUAGE.getKey(), "ar");
    }

    /**
     * The stored language, "en" or "ar"; English until one is chosen.
     */
    public String getCurrentLang(Context context) {
        String language = SharedPreferenceManager.getSharedInstance().getStringFromPreferences(SharedPreferenceKeys.LANGUAGE.getKey());
        return language == null ? "en" : language;
    }

    /**
     * The given context in the stored language; every screen is created in it.
     */
    public Context applyLanguage(Context context) {
        // Works on a copy, so the incoming context's configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(getCurrentLang(context)));
        // Returns a new context; resources loaded through it resolve in the stored language, for
        // example Arabic strings for "ar".
        return context.createConfigurationContext(configuration);
    }

    /**
     * The push token stored when the device registered for push messages, or null.
     */
    public String getGCMToken() {
        // Null when no token is stored, which is getStringFromPreferences's default.
        return SharedPreferenceManager.getSharedInstance().getStringFromPreferences(SharedPreferenceKeys.GCM_TOKEN.getKey());
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void snakeBar(View view, String message) {
        // A long snackbar attached to the given view's window.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
