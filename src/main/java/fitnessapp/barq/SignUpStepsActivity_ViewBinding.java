/*
 * Binds SignUpStepsActivity's fields to views of its layout and sends clicks on the back image and
 * the first sign-up row to onBackImageClick and signUpClickNext. The four dot images, the two
 * linear layouts and the main view are bound without listeners. unbind nulls every field, detaches
 * both listeners and throws if the binding was already cleared.
 */
package fitnessapp.barq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpStepsActivity_ViewBinding implements Unbinder {
  private SignUpStepsActivity target;

  /**
   * The back image view, held so unbind can detach its listener.
   */
  private View view2131296631;

  /**
   * The sign-up row view, held for the same reason.
   */
  private View view2131296704;

  @UiThread
  public SignUpStepsActivity_ViewBinding(SignUpStepsActivity target) {
    // Looks up views in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpStepsActivity_ViewBinding(final SignUpStepsActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws here, and castView on the next line throws on a wrong type; the quoted
    // text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onBackImageClick'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImageClick();
      }
    });
    target.ivDotOne = Utils.findRequiredViewAsType(source, R.id.iv_dot_one, "field 'ivDotOne'", ImageView.class);
    target.ivDotTwo = Utils.findRequiredViewAsType(source, R.id.iv_dot_two, "field 'ivDotTwo'", ImageView.class);
    target.ivDotThree = Utils.findRequiredViewAsType(source, R.id.iv_dot_three, "field 'ivDotThree'", ImageView.class);
    target.ivDotFour = Utils.findRequiredViewAsType(source, R.id.iv_dot_four, "field 'ivDotFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_first_login_sign_up, "field 'llFirstLoginSignUp' and method 'signUpClickNext'");
    // castView throws if the view is not a RelativeLayout.
    target.llFirstLoginSignUp = Utils.castView(view, R.id.ll_first_login_sign_up, "field 'llFirstLoginSignUp'", RelativeLayout.class);
    view2131296704 = view;
    // Debounced, so a second tap that arrives before the first is handled does not call
    // signUpClickNext again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpClickNext();
      }
    });
    target.llBgFirst = Utils.findRequiredViewAsType(source, R.id.ll_bg_first, "field 'llBgFirst'", LinearLayout.class);
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.ll_main_container, "field 'llMainContainer'", LinearLayout.class);
    // Bound as a plain View, so no type check is made.
    target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpStepsActivity target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginBack = null;
    target.ivDotOne = null;
    target.ivDotTwo = null;
    target.ivDotThree = null;
    target.ivDotFour = null;
    target.llFirstLoginSignUp = null;
    target.llBgFirst = null;
    target.llMainContainer = null;
    target.main = null;

    // Detaching the listeners lets the views stop referencing the activity.
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
  }
}
