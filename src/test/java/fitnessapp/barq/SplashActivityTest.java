package fitnessapp.barq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mob.sdk.MA_Lookup;
import com.mob.sdk.objects.MA_BInfo;

import fitnessapp.barq.preferences.AppConstants;
import fitnessapp.barq.preferences.SharedPreferenceManager;
import fitnessapp.barq.utils.Fitness24Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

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
        return Robolectric.buildActivity(SplashActivity.class).create().get();
    }

    @Test
    public void launchGoesHomeOnlineWithoutBillingRequestAndOfflineWithOne() throws Exception {
        SplashActivity splash = launch();
        awaitStarted(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
        prefs.setOpenBillingActivity(true);
        setNetwork(null);
        awaitStarted(launch(), HomeActivity.class);
    }

    @Test
    public void arabicButtonSetsLocaleRemembersChoiceAndGoesHome() throws Exception {
        SplashActivity splash = created();
        click(splash.btnArabic);
        assertEquals("ar", Fitness24Utils.getAppUtils(splash).getCurrentLang(splash));
        assertTrue(prefs.getBooleanFromPreferences(AppConstants.SharedPreferenceKeys.SPLASH_SCREEN.getKey()));
        awaitStarted(splash, HomeActivity.class);
    }
}
