/*
 * Shows one nutrition video. It takes the Payload passed by SearchActivity, fills in the title and
 * description, and starts playback.
 */
package fitnessapp.barq;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import fitnessapp.barq.models.nutrition.Payload;

public class VideoDetailActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.video_detail_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read without a null check, so this screen must be opened with a Payload
        // under "nutritionPayload".
        Payload payload = (Payload) getIntent().getSerializableExtra("nutritionPayload");
        ((TextView) findViewById(R.id.tv_title)).setText(payload.getTitle());
        ((TextView) findViewById(R.id.tv_description)).setText(payload.getDescription());
        VideoView videoView = findViewById(R.id.video_view);
        // Playback starts at once from the item's video_url; no controls are attached here.
        videoView.setVideoURI(Uri.parse(payload.getVideoUrl()));
        videoView.start();
    }
}
