/*
 * Runs the settings screen, where a user picks the app language and turns push notifications on or
 * off, then commits both with one send tap. onCreate fills the radio group and switch from stored
 * values before the change flags can record anything, so only user taps count as edits. The send
 * handler first applies a language change, which clears the task and starts HomeActivity. It then
 * posts any notification change to the server through setSettings, whose every outcome passes the
 * chosen value to setSwitchOn. The flags isLanguageChange and isNotificationChange carry pending
 * edits from the listeners to the send handler.
 */
package fitnessapp.barq;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import fitnessapp.barq.models.ResponseBase;
import fitnessapp.barq.preferences.AppConstants;
import fitnessapp.barq.preferences.SharedPreferenceManager;
import fitnessapp.barq.retrofit.NetworkInterface.NetworkPostServices;
import fitnessapp.barq.singleton.Singleton;
import fitnessapp.barq.utils.Constant;
import fitnessapp.barq.utils.FirebaseAnalyticEvents;
import fitnessapp.barq.utils.Fitness24Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.heading_text)
    TextView headingText;
    @BindView(R.id.ll_tool_bar)
    LinearLayout llToolBar;
    @BindView(R.id.iv_hamburg)
    ImageView ivHamburg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_heartbeat)
    ImageView ivHeartBeat;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rg_language)
    RadioGroup rgLanguage;
    @BindView(R.id.rb_english)
    RadioButton rbEnglish;
    @BindView(R.id.rb_arabic)
    RadioButton rbArabic;
    @BindView(R.id.switch_on_off)
    SwitchCompat switch_on_off;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    @BindView(R.id.view)
    View view;

    /**
     * Latest state reported by the switch listener; setNotifications reads it to choose 1 or 2.
     */
    private boolean isSwitchOn ;
    private boolean isLanguageChange = false;
    private boolean isNotificationChange = false;
    /**
     * Value sent to the server: 1 for on, 2 for off.
     */
    private int intNotification;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Id of the radio button the user last checked; compared with R.id.rb_arabic and
     * R.id.rb_english when the send row is tapped.
     */
    private int radioButtonChecked;
    /**
     * Stored switch value read in onCreate; when isNotification() is true, 2 starts the switch off
     * and any other value starts it on.
     */
    private int isSwitch;


    @Override
    protected int setLayoutId() {
        return R.layout.settings_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the listeners are attached; the branches below map it to the switch's
        // starting state.
        isSwitch = isSwitchOn();
        setToolBarHeight(llToolBar);
        setToolbarText(headingText, getResources().getString(R.string.settings));
        ivHamburg.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.INVISIBLE);
        ivHeartBeat.setVisibility(View.INVISIBLE);
        // Runs before the radio group listener is attached, so checking the current language here
        // leaves isLanguageChange false.
        setLanguageButton();

        // Must be set before any fireBaseAnalyticsCall, which uses it; the screen-appear event on
        // the next line depends on this order.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        fireBaseAnalyticsCall(FirebaseAnalyticEvents.SettingScreen, FirebaseAnalyticEvents.SettingScreenAppear);

        rgLanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The id is only stored here; the language is applied when the send row is tapped.
                radioButtonChecked = checkedId;
                isLanguageChange = true;

            }
        });
        // This is attached before the setChecked calls below, and those calls fire it whenever
        // they change the state; isNotificationChange is cleared after them, so only a tap marks
        // a change.
        switch_on_off.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                isSwitchOn = isChecked;

                // Only a logged-in user queues a change, so setNotifications reaches the user-id
                // lookup only after checkLogin() was true.
                if (checkLogin()) {
                    isNotificationChange = true;
                }
            }
        });

        if (isNotification()) {

            // Example: isSwitch 2 leaves the switch off, 1 turns it on, and 0 or any other value
            // also turns it on.
            if(isSwitch == 2){
                switch_on_off.setChecked(false);
            }else if(isSwitch == 1){
                switch_on_off.setChecked(true);
            }else{
                switch_on_off.setChecked(true);
            }

        } else {
            switch_on_off.setChecked(false);
            // A guest with notifications off sees neither the notification row nor its divider;
            // INVISIBLE keeps their space in the layout.
            if (!checkLogin()) {
                llNotification.setVisibility(View.INVISIBLE);
                view.setVisibility(View.INVISIBLE);
            }
        }
        isNotificationChange = false;

    }


    private void setLanguageButton() {


        if (isEnglishLanguage()) {
            rbEnglish.setChecked(true);
        } else {
            rbArabic.setChecked(true);
        }
    }


    @OnClick(R.id.iv_back)
    void setImageClick() {
        finish();
    }

    @OnClick(R.id.ll_send)
    void saveSettingsClick() {
         // Language goes first; finish() inside it does not return early, so setNotifications
         // still runs and may post the switch value.
         openLanguageDialog();
         setNotifications();
    }

    private void setNotifications() {
        if(isNotificationChange){
            if (isSwitchOn) {
                intNotification = 1;
                switch_on_off.setChecked(true);
                setSettings(Singleton.getInstance().loginModel.getPayload().getUser().getId(), intNotification);
            } else {

                intNotification = 2;
                switch_on_off.setChecked(false);
                setSettings(Singleton.getInstance().loginModel.getPayload().getUser().getId(), intNotification);
            }
            // Clearing the flag means another send tap without a new switch change posts nothing.
            isNotificationChange = false;
        }

    }

    /**
     * Posts the notification choice for UserId with the API key, sending push as text, "1" or "2";
     * the callback runs later, after setNotifications has returned.
     */
    private void setSettings(String UserId, final int push) {

        NetworkPostServices networkRequestInterface = ApplicationData.getRestClient().createService(NetworkPostServices.class);
        Call<ResponseBase> call = networkRequestInterface.postSettingsData(Constant.API_KEY, UserId, String.valueOf(push));
        call.enqueue(new Callback<ResponseBase>() {
            @Override
            public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
                try {
                    // success is compared as the text "true" ignoring case; both branches show the
                    // server message and pass push to setSwitchOn, whatever the server answers.
                    if (response.body() != null && response.body().getSuccess().equalsIgnoreCase("true")) {
                        Fitness24Utils.getAppUtils(getApplicationContext()).showToast(getApplicationContext(), response.body().getMessage().toString());
                        setSwitchOn(push);
                    } else {
                        Fitness24Utils.getAppUtils(getApplicationContext()).showToast(getApplicationContext(), response.body().getMessage().toString());
                        setSwitchOn(push);
                    }

                } catch (Exception e) {
                    // An exception while reading the response still ends in setSwitchOn(push),
                    // like every other path.
                    e.printStackTrace();
                    setSwitchOn(push);
                }
            }

            @Override
            public void onFailure(Call<ResponseBase> call, Throwable t) {
                // A network failure shows no toast but still passes push to setSwitchOn.
                setSwitchOn(push);

            }
        });


    }

    public void openLanguageDialog() {


        // Only a tap on a radio button sets this flag, so saving with the language untouched skips
        // the restart.
        if (isLanguageChange) {

            // Any other checked id changes no language, but the restart below still happens.
            if (radioButtonChecked == R.id.rb_arabic) {
                Fitness24Utils.getAppUtils(this).setArabic(SettingsActivity.this);
                fireBaseAnalyticsCall(FirebaseAnalyticEvents.SettingScreen, FirebaseAnalyticEvents.SettingSaveArabic);

            } else if (radioButtonChecked == R.id.rb_english) {
                Fitness24Utils.getAppUtils(this).setEnglish(SettingsActivity.this);
                fireBaseAnalyticsCall(FirebaseAnalyticEvents.SettingScreen, FirebaseAnalyticEvents.SettingSaveEnglish);

            }
            goBackFromLanguageChange();
            isLanguageChange = false;

        }

    }

    private void goBackFromLanguageChange() {

        // Writes 0 under the dashboard refresh time key before HomeActivity starts.
        SharedPreferenceManager.getSharedInstance().setLongInPreferences(
                AppConstants.SharedPreferenceKeys.DASHBOARD_REFRESH_DB_TIME.getKey(), 0L);

        Intent goToHome = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so HomeActivity
        // starts as the new root and back does not return here.
        goToHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(goToHome);
        finish();
    }
    /**
     * keyValue is the logged event's name. eventName is stored under the "Event" key.
     */
    public void fireBaseAnalyticsCall(String keyValue, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString("Event", eventName);
        mFirebaseAnalytics.logEvent(keyValue, bundle);
    }



}
