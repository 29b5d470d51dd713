/*
 * Drives the login screen through its fields and buttons against the stub server: email and
 * password login, sign-up and skip, forgotten password, social sign-in and scrolling to the
 * password field.
 */
package fitnessapp.barq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import fitnessapp.barq.singleton.Singleton;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import signin.SocialSignIn;

public class LoginActivityTest extends AppTest {
    private LoginActivity login;

    @Before
    public void openLogin() {
        // SocialSignIn keeps accounts in a static map that outlives a test, so this signs the
        // Google provider out before every test.
        SocialSignIn.signIn("google", null);
        login = open(LoginActivity.class, null);
    }

    @Test
    public void loginNeedsBothFieldsShowsServerRefusalThenLogsIn() throws Exception {
        login.etEmail.setText("sara@example.com");
        click(login.findViewById(R.id.tv_login));
        // With only the email filled in, the screen refuses with this toast.
        awaitToast("Please enter your email and password");
        login.etPass.setText("wrong");
        // performClick instead of click leaves the looper idle, so the progress bar can be seen
        // visible before the server's refusal arrives.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(View.VISIBLE, login.progressBar.getVisibility());
        awaitToast("Invalid email or password");
        login.etPass.setText("sara1234");
        click(login.findViewById(R.id.tv_login));
        awaitStarted(login, HomeActivity.class);
        // A successful login fills the Singleton's loginModel; the stub server's account for these
        // credentials has id "1".
        assertEquals("1", Singleton.getInstance().loginModel.getPayload().getUser().getId());
    }

    @Test
    public void signUpOpensStepsAndSkipOpensHome() throws Exception {
        click(login.findViewById(R.id.tv_sign_up));
        awaitStarted(login, SignUpStepsActivity.class);
        click(login.findViewById(R.id.iv_login_skip));
        awaitStarted(login, HomeActivity.class);
        // Skip both opens home and finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgotPasswordSendsTypedEmail() throws Exception {
        // The same link three times: an empty email, an email the stub server has no account for,
        // and a known one, whose confirmation toast names it.
        click(login.findViewById(R.id.tv_forgot_pass));
        awaitToast("Please enter your email");
        login.etEmail.setText("nobody@example.com");
        click(login.findViewById(R.id.tv_forgot_pass));
        awaitToast("No account uses this email");
        login.etEmail.setText("sara@example.com");
        click(login.findViewById(R.id.tv_forgot_pass));
        awaitToast("A password reset link was sent to sara@example.com");
    }

    @Test
    public void socialSignInFailsSignedOutAndLogsInSignedIn() throws Exception {
        click(login.ivGoogle);
        awaitToast("Sign-in failed");
        // With an account signed in, the same icon now leads to home and checkLogin becomes true.
        SocialSignIn.signIn("google", new SocialSignIn.Account("g-42", "Lina", "lina@example.com"));
        click(login.ivGoogle);
        awaitStarted(login, HomeActivity.class);
        assertTrue(login.checkLogin());
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void tappingPasswordScrollsItIntoView() {
        click(login.etPass);
        // One second of looper time lets any posted or animated scroll finish before measuring.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(login.etPass.getTop(), login.scroll.getScrollY());
    }
}
