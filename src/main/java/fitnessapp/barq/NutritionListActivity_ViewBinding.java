/*
 * Binds NutritionListActivity's fourteen view fields under a root view and routes taps on the
 * back, search and no-wifi views to setImageClick, callSearch and noWifiClick. The three clickable
 * views are also held here, so unbind can detach their listeners after clearing every activity
 * field. Construct the binding once, then call unbind a single time; a second call throws.
 */
package fitnessapp.barq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class NutritionListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private NutritionListActivity target;

  private View view2131296615;

  private View view2131296835;

  private View view2131296639;

  /**
   * Searches the whole decor view, so all fourteen ids must be in the content set for the
   * activity.
   */
  @UiThread
  public NutritionListActivity_ViewBinding(NutritionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or, for typed lookups, if the view has the wrong
   * class; the quoted text names the field in that error.
   */
  @UiThread
  public NutritionListActivity_ViewBinding(final NutritionListActivity target, View source) {
    this.target = target;

    View view;
    target.headingText = Utils.findRequiredViewAsType(source, R.id.heading_text, "field 'headingText'", TextView.class);
    target.llToolBar = Utils.findRequiredViewAsType(source, R.id.ll_tool_bar, "field 'llToolBar'", LinearLayout.class);
    target.ivHamburg = Utils.findRequiredViewAsType(source, R.id.iv_hamburg, "field 'ivHamburg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'setImageClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296615 = view;
    // Repeat clicks that arrive before the main thread next runs its queue are dropped by the
    // shared debouncing flag, so a double tap on back calls setImageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImageClick();
      }
    });
    target.fvList = Utils.findRequiredViewAsType(source, R.id.fv_list, "field 'fvList'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    // progressLayout, emptyView and noWifiView are plain View fields, so no cast is applied to
    // them.
    target.progressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.ivHeartBeat = Utils.findRequiredViewAsType(source, R.id.iv_heartbeat, "field 'ivHeartBeat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'callSearch'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callSearch();
      }
    });
    target.dotProgressBar = Utils.findRequiredViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
    target.llMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_layout, "field 'llMainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.no_wifi_view, "field 'noWifiView' and method 'noWifiClick'");
    target.noWifiView = view;
    view2131296835 = view;
    // Taps on the no-wifi view rerun sendCallToServer through noWifiClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noWifiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NutritionListActivity target = this.target;
    // Reading target into a local and clearing it before anything else makes a second call fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headingText = null;
    target.llToolBar = null;
    target.ivHamburg = null;
    target.ivBack = null;
    target.fvList = null;
    target.progressBar = null;
    target.rlMain = null;
    target.progressLayout = null;
    target.emptyView = null;
    target.ivHeartBeat = null;
    target.ivSearch = null;
    target.dotProgressBar = null;
    target.llMainLayout = null;
    target.noWifiView = null;

    // The anonymous listeners hold the final target, so removing them releases the activity from
    // these views.
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
  }
}
