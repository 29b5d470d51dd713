/*
 * Connects LoginActivity's views to its fields and click handlers, and undoes that link in unbind.
 * The constructor finds each view under a root view, fills six activity fields and attaches
 * listeners that forward taps to the matching activity methods. Every clicked view is also kept
 * here, so unbind can detach its listener and drop all references to the activity. Construct the
 * binding once, then call unbind a single time.
 */
package fitnessapp.barq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296623;

  private View view2131296625;

  private View view2131296474;

  private View view2131296632;

  private View view2131297104;

  private View view2131297110;

  private View view2131297125;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the activity's
   * current content.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source, and the quoted text names the field or
   * method in that error.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fb, "field 'ivFb' and method 'facebookClick'");
    target.ivFb = Utils.castView(view, R.id.iv_fb, "field 'ivFb'", ImageView.class);
    view2131296623 = view;
    // The debouncing flag is shared by all such listeners and drops clicks that arrive before the
    // main thread next runs its queue, so a double tap calls facebookClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_google, "field 'ivGoogle' and method 'googleClick'");
    target.ivGoogle = Utils.castView(view, R.id.iv_google, "field 'ivGoogle'", ImageView.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pass, "field 'etPass' and method 'passwordEditTextClick'");
    target.etPass = Utils.castView(view, R.id.et_pass, "field 'etPass'", EditText.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordEditTextClick();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // Bound as a plain View, so no cast is applied.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    // Click-only views are not stored on the activity; the field below is their only reference.
    view = Utils.findRequiredView(source, R.id.iv_login_skip, "method 'textViewClick'");
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pass, "method 'forgotPasswordClick'");
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'loginClick'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'signUpClick'");
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing the field before anything else makes a second call fail fast instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFb = null;
    target.ivGoogle = null;
    target.etPass = null;
    target.etEmail = null;
    target.scroll = null;
    target.progressBar = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // holding it after unbind.
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
  }
}
