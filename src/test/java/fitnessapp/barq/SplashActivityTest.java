/*
 * Tests the splash screen's routes with the billing SDK stubbed: launching with and without a
 * network or a billing request, the language button, deep links asking for the billing screen, the
 * billing screen's result, the subscription lookup's status codes and the premium update's
 * failures. Before each test MA_BInfo reports unpaid with no update due and MA_Lookup answers
 * status 2, because these stubs keep static values across tests. launch() runs the full launcher
 * path with setup(), while created() stops after create and visible, so a test can call the
 * splash's callbacks itself.
 */
package fitnessapp.barq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.mob.sdk.MA_BActivity;
import com.mob.sdk.MA_Lookup;
import com.mob.sdk.objects.MA_BInfo;
import com.mob.sdk.utilities.MA_PreferenceData;
import com.mob.sdk.utilities.MA_Utility;

import fitnessapp.barq.preferences.AppConstants;
import fitnessapp.barq.preferences.SharedPreferenceManager;
import fitnessapp.barq.utils.Fitness24Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubhost.StubServer;

public class SplashActivityTest extends AppTest {
    private final SharedPreferenceManager prefs = SharedPreferenceManager.getSharedInstance();

    @Before
    public void unpaid() {
        MA_BInfo.setForTest(false, false, "0501111111");
        MA_Lookup.setStatusForTest(2);
    }

    private static SplashActivity launch() {
        return open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private static SplashActivity created() {
        return Robolectric.buildActivity(SplashActivity.class).create().visible().get();
    }

    @Test
    public void launchGoesHomeOnlineWithoutBillingRequestAndOfflineWithOne() throws Exception {
        SplashActivity splash = launch();
        // With the defaults (unpaid, status 2) and a network, launch goes home.
        awaitStarted(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
        prefs.setOpenBillingActivity(true);
        setNetwork(null);
        // With a billing request pending but no network, launch still goes home.
        awaitStarted(launch(), HomeActivity.class);
    }

    @Test
    public void arabicButtonSetsLocaleRemembersChoiceAndGoesHome() throws Exception {
        SplashActivity splash = created();
        click(splash.btnArabic);
        // The language is applied and SPLASH_SCREEN is stored before home opens.
        assertEquals("ar", Fitness24Utils.getAppUtils(splash).getCurrentLang(splash));
        assertTrue(prefs.getBooleanFromPreferences(AppConstants.SharedPreferenceKeys.SPLASH_SCREEN.getKey()));
        awaitStarted(splash, HomeActivity.class);
    }

    @Test
    public void billingDeepLinkOpensBillingScreenOnNextLaunchUnlessPremium() throws Exception {
        SplashActivity splash = created();
        // An OpenPage other than BActivity leaves the billing flag off.
        splash.processDeepLinkParams(new JSONObject("{\"OpenPage\":\"Home\"}"));
        assertFalse(prefs.isOpenBillingActivity());
        String link = "{\"OpenPage\":\"BActivity\",\"FireAD\":\"true\"}";
        // OpenPage BActivity sets the flag, marks a deep-link user and stores the raw link in both
        // the app's and the SDK's preferences; FireAD is copied as the string "true".
        splash.processDeepLinkParams(new JSONObject(link));
        assertTrue(prefs.isOpenBillingActivity());
        assertTrue(prefs.getBooleanFromPreferences(AppConstants.SharedPreferenceKeys.DEEPLINK_USER.getKey()));
        assertEquals(link, prefs.getStringFromPreferences(AppConstants.KEY_DEEPLINK_REFERRER));
        assertEquals(link, MA_PreferenceData.getStringPref("deeplinkReferrer", splash));
        assertEquals("true", MA_PreferenceData.getStringPref("fireAd", splash));

        SplashActivity next = launch();
        // The billing screen is started for a result, so this waits on that queue instead of the
        // plain one awaitStarted reads.
        await(() -> shadowOf(next).peekNextStartedActivityForResult() != null);
        // This launch has fetched the old SDK user data, which the stub records in its
        // preferences.
        assertFalse(MA_Utility.shouldCallGetOldSdkUserData(next));
        assertEquals(MA_BActivity.class.getName(), shadowOf(next).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // A premium user goes home even with the billing flag still set.
        loginPremiumUser();
        awaitStarted(launch(), HomeActivity.class);
    }

    @Test
    public void billingResultUpdatesPremiumUserWhenActiveElseGoesHome() throws Exception {
        SplashActivity splash = created();
        // RESULT_FIRST_USER is neither OK nor CANCELED, and the splash stays open.
        splash.onActivityResult(11, Activity.RESULT_FIRST_USER, null);
        assertFalse(splash.isFinishing());
        splash.onActivityResult(11, Activity.RESULT_CANCELED, null);
        awaitStarted(splash, HomeActivity.class);
        // RESULT_OK while MA_BInfo still reports billing inactive goes home without logging in.
        splash.onActivityResult(11, Activity.RESULT_OK, null);
        awaitStarted(splash, HomeActivity.class);
        assertFalse(splash.checkLogin());

        // Once billing is active, RESULT_OK sends the premium update, logs in as premium and
        // stores the SDK's phone number under MOBILE_NUMBER.
        MA_BInfo.setForTest(true, false, "0509999999");
        splash.onActivityResult(11, Activity.RESULT_OK, null);
        awaitStarted(splash, HomeActivity.class);
        assertTrue(splash.isPremiumUser());
        assertEquals("0509999999", prefs.getStringFromPreferences(AppConstants.MOBILE_NUMBER));
    }

    @Test
    public void lookupResultFollowsUserStatus() throws Exception {
        // Paid with status 1: launch shows an alert whose positive button dismisses it.
        MA_BInfo.setForTest(true, false, "0501111111");
        MA_Lookup.setStatusForTest(1);
        launch();
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(alert.isShowing());

        SplashActivity splash = created();
        // Status 3 opens the billing screen with a plain start, status 7 goes home, and status 0
        // goes home as premium.
        splash.lookupResult(3, "", false, "", "");
        assertEquals(MA_BActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        splash.lookupResult(7, "", false, "", "");
        awaitStarted(splash, HomeActivity.class);
        splash.lookupResult(0, "", false, "", "");
        awaitStarted(splash, HomeActivity.class);
        assertTrue(splash.isPremiumUser());

        // With an update due, status 0 finishes the splash without starting any screen.
        MA_BInfo.setForTest(true, true, "0501111111");
        SplashActivity outdated = created();
        outdated.lookupResult(0, "", false, "", "");
        assertTrue(outdated.isFinishing());
        assertNull(shadowOf(outdated).getNextStartedActivity());
    }

    @Test
    public void premiumUpdateToastsOnErrorAnswerAndOnFailure() throws Exception {
        // A null phone number gets an error answer from the server, and with the server stopped
        // the request fails; each has its own toast, and the splash stays open either way.
        MA_BInfo.setForTest(true, false, null);
        SplashActivity splash = created();
        splash.lookupResult(0, "", false, "", "");
        awaitToast("Something went wrong");
        StubServer.stop();
        splash.lookupResult(0, "", false, "", "");
        awaitToast("Update failed");
        assertFalse(splash.isFinishing());
    }
}
