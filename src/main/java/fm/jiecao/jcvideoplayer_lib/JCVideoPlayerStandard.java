/*
 * Player view that shows a thumbnail until playback and, each time the state becomes playing,
 * starts a timer that hides the top and bottom bars and the start button 2.5 seconds later,
 * showing a thin bottom progress bar in their place. Every setState call cancels any pending timer
 * and makes the controls visible again, so a state change both shows the controls and resets the
 * countdown. Off Wi-Fi, showWifiDialog asks before playing, and only the confirm button prepares
 * the video.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Player with a thumbnail and a thin progress bar. The controls hide a moment after playback
 * starts.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    /**
     * In milliseconds, as Timer.schedule takes them.
     */
    private static final long DISMISS_CONTROL_VIEW_DELAY = 2500;

    public ImageView thumbImageView;
    public ProgressBar bottomProgressBar;
    private Timer dismissControlViewTimer;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jc_layout_standard;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // These views must be found before setState, which sets their visibility.
        thumbImageView = (ImageView) findViewById(R.id.thumb);
        bottomProgressBar = (ProgressBar) findViewById(R.id.bottom_progressbar);
        setState(CURRENT_STATE_NORMAL);
    }

    @Override
    protected void setState(int state) {
        super.setState(state);
        // Cancelling first keeps a task scheduled for an earlier playing state from hiding the
        // controls after the state has changed.
        if (dismissControlViewTimer != null) {
            dismissControlViewTimer.cancel();
            dismissControlViewTimer = null;
        }
        thumbImageView.setVisibility(state == CURRENT_STATE_PLAYING ? INVISIBLE : VISIBLE);
        topContainer.setVisibility(VISIBLE);
        bottomContainer.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(INVISIBLE);
        startButton.setVisibility(VISIBLE);
        if (state == CURRENT_STATE_PLAYING) {
            // A new Timer each time, because a cancelled java.util.Timer accepts no more tasks.
            dismissControlViewTimer = new Timer();
            dismissControlViewTimer.schedule(new DismissControlViewTimerTask(this), DISMISS_CONTROL_VIEW_DELAY);
        }
    }

    @Override
    protected void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.tips_not_wifi)
                .setPositiveButton(R.string.tips_not_wifi_confirm, new DialogInterface.OnClickListener() {
                    /**
                     * Confirm path: dismiss the dialog, play, then mark the tip as shown.
                     */
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        prepareVideo();
                        JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
                    }
                })
                .setNegativeButton(R.string.tips_not_wifi_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Static, holding the player in a field rather than as an implicit outer instance.
     */
    static class DismissControlViewTimerTask extends TimerTask {

        private final JCVideoPlayerStandard player;

        DismissControlViewTimerTask(JCVideoPlayerStandard player) {
            this.player = player;
        }

        @Override
        public void run() {
            // hide the controls unless the player is idle, finished or in error
            if (player.mCurrentState != CURRENT_STATE_NORMAL
                    && player.mCurrentState != CURRENT_STATE_ERROR
                    && player.mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
                // TimerTask.run runs on the Timer's own thread, so the view changes are posted to
                // the UI thread through the Activity; with any other kind of context the controls
                // stay shown.
                if (player.getContext() != null && player.getContext() instanceof Activity) {
                    ((Activity) player.getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The reverse of what setState shows, so the next state change brings
                            // the controls back.
                            player.bottomContainer.setVisibility(View.INVISIBLE);
                            player.topContainer.setVisibility(View.INVISIBLE);
                            player.bottomProgressBar.setVisibility(View.VISIBLE);
                            player.startButton.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }
        }
    }
}
