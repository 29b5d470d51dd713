/*
 * Tests the settings screen: its first state from the current language and the stored notification
 * switch, restarting into a newly chosen language, and sending the switch to the server. ll_send
 * is the one action button; what it does depends on whether the language changed and whether the
 * switch moved.
 */
package fitnessapp.barq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import fitnessapp.barq.preferences.AppConstants;
import fitnessapp.barq.preferences.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SettingsActivityTest extends AppTest {

    @Test
    public void opensWithCurrentLanguageAndStoredSwitchAndBackCloses() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class, null);
        assertEquals("Settings", settings.headingText.getText().toString());
        assertTrue(settings.rbEnglish.isChecked());
        assertFalse(settings.switch_on_off.isChecked());
        // Signed out, the switch is off and the notification row is INVISIBLE; after the login
        // below the row is VISIBLE.
        assertEquals(View.INVISIBLE, settings.llNotification.getVisibility());
        loginPremiumUser();
        // Storing 2 (off) makes a fresh screen open unchecked, although a premium user's switch
        // starts checked in the last test.
        settings.setSwitchOn(2);
        settings = open(SettingsActivity.class, null);
        assertFalse(settings.switch_on_off.isChecked());
        assertEquals(View.VISIBLE, settings.llNotification.getVisibility());
        click(settings.ivBack);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void newLanguageAndSendRestartsHomeInIt() {
        SettingsActivity settings = open(SettingsActivity.class, null);
        click(settings.findViewById(R.id.ll_send));
        // Send with the language unchanged starts nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());
        String refreshKey = AppConstants.SharedPreferenceKeys.DASHBOARD_REFRESH_DB_TIME.getKey();
        // 99 is a marker: after the language change the refresh time must be reset to 0, read
        // straight from the fitness_preferences file with -1 as the missing default.
        SharedPreferenceManager.getSharedInstance().setLongInPreferences(refreshKey, 99L);
        settings.rbArabic.performClick();
        click(settings.findViewById(R.id.ll_send));
        Intent home = shadowOf(settings).getNextStartedActivity();
        // FLAG_ACTIVITY_CLEAR_TASK makes home the root of a new task, dropping settings and the
        // screens under it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(0L, RuntimeEnvironment.getApplication().getSharedPreferences("fitness_preferences", 0).getLong(refreshKey, -1));
        // Opening the started intent shows home's settings button in Arabic, so the new locale
        // reaches the next screen.
        assertEquals("الإعدادات", ((Button) open(HomeActivity.class, home).findViewById(R.id.btn_settings)).getText().toString());
    }

    @Test
    public void toggledSwitchIsSentToServerAndStoredOnce() throws Exception {
        loginPremiumUser();
        SettingsActivity settings = open(SettingsActivity.class, null);
        assertTrue(settings.switch_on_off.isChecked());
        settings.switch_on_off.performClick();
        click(settings.findViewById(R.id.ll_send));
        awaitToast("Notifications are off");
        // 2 is the stored value for off, the same value setSwitchOn(2) stores in the first test.
        assertEquals(2, settings.isSwitchOn());
        // Clearing the toast record lets the next send be shown to raise no toast at all.
        ShadowToast.reset();
        click(settings.findViewById(R.id.ll_send));
        // Sending again with nothing changed must not toast: the sleep gives any request time to
        // answer, then await requires the count to still be 0.
        Thread.sleep(300);
        await(() -> ShadowToast.shownToastCount() == 0);
    }
}
