/*
 * Starts the app once per process: it keeps the running instance and one REST client for all
 * screens, restores the stored login into Singleton, and starts the Branch SDK.
 */
package fitnessapp.barq;

import android.app.Application;

import fitnessapp.barq.preferences.SharedPreferenceManager;
import fitnessapp.barq.retrofit.RestClient;
import fitnessapp.barq.singleton.Singleton;

import io.branch.referral.Branch;

public class ApplicationData extends Application {
    private static ApplicationData instance;
    private static RestClient restClient;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Every service proxy, from BaseActivity and ApiUtils alike, comes from this one client
        // and its base URL.
        restClient = new RestClient(getString(R.string.base_url));
        // The user logged in on an earlier start stays logged in.
        Singleton.getInstance().loginModel = SharedPreferenceManager.getSharedInstance().getLoginModel();
        Branch.getAutoInstance(this);
    }

    public static ApplicationData getInstance() {
        return instance;
    }

    public static RestClient getRestClient() {
        return restClient;
    }
}
