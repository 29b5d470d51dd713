/*
 * Decides where the app goes after launch: it logs analytics, starts a Branch session in onStart
 * and, once that session replies, routes the user to HomeActivity or to MA_BActivity for a result,
 * sometimes after the com.mob.sdk old-data and lookup callbacks. A deep link whose OpenPage is
 * BActivity sets the shared-preference flags that make navigateSample open MA_BActivity for users
 * who are not premium. Lookup status 0 and a successful MA_BActivity result both lead to
 * updatePremiumUser, which stores the returned login model before opening the home screen. The
 * language buttons set the locale, record in preferences that the choice was made and go straight
 * home.
 */
package fitnessapp.barq;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mob.sdk.MA_BActivity;
import com.mob.sdk.MA_GetOldUserData;
import com.mob.sdk.MA_Lookup;
import com.mob.sdk.MobiboxConfig;
import com.mob.sdk.interfaces.MA_OnGetOldSdkUserData;
import com.mob.sdk.interfaces.MA_OnLookUp;
import com.mob.sdk.objects.MA_BInfo;
import com.mob.sdk.utilities.Logcat;
import com.mob.sdk.utilities.MA_PreferenceData;
import com.mob.sdk.utilities.MA_Utility;

import fitnessapp.barq.models.login.LoginModel;
import fitnessapp.barq.preferences.AppConstants;
import fitnessapp.barq.preferences.SharedPreferenceManager;
import fitnessapp.barq.retrofit.api_service.APIService;
import fitnessapp.barq.retrofit.api_service.ApiUtils;
import fitnessapp.barq.utils.Constant;
import fitnessapp.barq.utils.FirebaseAnalyticEvents;
import fitnessapp.barq.utils.Fitness24Utils;
import fitnessapp.barq.utils.Utility;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both SDK callback interfaces so that getOldSdkUserDataResult and lookupResult come
 * back here and carry on the navigation.
 */
public class SplashActivity extends BaseActivity implements MA_OnGetOldSdkUserData, MA_OnLookUp{

    @BindView(R.id.btn_english)
    Button btnEnglish;
    @BindView(R.id.btn_arabic)
    Button btnArabic;
    @BindView(R.id.ll_lang)
    LinearLayout llLang;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Intent intent;
    /**
     * Read once in onCreate from the SPLASH_SCREEN key, which selectLanguage sets to true after a
     * language button is pressed.
     */
    boolean isShown;
    APIService mService;

    /**
     * Request code shared by both MA_BActivity launches; onActivityResult ignores results that
     * carry any other code.
     */
    private final int SDK_CODE = 11;

    // Tags
    public static final String tag = "MobileAuthentication"; // For Log tag
    /**
     * Kept in fields while their asynchronous calls are pending; the results arrive through the
     * interface methods below.
     */
    MA_GetOldUserData getOldUserData;
    MA_Lookup lookup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this call comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // getting Shared Preference value
        isShown = SharedPreferenceManager.getSharedInstance().getBooleanFromPreferences(AppConstants.SharedPreferenceKeys.SPLASH_SCREEN.getKey());

        // getting Analytics instance
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mService = ApiUtils.getAPIService();

        // llLang is used right after super.onCreate, so the view binding must already be in place
        // by then; the language row starts hidden.
        llLang.setVisibility(View.INVISIBLE);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.splash_activty;
    }

    private void setHomeScreen() {
        if (!isShown) {
            llLang.setVisibility(View.INVISIBLE);
            if(isPremiumUser()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intent = new Intent(SplashActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 1200);
            } else {
                llLang.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logged on every resume, including returns from MA_BActivity, not only on the first open.
        fireBaseAnalyticsCall(FirebaseAnalyticEvents.splashScreen, FirebaseAnalyticEvents.splashScreenOpen);

    }

    @OnClick(R.id.btn_english)
    void onEnglishCLick(View view) {
        if (view.getId() == R.id.btn_english) {
            fireBaseAnalyticsCall(FirebaseAnalyticEvents.splashScreen, FirebaseAnalyticEvents.splashScreenEnglishButtonPress);
            selectLanguage("english", this);
            // Runs after selectLanguage has already started HomeActivity and called finish.
            llLang.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.btn_arabic)
    void onArabicCLick(View view) {
        if (view.getId() == R.id.btn_arabic) {
            fireBaseAnalyticsCall(FirebaseAnalyticEvents.splashScreen, FirebaseAnalyticEvents.splashScreenArabicButtonPress);
            selectLanguage("arabic", this);
            llLang.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * method for selecting language
     *
     * @param language   selected language
     * @param activityContext activity context
     */
    public void selectLanguage(String language, Context activityContext) {
        // Any value other than english or arabic, case ignored, leaves the locale unchanged but
        // still marks the choice as made and goes home.
        if (language.equalsIgnoreCase("english")) {
            Fitness24Utils.getAppUtils(this).setEnglish(this);
        } else if (language.equalsIgnoreCase("arabic")) {
            Fitness24Utils.getAppUtils(this).setArabic(this);
        }
        SharedPreferenceManager.getSharedInstance().setBooleanInPreferences(AppConstants.SharedPreferenceKeys.SPLASH_SCREEN.getKey(), true);
        intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    //Firebase analytics call
    public void fireBaseAnalyticsCall(String eventValueForEvent, String Page) {
        // The first argument becomes the Firebase event name and the second is sent as its Event
        // parameter, e.g. (splashScreen, splashScreenOpen) logs event splashScreen with
        // Event=splashScreenOpen.
        Bundle params = new Bundle();
        params.putString("Event", Page);
        mFirebaseAnalytics.logEvent(eventValueForEvent, params);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The session reads the current intent's data URI, which onNewIntent keeps up to date;
        // navigation is decided only inside this callback, so the splash stays on screen until
        // Branch replies.
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.e("BRANCH SDK", referringParams.toString());
                    JSONObject sessionParams =  Branch.getInstance().getLatestReferringParams();
                    Log.e("sessions params :", sessionParams.toString());
                    JSONObject installParams = Branch.getInstance().getFirstReferringParams();
                    Log.e("install params :", installParams.toString());
                    // Only the latest session params drive routing; the referring and install
                    // params are just logged.
                    processDeepLinkParams(sessionParams);

                } else {
                    Log.e("BRANCH SDK", error.getMessage());
                }
                
                // Runs after both success and error, and after processDeepLinkParams may have set
                // the open-activity flag, so a deep link in this same session already affects the
                // choice.
                if(SharedPreferenceManager.getSharedInstance().isOpenBillingActivity() && MA_Utility.shouldCallGetOldSdkUserData(SplashActivity.this)) {
                    callGetOldUserDataCheck();
                } else {
                	navigateSample();
                }
            }
        }, this.getIntent().getData(), this);
    }

    private void callGetOldUserDataCheck() {
        getOldUserData = new MA_GetOldUserData(this);
        // Completion arrives in getOldSdkUserDataResult, which continues with navigateSample.
        getOldUserData.GetOldSdkUserData(this);
    }

    @Override
    public void getOldSdkUserDataResult() {
        navigateSample();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Without replacing the intent, the next onStart would hand the old data URI to
        // initSession.
        this.setIntent(intent);
    }

    /**
     * Handles the result of the billing screen: updates the premium user when billing is active,
     * otherwise the user is sent to the home screen.
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Trace: RESULT_OK with getBStatus true updates the premium user; RESULT_OK with false, or
        // RESULT_CANCELED, goes home; any other result code leaves this activity open with nothing
        // started.
        if (requestCode == SDK_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (MA_BInfo.getBStatus(this)) {
                    String apiKey = Constant.API_KEY;
                    String pushToken = Fitness24Utils.getAppUtils(this).getGCMToken();
                    String msisdn = MA_BInfo.getCorrectedPhoneNumber(this);
                    // The same corrected phone number is passed as both number and msisdn.
                    updatePremiumUser(MA_BInfo.getCorrectedPhoneNumber(this), msisdn, pushToken, apiKey);

                } else gotoSample();
            }
            if (resultCode == Activity.RESULT_CANCELED) gotoSample();
        }
    }

    public void processDeepLinkParams(JSONObject reqParam) {
        try {
            // Only a payload whose OpenPage is exactly BActivity changes state; any other payload
            // is ignored.
            if (reqParam.has("OpenPage") && reqParam.get("OpenPage").toString().equals("BActivity")) {
                SharedPreferenceManager.getSharedInstance().setOpenBillingActivity(true);
                SharedPreferenceManager.getSharedInstance().setDeeplinkUser(true);
                SharedPreferenceManager.getSharedInstance().
                        setStringInPreferences(AppConstants.KEY_DEEPLINK_REFERRER, reqParam.toString().replace("\\",""));
                String languageIdentifier = Locale.getDefault().toString();
                MA_PreferenceData.setStringPref("deeplinkReferrer", this,
                        reqParam.toString().replace("\\", ""));
                boolean fireAd = Utility.getFireAD(reqParam);
                Log.e("jprocessDeepLinkParams", "fireAd: "+fireAd);
                // Built from the device locale string, e.g. en_US, and the fireAd value read from
                // the same params.
                MobiboxConfig mobiboxConfig = new MobiboxConfig(this,false, languageIdentifier, fireAd);
            }
        } catch (JSONException e) {
            Log.e("json problem", e.toString());
        }
    }

    /**
     * Looks up the user status when billing is active, otherwise opens the billing screen
     * or the home screen.
     */


    private void navigateSample() {

        // Trace: offline goes home; online with getBStatus true runs the lookup; otherwise the
        // open-activity flag and premium state pick between MA_BActivity and home.
        if (Utility.isNetworkAvailable(this)) {
            if (MA_BInfo.getBStatus(this)) {
                callLookupSample();

            } else {


                // Only users flagged by a BActivity deep link who are not premium reach
                // MA_BActivity; its outcome returns in onActivityResult.
                if (SharedPreferenceManager.getSharedInstance().isOpenBillingActivity() && !isPremiumUser()) {
                    startActivityForResult(new Intent(this, MA_BActivity.class), SDK_CODE);
                } else {
                    gotoSample();
                }

            }

        } else {
            gotoSample();
        }


    }


    private void callLookupSample() {
        lookup = new MA_Lookup(this);
        // The answer arrives in lookupResult.
        lookup.LookUpUserStatus(this);
    }


    /**
     * Same effect as sendToTheApp: open HomeActivity and finish this activity so Back does not
     * return to the splash.
     */
    private void gotoSample() {
        Intent in = new Intent(this, HomeActivity.class);
        startActivity(in);
        finish();
    }

    /**
     * Sends the premium user update to the server and opens the home screen on success.
     */
    private void updatePremiumUser(String number, String msisdn, String notification_token, String key) {
        // Retrofit delivers both callbacks on the Android main thread, so they can start
        // activities and show toasts directly.
        mService.premiumUserUpdate(number, msisdn, notification_token, key).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // Non-2xx responses and network failures only show a toast; neither navigates, so
                // the splash stays open.
                if (response.isSuccessful()) {
                    String responseS = response.body().toString();
                    LoginModel model = response.body();
                    // The login model and phone number are saved before HomeActivity starts.
                    SharedPreferenceManager.getSharedInstance().saveLoginModel(model);
                    SharedPreferenceManager.getSharedInstance().setStringInPreferences(AppConstants.MOBILE_NUMBER, number);
                    intent = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    Toast.makeText(SplashActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(SplashActivity.this, getResources().getString(R.string.updatefailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void lookupResult(int user_status, String description, Boolean is_retry_needed, String mobile_number, String subscription_status) {
        Adjust.onPause();
        Logcat.e(tag, "lookupResult: Adjust.onPause()");

        Logcat.e(tag, "User status: " + user_status + " description: " + description);
        // When the SDK reports that an update is needed, the activity just finishes with no next
        // screen.
        if (MA_BInfo.isAppNeedsUpdate(this)) {
            finish();
            return;
        }
        // Status mapping: 2 or 3 opens MA_BActivity for a result, 1 shows the recharge alert, 0
        // updates the premium user, and any other value or a thrown exception goes home.
        try {
            // status 2 or 3: open the billing screen
            if (user_status == 2 || user_status == 3) {
                Intent in = new Intent(this, MA_BActivity.class);
                startActivityForResult(in, SDK_CODE);
                return;
            }

            // status 1: ask the user to recharge
            if (user_status == 1) {
                showAlert();
                return;
            }

            // status 0: update the premium user
            if (user_status == 0) {
                String apiKey = Constant.API_KEY;
                String pushToken = Fitness24Utils.getAppUtils(this).getGCMToken();
                String msisdn = MA_BInfo.getCorrectedPhoneNumber(this);
                updatePremiumUser(MA_BInfo.getCorrectedPhoneNumber(this), msisdn, pushToken, apiKey);
                return;
            }
            sendToTheApp();
        } catch (Exception e) {
            sendToTheApp();
        }
    }

    public void sendToTheApp() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    public void showAlert() {
        String message = getResources().getString(R.string.recharge_phone);

        // Not cancelable, so only the OK button closes it; its listener is empty, so the button's
        // default dismissal is all that happens and no navigation follows.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
