/*
 * Runs a single video view through a small state machine. A start-button click, after an optional
 * non-Wi-Fi confirmation, builds a fresh SurfaceView and MediaPlayer and prepares the URL
 * asynchronously. The prepared, completion and error callbacks then move the state to playing,
 * auto-complete or error. A static reference to the active player is shared by every instance:
 * prepareVideo releases whichever player holds it, and releaseMediaPlayer clears it only when it
 * still points at that instance. Subclasses supply the layout and the Wi-Fi dialog, and can
 * override setState to react to every state change.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * One video view over an android.media.MediaPlayer. At most one player holds a MediaPlayer at a
 * time: starting one releases the other.
 */
public abstract class JCVideoPlayer extends FrameLayout implements View.OnClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, SurfaceHolder.Callback {

    /**
     * onClick starts playback only from NORMAL, AUTO_COMPLETE or ERROR, so a click while PREPARING
     * or PLAYING does nothing.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * Set once the user confirms playing off Wi-Fi; the tip is not shown again in this process.
     */
    public static boolean WIFI_TIP_DIALOG_SHOWED = false;

    /**
     * The player whose MediaPlayer is preparing or playing, or null. prepareVideo sets it, and it
     * is cleared only by a releaseMediaPlayer on that same player.
     */
    private static JCVideoPlayer playingPlayer;

    public int mCurrentState = CURRENT_STATE_NORMAL;
    public String url;
    /**
     * Non-null from prepareVideo until releaseMediaPlayer. The surface callbacks check it for null
     * because the SurfaceView can report events after it is gone.
     */
    public MediaPlayer mediaPlayer;
    public TextView startButton;
    public ViewGroup surfaceContainer;
    public ViewGroup topContainer;
    public ViewGroup bottomContainer;

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout must contain a TextView with id start and view groups surface_container,
     * layout_top and layout_bottom, because init casts and uses all four.
     */
    protected abstract int getLayoutId();

    /**
     * Called by onClick in place of prepareVideo when the active network is not Wi-Fi and the tip
     * has not been confirmed. The subclass decides whether to call prepareVideo.
     */
    protected abstract void showWifiDialog();

    /**
     * Called from the constructors, so an override runs before the subclass's own field
     * initializers.
     */
    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        startButton = (TextView) findViewById(R.id.start);
        surfaceContainer = (ViewGroup) findViewById(R.id.surface_container);
        topContainer = (ViewGroup) findViewById(R.id.layout_top);
        bottomContainer = (ViewGroup) findViewById(R.id.layout_bottom);
        startButton.setOnClickListener(this);
    }

    /**
     * Returns false and changes nothing while this player already holds a MediaPlayer for url
     * (preparing or playing); otherwise stops its own playback and shows url, idle.
     */
    public boolean setUp(String url, Object... objects) {
        if (playingPlayer == this && TextUtils.equals(this.url, url)) {
            return false;
        }
        // A different URL on the active player stops its playback first, so the old MediaPlayer
        // does not keep running under the new URL.
        if (playingPlayer == this) {
            releaseAllVideos();
        }
        this.url = url;
        // Also resets an inactive player, for example from AUTO_COMPLETE or ERROR back to NORMAL.
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    protected void setState(int state) {
        mCurrentState = state;
    }

    @Override
    public void onClick(View v) {
        // With no URL the click only shows a toast and leaves the state unchanged.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), R.string.no_url, Toast.LENGTH_SHORT).show();
        } else if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE
                || mCurrentState == CURRENT_STATE_ERROR) {
            // For example, on mobile data with the flag false the dialog shows; once the flag is
            // true, or on Wi-Fi, playback is prepared directly.
            if (!isWifiConnected() && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
            } else {
                prepareVideo();
            }
        }
    }

    /**
     * Only the active network counts, and no active network (null) counts as not Wi-Fi.
     */
    protected boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    protected void prepareVideo() {
        // Releases whichever player is active, this one included, before this player takes the
        // shared slot.
        releaseAllVideos();
        playingPlayer = this;
        // A new SurfaceView is added on every prepare, and releaseMediaPlayer removes it again
        // with removeAllViews.
        SurfaceView surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(this);
        surfaceContainer.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setScreenOnWhilePlaying(true);
        // The state becomes PREPARING before setDataSource, so a synchronous failure in the catch
        // can move it straight to ERROR.
        setState(CURRENT_STATE_PREPARING);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A synchronous failure takes the same path as an asynchronous error: release, then
            // ERROR.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Ignores a prepared callback from any MediaPlayer other than the current one.
        if (mp == mediaPlayer) {
            mp.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Because the player is released here, a click from AUTO_COMPLETE builds a new
        // MediaPlayer.
        releaseMediaPlayer();
        setState(CURRENT_STATE_AUTO_COMPLETE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        releaseMediaPlayer();
        setState(CURRENT_STATE_ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        surfaceContainer.removeAllViews();
        if (playingPlayer == this) {
            playingPlayer = null;
        }
    }

    /**
     * Stops and releases the MediaPlayer of the player that is preparing or playing, and
     * puts that player back to CURRENT_STATE_NORMAL.
     */
    public static void releaseAllVideos() {
        // Copied to a local because releaseMediaPlayer nulls the static before setState runs on
        // the same player.
        JCVideoPlayer player = playingPlayer;
        if (player != null) {
            player.releaseMediaPlayer();
            player.setState(CURRENT_STATE_NORMAL);
        }
    }
}
