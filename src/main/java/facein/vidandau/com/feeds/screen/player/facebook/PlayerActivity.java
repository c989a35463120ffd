package facein.vidandau.com.feeds.screen.player.facebook;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import facein.vidandau.com.feeds.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Full-screen player for the "video_url" extra, titled with "video_id". Playback starts as if the
 * user tapped the start button, so the Wi-Fi tip applies; leaving the screen stops it.
 */
public class PlayerActivity extends AppCompatActivity {

    @Bind(R.id.video_player)
    JCVideoPlayerStandard playerStandard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        String videoUrl = getIntent().getStringExtra("video_url");
        String videoId = getIntent().getStringExtra("video_id");
        playerStandard.setUp(videoUrl, videoId != null ? videoId : "");
        playerStandard.startButton.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
