/*
 * Tests the nutrition video list: loading and language, item taps, the premium gate, offline and
 * failure states, search, and the path back from a notification. Most tests first log in as
 * premium through loginPremiumUser, since the expired-subscription test shows that a plain login
 * is sent to the premium code screen. Lists are waited on by count because their items arrive
 * asynchronously from the stub server.
 */
package fitnessapp.barq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import fitnessapp.barq.retrofit.NetworkInterface.NetworkPostServices;
import fitnessapp.barq.utils.Constant;
import fitnessapp.barq.utils.Fitness24Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubhost.StubServer;

public class NutritionListActivityTest extends AppTest {

    private static NutritionListActivity openList() {
        return open(NutritionListActivity.class, null);
    }

    @Test
    public void loadsEveryPageOnceInTheCurrentLanguage() throws Exception {
        loginPremiumUser();
        // Switches to Arabic before opening, so the titles checked below come back in Arabic.
        Fitness24Utils.getAppUtils(null).setArabic(null);
        NutritionListActivity list = openList();
        // 12 is the full count once every page has loaded.
        await(() -> list.fvList.getCount() == 12);
        // The pause and the second check after the progress bar hides catch a page loaded twice,
        // which would push the count past 12.
        Thread.sleep(300);
        await(() -> list.progressBar.getVisibility() == View.GONE);
        assertEquals(12, list.fvList.getCount());
        // getView with a null convertView builds a fresh row; the cast expects each row to be a
        // plain TextView.
        assertEquals("فطور صحي", ((TextView) list.nutritionAdapter.getView(0, null, list.fvList)).getText().toString());
    }

    @Test
    public void tappedVideoOpensDetailPlayingItAndOtherTypesDoNothing() throws Exception {
        loginPremiumUser();
        NutritionListActivity list = openList();
        await(() -> list.fvList.getCount() > 2);
        // performItemClick with a null view is enough for the item listener; item 2 is not a
        // video, so nothing starts, while item 0 is one.
        list.fvList.performItemClick(null, 2, 0);
        assertNull(shadowOf(list).getNextStartedActivity());
        list.fvList.performItemClick(null, 0, 0);
        // The intent the list started is given to a real VideoDetailActivity, so its extras carry
        // the title, description and URL checked below.
        VideoDetailActivity detail = open(VideoDetailActivity.class, awaitStarted(list, VideoDetailActivity.class));
        assertEquals("Healthy breakfast", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Oats, fruit and eggs.", ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());
        VideoView video = detail.findViewById(R.id.video_view);
        assertEquals("http://localhost:8089/videos/1.mp4", shadowOf(video).getVideoURIString());
        // ShadowVideoView reports playing only after start is called, so this shows the detail
        // screen starts the video on open.
        assertTrue(video.isPlaying());
    }

    @Test
    public void expiredSubscriptionOpensPremiumCodeThatRefusesCodesThenListCloses() throws Exception {
        // Logs in through the regular login call instead of the premium update, so the stored
        // user's subscription is expired.
        login(ApplicationData.getRestClient().createService(NetworkPostServices.class)
                .postLogin("sara@example.com", "sara1234", Constant.API_KEY).execute().body());
        NutritionListActivity list = openList();
        awaitToast("Your subscription has expired");
        PremiumCodeActivity premium = open(PremiumCodeActivity.class, awaitStarted(list, PremiumCodeActivity.class));
        // With the code field empty, submit is refused with its own toast.
        premium.findViewById(R.id.btn_submit).performClick();
        awaitToast("Please enter a premium code");
        ((EditText) premium.findViewById(R.id.et_code)).setText("FREE-MONTH");
        premium.findViewById(R.id.btn_submit).performClick();
        awaitToast("This premium code is not valid");
        // Even after changePremiumValue(true), a cancelled result for REQUEST_CODE_FINNISH
        // finishes the list, and isPremiumUser reads false.
        list.changePremiumValue(true);
        list.onActivityResult(Constant.REQUEST_CODE_FINNISH, Activity.RESULT_CANCELED, null);
        assertTrue(list.isFinishing());
        assertFalse(list.isPremiumUser());
    }

    @Test
    public void offlineShowsNoWifiUntilRetryAndFailureShowsEmptyViewOnlyForAnEmptyList() throws Exception {
        loginPremiumUser();
        // Offline before opening: the list shows its no-wifi view; the previous network is kept so
        // it can be restored.
        NetworkInfo online = setNetwork(null);
        NutritionListActivity list = openList();
        assertEquals(View.VISIBLE, list.noWifiView.getVisibility());
        setNetwork(online);
        // Tapping the no-wifi view once back online retries the load and hides the view.
        click(list.noWifiView);
        await(() -> list.fvList.getCount() == 12);
        assertEquals(View.GONE, list.noWifiView.getVisibility());

        // With the server stopped, a request fails while the list already holds items: progress
        // hides, the list stays and no empty view appears.
        StubServer.stop();
        // Set visible by hand so the wait below can see it hide when the failed request returns.
        list.progressBar.setVisibility(View.VISIBLE);
        list.getNutritionVideos(2);
        await(() -> list.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.fvList.getVisibility());
        assertEquals(View.GONE, list.emptyView.getVisibility());
        // A new screen that never got items shows the empty view instead of the list.
        NutritionListActivity failed = openList();
        await(() -> failed.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.fvList.getVisibility());
    }

    @Test
    public void searchIconOpensSearchWhichFindsTitlesAndOpensVideos() throws Exception {
        loginPremiumUser();
        NutritionListActivity list = openList();
        click(list.ivSearch);
        SearchActivity search = open(SearchActivity.class, awaitStarted(list, SearchActivity.class));
        search.findViewById(R.id.btn_search).performClick();
        awaitToast("Please enter something to search");
        ((EditText) search.findViewById(R.id.et_search)).setText("SALAD");
        search.findViewById(R.id.btn_search).performClick();
        ListView results = search.findViewById(R.id.lv_search);
        await(() -> results.getCount() == 1);
        results.performItemClick(null, 0, 0);
        VideoDetailActivity detail = open(VideoDetailActivity.class, awaitStarted(search, VideoDetailActivity.class));
        assertEquals("Green salad", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void backFromNotificationOpensHomeAndOverlayToggles() throws Exception {
        loginPremiumUser();
        NutritionListActivity list = open(NutritionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NutritionListActivity.class).putExtra("fromNotification", true));
        // setBackGround is static, yet it shows and hides rl_black on the open list.
        NutritionListActivity.setBackGround(true);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_black).getVisibility());
        NutritionListActivity.setBackGround(false);
        assertEquals(View.GONE, list.findViewById(R.id.rl_black).getVisibility());
        // Opened from a notification, back opens home and finishes the list.
        click(list.ivBack);
        awaitStarted(list, HomeActivity.class);
        assertTrue(list.isFinishing());
    }
}
