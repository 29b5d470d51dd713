/*
 * Connects SplashActivity's annotated fields and click handlers to the views of its layout, then
 * later disconnects them. The constructor finds each required view under a source view, stores it
 * in the activity's fields and attaches debounced click listeners that call onEnglishCLick and
 * onArabicCLick; unbind reverses this and may be called only once.
 */
package fitnessapp.barq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131296338;

  private View view2131296337;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_english, "field 'btnEnglish' and method 'onEnglishCLick'");
    target.btnEnglish = Utils.castView(view, R.id.btn_english, "field 'btnEnglish'", Button.class);
    view2131296338 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEnglishCLick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_arabic, "field 'btnArabic' and method 'onArabicCLick'");
    target.btnArabic = Utils.castView(view, R.id.btn_arabic, "field 'btnArabic'", Button.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onArabicCLick(clickedView);
      }
    });
    target.llLang = Utils.findRequiredViewAsType(source, R.id.ll_lang, "field 'llLang'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEnglish = null;
    target.btnArabic = null;
    target.llLang = null;

    // Listeners are removed through the kept view references, since the activity's fields are
    // already null.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
