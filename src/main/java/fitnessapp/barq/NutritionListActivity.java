/*
 * Shows a paged list of nutrition items from the server and opens a detail screen for video
 * entries. onCreate sets up the views, creates payloadArrayList and gives it to NutritionAdapter,
 * then sendCallToServer requests offset 0 and attaches the scroll and item-click listeners. Later
 * pages arrive through mEndlessScrollListener, and each successful response appends to the same
 * list before notifying the adapter, so pages accumulate. Failed replies fall back to the empty
 * view, an offline start shows a no-wifi view that retries when tapped, and an expired
 * subscription opens PremiumCodeActivity.
 */
package fitnessapp.barq;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.firebase.analytics.FirebaseAnalytics;

import fitnessapp.barq.adapter.NutritionAdapter;
import fitnessapp.barq.models.nutrition.NutritionModel;
import fitnessapp.barq.models.nutrition.Payload;
import fitnessapp.barq.retrofit.NetworkInterface.NetworkPostServices;
import fitnessapp.barq.singleton.Singleton;
import fitnessapp.barq.utils.Constant;
import fitnessapp.barq.utils.EndlessScrollListener;
import fitnessapp.barq.utils.FirebaseAnalyticEvents;
import fitnessapp.barq.utils.Fitness24Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NutritionListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
  /**
   * Static so setBackGround can reach it without an instance; each onCreate overwrites it.
   */
  public static RelativeLayout rlBlack;
  @BindView(R.id.heading_text)
  TextView headingText;
  @BindView(R.id.ll_tool_bar)
  LinearLayout llToolBar;
  @BindView(R.id.iv_hamburg)
  ImageView ivHamburg;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.fv_list)
  ListView fvList;
  @BindView(R.id.progress_bar)
  LinearLayout progressBar;
  @BindView(R.id.rl_main)
  RelativeLayout rlMain;
  @BindView(R.id.progress_layout)
  View progressLayout;
  @BindView(R.id.empty_view)
  View emptyView;
  @BindView(R.id.iv_heartbeat)
  ImageView ivHeartBeat;
  @BindView(R.id.iv_search)
  ImageView ivSearch;
  @BindView(R.id.dot_progress_bar)
  DotProgressBar dotProgressBar;
  @BindView(R.id.ll_main_layout)
  LinearLayout llMainLayout;
  /**
   * False unless the launching intent's extras carry fromNotification as true; it decides whether
   * leaving starts the home screen.
   */
  boolean fromNotification;
  @BindView(R.id.no_wifi_view)
  View noWifiView;
  String strText;
  NutritionAdapter nutritionAdapter;
  ArrayList<Payload> payloadArrayList;

  private FirebaseAnalytics mFirebaseAnalytics;
  private EndlessScrollListener mEndlessScrollListener = new EndlessScrollListener() {
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
      // The reported page is lowered by one and used as the offset: page 3 becomes 2 and shows the
      // footer progress bar, while page 2 becomes 1 and loads without it.
      page--;
      if (page >= 2) {
        progressBar.setVisibility(View.VISIBLE);
      }
      getNutritionVideosData(page);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The @BindView fields are used right after this call, so they must be bound by then.
    super.onCreate(savedInstanceState);

    Bundle bundle = getIntent().getExtras();

    if (bundle != null) {
      fromNotification = bundle.getBoolean("fromNotification");
    }

    this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

    rlBlack = findViewById(R.id.rl_black);

    llMainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    dotProgressBar.setEndColor(ContextCompat.getColor(this, R.color.colorPrimary));
    dotProgressBar.setStartColor(ContextCompat.getColor(this, R.color.colorPrimary));

    setToolBarHeight(llToolBar);

    setToolbarText(headingText, getResources().getString(R.string.nutrition));
    ivHamburg.setVisibility(View.GONE);
    ivBack.setVisibility(View.VISIBLE);
    ivHeartBeat.setVisibility(View.INVISIBLE);

    // Created before setAdapter and the first request, so the adapter and every response use one
    // list.
    payloadArrayList = new ArrayList<>();

    setAdapter();

    sendCallToServer();

  }

  @OnClick(R.id.iv_search)
  void callSearch() {
    openSearchActivity(this);
  }


  @Override
  protected void onResume() {
    super.onResume();
    llToolBar.setVisibility(View.VISIBLE);
    fireBaseAnalyticsCall(FirebaseAnalyticEvents.NutritionAndDietScreen, FirebaseAnalyticEvents.NutritionAndDietcreenAppear);
  }

  @Override
  protected void onPause() {
    super.onPause();
    llToolBar.setVisibility(View.INVISIBLE);
  }

  //get videos list data
  private void getNutritionVideosData(int offset) {
    if (isOnline()) {
      getNutritionVideos(offset);
    } else {
      // Paging while offline shows a snackbar and leaves the loaded items on screen.
      Fitness24Utils.getAppUtils(this).snakeBar(rlMain, getResources().getString(R.string.please_check_internet));
    }
  }

  /**
   * Needs Singleton's loginModel to hold a user, whose id is sent along with the page size,
   * offset, language and API key.
   */
  public void getNutritionVideos(final int offset) {
    ApplicationData.getRestClient().createService(NetworkPostServices.class).postNutritionData(Integer.toString(Singleton.getInstance().limit), Integer.toString(offset), Fitness24Utils.getAppUtils(this).getCurrentLang(this),
        Constant.API_KEY, Singleton.getInstance().loginModel.getPayload().getUser().getId())
        .enqueue(new Callback<NutritionModel>() {
          @Override
          public void onResponse(final Call<NutritionModel> call, final Response<NutritionModel> response) {
            try {
              // Runs for any HTTP reply, so the full-screen loader is hidden before the body is
              // checked.
              progressLayout.setVisibility(View.GONE);
              fvList.setVisibility(View.VISIBLE);
              // Success needs a non-null body whose success string is true, ignoring case; its
              // payload is then appended after earlier pages.
              if (response.body() != null
                  && response.body().getSuccess().equalsIgnoreCase("true")) {
                progressBar.setVisibility(View.GONE);
                payloadArrayList.addAll(response.body().getPayload());
                if (nutritionAdapter != null) {
                  nutritionAdapter.notifyDataSetChanged();
                }
              } else {
                // Only this message, ignoring case, leads to PremiumCodeActivity; any other
                // message is shown as a toast.
                if (response.body().getMessage().equalsIgnoreCase("Your subscription is expired")) {
                  Fitness24Utils.getAppUtils(getApplicationContext()).showToast(getApplicationContext(), getResources().getString(R.string.expired));
                  Intent intent = new Intent(NutritionListActivity.this, PremiumCodeActivity.class);
                  startActivityForResult(intent, Constant.REQUEST_CODE_FINNISH);
                } else {
                  Fitness24Utils.getAppUtils(getApplicationContext()).showToast(getApplicationContext(), response.body().getMessage().toString());
                  setLayoutVisibility();
                }

              }
            } catch (Exception e) {
              // An exception while reading the reply is handled the same way as a network failure.
              e.printStackTrace();
              setLayoutVisibility();
            }
          }

          @Override
          public void onFailure(Call<NutritionModel> call, Throwable t) {
            setLayoutVisibility();

          }

        });

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Whatever resultCode is, this request closes the screen and passes false to
    // changePremiumValue.
    if (requestCode == Constant.REQUEST_CODE_FINNISH) {
      finish();
      changePremiumValue(false);
    }

  }

  private void setLayoutVisibility() {
    progressBar.setVisibility(View.GONE);
    progressLayout.setVisibility(View.GONE);
    // Items from earlier pages stay on screen; the empty view is only for a list with none.
    if (payloadArrayList.isEmpty()) {
      emptyView.setVisibility(View.VISIBLE);
      fvList.setVisibility(View.GONE);
    }

  }

  void setAdapter() {
    nutritionAdapter = new NutritionAdapter(this, payloadArrayList);
    fvList.setAdapter(nutritionAdapter);
  }

  //set Back Click
  @OnClick(R.id.iv_back)
  void setImageClick() {
    // Starts the home screen first only when the screen was opened from a notification.
    if (fromNotification) {
      intentForHomeScreen();
    }
    finish();
  }

  @OnClick(R.id.no_wifi_view)
  void noWifiClick() {
    sendCallToServer();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    if (fromNotification) intentForHomeScreen();
    finish();
  }


  private void sendCallToServer() {
    // Scroll and item-click listeners are attached only after an online check passes, so an
    // offline start has no paging until noWifiClick retries.
    if (isOnline()) {
      noWifiView.setVisibility(View.GONE);
      getNutritionVideosData(0);
      fvList.setOnScrollListener(mEndlessScrollListener);
      fvList.setOnItemClickListener(this);
    } else {
      noWifiView.setVisibility(View.VISIBLE);
      progressLayout.setVisibility(View.GONE);
    }
  }

  @Override
  protected int setLayoutId() {
    return R.layout.video_listing_layout;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Non-video items are ignored; a video payload goes to VideoDetailActivity under the
    // nutritionPayload key.
    Payload payload = (Payload) parent.getItemAtPosition(position);
    if (payload.getType().equalsIgnoreCase("video")) {
      Intent intent = new Intent(NutritionListActivity.this, VideoDetailActivity.class);
      intent.putExtra("nutritionPayload", payload);
      startActivity(intent);
    }
  }

  /**
   * Needs an onCreate to have run, since rlBlack is assigned only there; false removes the overlay
   * from layout.
   */
  public static void setBackGround(boolean isChange) {
    if (isChange)
      rlBlack.setVisibility(View.VISIBLE);
    else
      rlBlack.setVisibility(View.GONE);

  }

  //Firebase Analytics Event Calls
  public void fireBaseAnalyticsCall(String keyValue, String eventName) {
    // Logs an event named keyValue with eventName under the Event parameter; onResume calls it on
    // every return to the screen.
    Bundle params = new Bundle();
    params.putString("Event", eventName);
    this.mFirebaseAnalytics.logEvent(keyValue, params);
  }
}
