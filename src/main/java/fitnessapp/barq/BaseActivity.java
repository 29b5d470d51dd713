/*
 * Base class of every screen. A subclass supplies its layout; BaseActivity attaches the stored
 * language, binds the views and unbinds them on destroy. Login state is read from
 * Singleton.loginModel, which saveLoginModel fills and the app start restores. The login, sign-up
 * and social screens share one request flow through login(), which stores the user and restarts
 * the task at Home. Other settings come from SharedPreferenceManager.
 */
package fitnessapp.barq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import fitnessapp.barq.models.ResponseBase;
import fitnessapp.barq.models.login.LoginModel;
import fitnessapp.barq.preferences.AppConstants.SharedPreferenceKeys;
import fitnessapp.barq.preferences.SharedPreferenceManager;
import fitnessapp.barq.retrofit.NetworkInterface.NetworkPostServices;
import fitnessapp.barq.singleton.Singleton;
import fitnessapp.barq.utils.Fitness24Utils;
import fitnessapp.barq.utils.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every screen: its layout (setLayoutId) bound by ButterKnife, in the stored language, with the
 * login, premium and settings state the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the ButterKnife binding made in onCreate so that onDestroy can release it.
     */
    private Unbinder unbinder;

    /**
     * Each subclass returns its layout resource; onCreate inflates it before any view is bound.
     */
    protected abstract int setLayoutId();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The language is applied when the screen is attached. A screen already open keeps the
        // language it started in, and only screens created later pick up a change.
        super.attachBaseContext(Fitness24Utils.getAppUtils(newBase).applyLanguage(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, or the @BindView fields would find no
        // views.
        setContentView(setLayoutId());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the bound view references before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }

    public boolean checkLogin() {
        // The model is set by saveLoginModel or restored from storage at app start.
        return Singleton.getInstance().loginModel != null;
    }

    public boolean isPremiumUser() {
        // Because of the short-circuit, a logged-out user counts as not premium and the model is
        // never dereferenced.
        return checkLogin() && Singleton.getInstance().loginModel.getPayload().getUser().isPremium();
    }

    public void changePremiumValue(boolean premium) {
        // The model is read without a null check, so call this only while logged in.
        LoginModel model = Singleton.getInstance().loginModel;
        model.getPayload().getUser().setPremium(premium);
        // Rewrites the stored copy so that the next app start restores the new premium flag.
        SharedPreferenceManager.getSharedInstance().saveLoginModel(model);
    }

    public void setToolBarHeight(LinearLayout toolBar) {
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(R.attr.actionBarSize, value, true);
        // Resolves the theme's action bar size, stored as a complex dimension, into pixels for
        // this display, so the custom toolbar gets the standard bar height.
        toolBar.getLayoutParams().height = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
    }

    public void setToolbarText(TextView headingText, String text) {
        headingText.setText(text);
    }

    /**
     * The stored notification setting: 1 on, 2 off, 0 never set.
     */
    public int isSwitchOn() {
        return SharedPreferenceManager.getSharedInstance().getIntFromPreferences(SharedPreferenceKeys.SWITCH_ON.getKey());
    }

    public void setSwitchOn(int push) {
        SharedPreferenceManager.getSharedInstance().setIntInPreferences(SharedPreferenceKeys.SWITCH_ON.getKey(), push);
    }

    /**
     * Whether notifications can reach the user: logged in, and allowed on the device.
     */
    public boolean isNotification() {
        // A logged-out user gets false even when the device allows notifications.
        return checkLogin() && NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    public boolean isEnglishLanguage() {
        // getCurrentLang falls back to "en", so this is true until Arabic is chosen.
        return Fitness24Utils.getAppUtils(this).getCurrentLang(this).equals("en");
    }

    public boolean isOnline() {
        return Utility.isNetworkAvailable(this);
    }

    public void openSearchActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * Starts Home as the only screen.
     */
    public void intentForHomeScreen() {
        Intent home = new Intent(this, HomeActivity.class);
        // Clearing the task removes every screen beneath, so Back from Home leaves the app rather
        // than returning to login or sign-up.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(home);
    }

    protected NetworkPostServices postServices() {
        // Builds a proxy from the shared Retrofit client each time it is called.
        return ApplicationData.getRestClient().createService(NetworkPostServices.class);
    }

    protected void showToast(String message) {
        Fitness24Utils.getAppUtils(this).showToast(this, message);
    }

    /**
     * Toasts the server's answer to a request.
     */
    protected Callback<ResponseBase> toastAnswer() {
        return new Callback<ResponseBase>() {
            @Override
            public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
                // Retrofit gives a null body for an error status or an unparsable answer; both
                // show the generic message.
                showToast(response.body() != null ? response.body().getMessage() : getString(R.string.somethingwentwrong));
            }

            @Override
            public void onFailure(Call<ResponseBase> call, Throwable t) {
                showToast(getString(R.string.somethingwentwrong));
            }
        };
    }

    /**
     * Sends a login, sign-up or social login; on success the user is logged in and Home opens,
     * else the server's message is toasted.
     */
    protected void login(Call<LoginModel> call, final View progressBar) {
        // The progress view stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                progressBar.setVisibility(View.GONE);
                LoginModel model = response.body();
                // success is a string compared case-insensitively, so "true" and "TRUE" both log
                // the user in, and any other value shows the server's message.
                if (model != null && model.getSuccess().equalsIgnoreCase("true")) {
                    // This sets Singleton as well as storage, so checkLogin is already true when
                    // Home opens.
                    SharedPreferenceManager.getSharedInstance().saveLoginModel(model);
                    intentForHomeScreen();
                    finish();
                } else {
                    showToast(model != null ? model.getMessage() : getString(R.string.somethingwentwrong));
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                showToast(getString(R.string.somethingwentwrong));
            }
        });
    }
}
