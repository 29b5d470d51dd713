/*
 * Binds SettingsActivity's view fields to views found in a layout and sends clicks on the back
 * image and the send row to setImageClick and saveSettingsClick. The constructors run on the UI
 * thread, and the short one searches the activity window's decor view. unbind reverses every step
 * and may run only once.
 */
package fitnessapp.barq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that has already been released.
   */
  private SettingsActivity target;

  /**
   * The back image view, kept so unbind can remove its click listener.
   */
  private View view2131296615;

  /**
   * The send row view, kept for the same reason; it has a listener but no field on the activity.
   */
  private View view2131296751;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The whole window is searched, so views anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.headingText = Utils.findRequiredViewAsType(source, R.id.heading_text, "field 'headingText'", TextView.class);
    target.llToolBar = Utils.findRequiredViewAsType(source, R.id.ll_tool_bar, "field 'llToolBar'", LinearLayout.class);
    target.ivHamburg = Utils.findRequiredViewAsType(source, R.id.iv_hamburg, "field 'ivHamburg'", ImageView.class);
    // One lookup serves both the ivBack field and its click handler; the message names both for
    // the error case.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'setImageClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296615 = view;
    // The debouncing listener ignores a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImageClick();
      }
    });
    target.ivHeartBeat = Utils.findRequiredViewAsType(source, R.id.iv_heartbeat, "field 'ivHeartBeat'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rgLanguage = Utils.findRequiredViewAsType(source, R.id.rg_language, "field 'rgLanguage'", RadioGroup.class);
    target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rb_english, "field 'rbEnglish'", RadioButton.class);
    target.rbArabic = Utils.findRequiredViewAsType(source, R.id.rb_arabic, "field 'rbArabic'", RadioButton.class);
    target.switch_on_off = Utils.findRequiredViewAsType(source, R.id.switch_on_off, "field 'switch_on_off'", SwitchCompat.class);
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
    // Bound as a plain View, so no type check is made on it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'saveSettingsClick'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSettingsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind fails here instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.headingText = null;
    target.llToolBar = null;
    target.ivHamburg = null;
    target.ivBack = null;
    target.ivHeartBeat = null;
    target.ivSearch = null;
    target.rgLanguage = null;
    target.rbEnglish = null;
    target.rbArabic = null;
    target.switch_on_off = null;
    target.llNotification = null;
    target.view = null;

    // Removing the listeners drops the views' references to the activity.
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
  }
}
