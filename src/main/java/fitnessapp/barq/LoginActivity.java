/*
 * Email login screen. It also links to forgotten password, sign-up, skipping login, and Facebook
 * or Google sign-in. Email and social logins both go through BaseActivity.login, which shows the
 * progress view and, on success, stores the user and restarts at Home. The forgot-password answer
 * is only toasted.
 */
package fitnessapp.barq;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import fitnessapp.barq.utils.Constant;

import signin.SocialSignIn;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_fb)
    ImageView ivFb;
    @BindView(R.id.iv_google)
    ImageView ivGoogle;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.progress_bar)
    View progressBar;

    @Override
    protected int setLayoutId() {
        return R.layout.login_layout;
    }

    @OnClick(R.id.tv_login)
    void loginClick() {
        // Only the email is trimmed; spaces in the password are sent as typed.
        String email = etEmail.getText().toString().trim();
        String password = etPass.getText().toString();
        if (email.isEmpty() || password.isEmpty()) {
            showToast(getString(R.string.enter_email_password));
            return;
        }
        login(postServices().postLogin(email, password, Constant.API_KEY), progressBar);
    }

    @OnClick(R.id.iv_login_skip)
    void textViewClick() {
        // Skipping opens Home without a stored user, and the task is cleared, so Back does not
        // return here.
        intentForHomeScreen();
        finish();
    }

    @OnClick(R.id.tv_forgot_pass)
    void forgotPasswordClick() {
        String email = etEmail.getText().toString().trim();
        if (email.isEmpty()) {
            showToast(getString(R.string.enter_email));
            return;
        }
        // Only the email is needed; whatever the server answers is toasted.
        postServices().postForgotPassword(email, Constant.API_KEY).enqueue(toastAnswer());
    }

    @OnClick(R.id.tv_sign_up)
    void signUpClick() {
        // Sign-up opens above this screen, which stays open, so Back from the first sign-up step
        // returns here.
        startActivity(new Intent(this, SignUpStepsActivity.class));
    }

    @OnClick(R.id.iv_fb)
    void facebookClick() {
        socialLogin("facebook");
    }

    @OnClick(R.id.iv_google)
    void googleClick() {
        socialLogin("google");
    }

    private void socialLogin(String provider) {
        // A null account means no sign-in with that provider is available; no request is sent.
        SocialSignIn.Account account = SocialSignIn.getSignedInAccount(provider);
        if (account == null) {
            showToast(getString(R.string.sign_in_failed));
            return;
        }
        // The provider name is sent as given, "facebook" or "google", along with the account's id,
        // name and email.
        login(postServices().postSocialLogin(provider, account.id, account.name, account.email, Constant.API_KEY), progressBar);
    }

    @OnClick(R.id.et_pass)
    void passwordEditTextClick() {
        // Scrolls so the password field's top edge is at the top of the scroll view.
        scroll.smoothScrollTo(0, etPass.getTop());
    }
}
