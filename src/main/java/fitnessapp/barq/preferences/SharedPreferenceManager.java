/*
 * A single shared accessor for the app's private preferences file. Typed getters and setters
 * return defaults for missing keys, and named helpers wrap particular keys. The login model is
 * stored as Gson JSON and also placed in Singleton, so logging in updates both the running app and
 * the next start. Every call depends on ApplicationData already being created.
 */
package fitnessapp.barq.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import fitnessapp.barq.ApplicationData;
import fitnessapp.barq.models.login.LoginModel;
import fitnessapp.barq.preferences.AppConstants.SharedPreferenceKeys;
import fitnessapp.barq.singleton.Singleton;

/**
 * The app's stored values, in the preferences of the running ApplicationData.
 */
public class SharedPreferenceManager {
    /**
     * Created when the class loads. It holds no state of its own, because each call opens the
     * preferences afresh.
     */
    private static final SharedPreferenceManager sharedInstance = new SharedPreferenceManager();

    public static SharedPreferenceManager getSharedInstance() {
        return sharedInstance;
    }

    private SharedPreferences preferences() {
        // Uses ApplicationData.getInstance(), which is only set in ApplicationData.onCreate.
        return ApplicationData.getInstance().getSharedPreferences("fitness_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBooleanFromPreferences(String key) {
        // Missing keys give false here, null for strings, and 0 for ints.
        return preferences().getBoolean(key, false);
    }

    public void setBooleanInPreferences(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences().edit().putBoolean(key, value).apply();
    }

    public String getStringFromPreferences(String key) {
        return preferences().getString(key, null);
    }

    public void setStringInPreferences(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public int getIntFromPreferences(String key) {
        return preferences().getInt(key, 0);
    }

    public void setIntInPreferences(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public void setLongInPreferences(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public boolean isOpenBillingActivity() {
        return getBooleanFromPreferences(SharedPreferenceKeys.OPEN_BILLING_ACTIVITY.getKey());
    }

    public void setOpenBillingActivity(boolean open) {
        setBooleanInPreferences(SharedPreferenceKeys.OPEN_BILLING_ACTIVITY.getKey(), open);
    }

    public void setDeeplinkUser(boolean deeplinkUser) {
        setBooleanInPreferences(SharedPreferenceKeys.DEEPLINK_USER.getKey(), deeplinkUser);
    }

    /**
     * Logs the user in: the model goes into Singleton and is stored for the next start.
     */
    public void saveLoginModel(LoginModel model) {
        Singleton.getInstance().loginModel = model;
        // The whole model, nested user included, is stored as one JSON string.
        setStringInPreferences(SharedPreferenceKeys.LOGIN_MODEL.getKey(), new Gson().toJson(model));
    }

    public LoginModel getLoginModel() {
        // On the first start no string is stored, and Gson turns the null into a null model, which
        // means logged out.
        return new Gson().fromJson(getStringFromPreferences(SharedPreferenceKeys.LOGIN_MODEL.getKey()), LoginModel.class);
    }
}
