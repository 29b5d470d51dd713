/*
 * Base for the app's Robolectric screen tests: before every test it starts the stub server, and
 * its static helpers build activities, run the main looper while background requests finish, and
 * check which screen an activity launched. await is the core wait; awaitToast and awaitStarted
 * poll through it, so every wait has the same time bound. setNetwork, login and loginPremiumUser
 * change shared state (connectivity, stored login) that the screens read later, so tests call them
 * before the step that should see the change.
 */
package fitnessapp.barq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import fitnessapp.barq.models.login.LoginModel;
import fitnessapp.barq.preferences.SharedPreferenceManager;
import fitnessapp.barq.retrofit.api_service.ApiUtils;
import fitnessapp.barq.utils.Constant;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubhost.StubServer;

/**
 * Runs each test against a freshly loaded stub server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() throws IOException {
        // Running in @Before means tests that call StubServer.stop get the server back before the
        // next test.
        StubServer.start();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // already showing with its views inflated.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the main looper run, while the server answers, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms real sleep plus 20 ms of looper time, about 5 s of wall clock;
        // the sleep lets background threads answer, and the idle delivers what they posted to the
        // main thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checking once more after the loop turns a timeout into a failed assertion instead of a
        // silent return.
        assertTrue(condition.getAsBoolean());
    }

    static void awaitToast(String text) throws InterruptedException {
        // Only the latest toast counts, so a matching toast followed by another one does not
        // satisfy this; text.equals also copes with no toast yet (null).
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the activity starts a screen, checks which, and returns its intent. */
    static Intent awaitStarted(Activity activity, Class<?> screen) throws InterruptedException {
        // Peeking leaves the intent queued; getNextStartedActivity then removes it, so a later
        // awaitStarted on the same activity waits for a new start.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Comparing class names makes a start of the wrong screen fail here instead of being
        // skipped.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks, then lets ButterKnife's debouncing listener take the next click. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the active network (null: offline) and returns the one before. */
    static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(network);
        // Callers keep this value to restore the network later, as NutritionListActivityTest does.
        return before;
    }

    static void login(LoginModel model) {
        // Stores the model through the app's shared preference manager, skipping the login screen.
        SharedPreferenceManager.getSharedInstance().saveLoginModel(model);
    }

    /** Logs the seeded user in as premium, through the update the splash sends after billing. */
    static void loginPremiumUser() throws IOException {
        // execute() runs the call synchronously on the test thread; Retrofit's body() is null for
        // a non-success status, and that null would be passed on as is.
        login(ApiUtils.getAPIService().premiumUserUpdate("0501111111", "0501111111", "token", Constant.API_KEY).execute().body());
    }
}
