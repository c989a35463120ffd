/*
 * Robolectric tests of JCVideoPlayerStandard as the app uses it. They cover the inline player and
 * overflow menu of the first Hot tab row, reached by launching and signing in against the local
 * GraphServer, and the full-size player of PlayerActivity. The media URL the server writes for
 * video 710001 is registered with ShadowMediaPlayer so playback can start, and the mobile-data tip
 * is answered through the latest AlertDialog. Tests read the player state, a four-character
 * visibility string of the controls, static counters and the log lines of the ad and share code.
 * Static state is reset before each test and all videos are released after, so no test inherits
 * another's playback.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.ListView;

import com.facebook.AccessToken;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.screen.home.activity.HomeActivity;
import facein.vidandau.com.feeds.screen.home.fragment.hotvideo.HotListPresenterImpl;
import facein.vidandau.com.feeds.screen.player.facebook.PlayerActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import stubs.Start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private static final int IDLE = JCVideoPlayer.CURRENT_STATE_NORMAL, PLAYING = JCVideoPlayer.CURRENT_STATE_PLAYING;
    // top, bottom, start, progress bar
    private static final String SHOWN = "0004", HIDDEN = "4440";

    @Before
    public void reset() {
        AccessToken.setCurrentAccessToken(null);
        HomeActivity.playCounter = 0;
        HomeActivity.downloadCounter = 0;
        HotListPresenterImpl.position = -1;
        JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
    }

    @After
    public void stop() {
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * The media is registered first. The app is then launched and signed in with the server's own
     * token so the Hot tab loads its videos, and the first row is built directly from the adapter.
     */
    private static View hotRow() throws Exception {
        source();
        HomeActivity activity = (HomeActivity) Start.launch();
        View hot = activity.getSupportFragmentManager().getFragments().get(0).getView();
        Start.signIn(activity, hot.findViewById(R.id.login_button), Activity.RESULT_OK, Start.graph().token());
        ListView list = hot.findViewById(R.id.rc_video_list);
        return list.getAdapter().getView(0, null, list);
    }

    // the host's part: MediaPlayer needs the media registered
    private static String source() throws Exception {
        String url = Start.graph().baseUrl().replace("/v2.3/", "/media/710001.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return url;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a button of the most recent alert, which these tests take to be the mobile-data tip,
     * then idles. It returns the dialog so the caller can check that it closed.
     */
    private static AlertDialog answerTip(int button) {
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        tip.getButton(button).performClick();
        idle();
        return tip;
    }

    private static int playAgain(JCVideoPlayerStandard player) {
        // Releasing first returns the player to the normal state, so the click starts a new
        // playback from there.
        JCVideoPlayer.releaseAllVideos();
        player.startButton.performClick();
        idle();
        return player.mCurrentState;
    }

    /**
     * setup() takes the activity through create, start and resume with the video extras, as
     * opening the player screen would.
     */
    private static ActivityController<PlayerActivity> playerScreen() throws Exception {
        return Robolectric.buildActivity(PlayerActivity.class,
                new Intent().putExtra("video_url", source()).putExtra("video_id", "710001")).setup();
    }

    /**
     * Joins the visibility codes of the top bar, bottom bar, start button and bottom progress bar.
     * View.VISIBLE is 0 and INVISIBLE 4, so SHOWN 0004 means the controls are up with the thin
     * progress bar hidden, and HIDDEN 4440 is the reverse.
     */
    private static String controls(JCVideoPlayerStandard p) {
        return "" + p.topContainer.getVisibility() + p.bottomContainer.getVisibility()
                + p.startButton.getVisibility() + p.bottomProgressBar.getVisibility();
    }

    /**
     * Opens the overflow popup and clicks each entry of its ListView whose MenuItem id matches;
     * when none matches, nothing is clicked.
     */
    private static void choose(View menuButton, int item) {
        menuButton.performClick();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == item) {
                items.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void rowPlayerPlaysItsSourceAndThirdTapsShowALoadedAd() throws Exception {
        JCVideoPlayerStandard player = hotRow().findViewById(R.id.videoplayer);
        // The first start raises the tip; playback begins only after the positive answer.
        player.startButton.performClick();
        answerTip(AlertDialog.BUTTON_POSITIVE);
        assertEquals(PLAYING, player.mCurrentState);
        assertEquals(DataSource.toDataSource(source()), shadowOf(player.mediaPlayer).getDataSource());

        // One second on the looper clock lets the interstitial ad load before the taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Each tap on the player counts in HomeActivity.playCounter; the third reaches the
        // threshold, shows the ad and resets the count to 0.
        player.performClick();
        player.performClick();
        assertEquals(2, HomeActivity.playCounter);
        player.performClick();
        assertEquals(0, HomeActivity.playCounter);
        // shown, it is no longer loaded
        for (int i = 0; i < 3; i++) {
            player.performClick();
        }
        assertEquals(3, HomeActivity.playCounter);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void rowMenuSharesTheVideoLinkAndQueuesItsDownload() throws Exception {
        View menu = hotRow().findViewById(R.id.ivMenu);

        choose(menu, R.id.item_share);
        assertEquals("HomeActivity shares https://www.facebook.com/710001", ShadowLog.getLogsForTag("ShareDialog").get(0).msg);
        choose(menu, R.id.item_download);
        // Download queues the row's media URL into ffdownload/710001.mp4 under external storage,
        // the same layout the download dialog uses.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(menu.getContext().getSystemService(DownloadManager.class)).getRequest(0));
        assertEquals(source(), request.getUri().toString());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ffdownload/710001.mp4"), new File(request.getDestination().getPath()));
        assertEquals("Downloading Start", ShadowToast.getTextOfLatestToast());
        assertEquals(2, HomeActivity.downloadCounter);
    }

    @Test
    public void playerScreenPlaysFullSizeHidesControlsAndStopsWhenLeft() throws Exception {
        ActivityController<PlayerActivity> screen = playerScreen();
        JCVideoPlayerStandard player = screen.get().findViewById(R.id.video_player);

        // The screen starts playing on its own, so the tip is already up when setup() returns.
        answerTip(AlertDialog.BUTTON_POSITIVE);
        assertEquals(PLAYING, player.mCurrentState);
        View content = screen.get().findViewById(android.R.id.content);
        // The width check keeps the size comparisons from passing with a player that was never
        // laid out; the player is expected to cover the whole content view.
        assertTrue(player.getWidth() > 0);
        assertEquals(content.getWidth(), player.getWidth());
        assertEquals(content.getHeight(), player.getHeight());
        assertEquals(SHOWN, controls(player));

        // The controls hide on a timer that runs in wall-clock time, not on the looper's clock.
        // The test therefore sleeps and idles in 50 ms steps, for up to 6 s, until the visibility
        // string changes.
        long end = System.currentTimeMillis() + 6000;
        while (controls(player).equals(SHOWN) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(HIDDEN, controls(player));

        // Pausing the screen is expected to release playback: the state goes back to normal and no
        // MediaPlayer is kept.
        screen.pause();
        assertEquals(IDLE, player.mCurrentState);
        assertNull(player.mediaPlayer);
    }

    @Test
    public void tipCancelDoesNotPlayConfirmIsRememberedWifiNeedsNoTip() throws Exception {
        PlayerActivity activity = playerScreen().get();
        JCVideoPlayerStandard player = activity.findViewById(R.id.video_player);

        // Cancel closes the tip and leaves the player idle without remembering any answer.
        assertFalse(answerTip(AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertEquals(IDLE, player.mCurrentState);
        assertFalse(JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED);

        // After the positive answer the choice is kept in the static flag, so a fresh start plays
        // at once with no tip to answer.
        player.startButton.performClick();
        answerTip(AlertDialog.BUTTON_POSITIVE);
        assertTrue(JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED);
        assertEquals(PLAYING, playAgain(player));

        // With the flag cleared, a connected Wi-Fi network alone lets playback start with no tip.
        JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        assertEquals(PLAYING, playAgain(player));
    }

    @Test
    public void controlsStayUpWhenIdleFinishedOrFailed() throws Exception {
        JCVideoPlayerStandard player = playerScreen().get().findViewById(R.id.video_player);
        for (int state : new int[] {IDLE, JCVideoPlayer.CURRENT_STATE_AUTO_COMPLETE,
                JCVideoPlayer.CURRENT_STATE_ERROR, PLAYING}) {
            player.mCurrentState = state;
            // The dismiss task is run by hand for each state, and its view changes are posted to
            // the main thread, hence the idle. Only PLAYING hides the controls; idle, completed
            // and error leave them up.
            new JCVideoPlayerStandard.DismissControlViewTimerTask(player).run();
            idle();
            assertEquals("state " + state, state == PLAYING ? HIDDEN : SHOWN, controls(player));
        }
    }
}
