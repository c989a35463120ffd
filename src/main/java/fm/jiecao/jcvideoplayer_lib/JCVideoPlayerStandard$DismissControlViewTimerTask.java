package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.view.View;

import java.util.TimerTask;

/**
 * Timer job that hides the player controls once the timer fires.
 */
class DismissControlViewTimerTask extends TimerTask {

    private final JCVideoPlayerStandard player;

    DismissControlViewTimerTask(JCVideoPlayerStandard player) {
        this.player = player;
    }

    /**
     * Runs on the Timer thread, so the view changes below are posted to the UI thread.
     */
    @Override
    public void run() {
        // hide the controls unless the player is idle (0), finished (6) or in error (7)
        if (player.mCurrentState != 0
                && player.mCurrentState != 7
                && player.mCurrentState != 6) {
            // A context that is not an Activity has no runOnUiThread, so hiding is skipped.
            if (player.getContext() != null && player.getContext() instanceof Activity) {
                ((Activity) player.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        player.bottomContainer.setVisibility(View.INVISIBLE);
                        player.topContainer.setVisibility(View.INVISIBLE);
                        // The thin bottom progress bar stays visible while the full controls are
                        // hidden.
                        player.bottomProgressBar.setVisibility(View.VISIBLE);
                        player.startButton.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    }
}
