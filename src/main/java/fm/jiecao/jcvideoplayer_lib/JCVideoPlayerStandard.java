package fm.jiecao.jcvideoplayer_lib;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.Timer;

/**
 * Player with a thumbnail and a thin progress bar. The controls hide a moment after playback
 * starts.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {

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
        thumbImageView = (ImageView) findViewById(R.id.thumb);
        bottomProgressBar = (ProgressBar) findViewById(R.id.bottom_progressbar);
        setState(CURRENT_STATE_NORMAL);
    }

    @Override
    protected void setState(int state) {
        super.setState(state);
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
            dismissControlViewTimer = new Timer();
            dismissControlViewTimer.schedule(new DismissControlViewTimerTask(this), DISMISS_CONTROL_VIEW_DELAY);
        }
    }

    @Override
    protected void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.tips_not_wifi)
                .setPositiveButton(R.string.tips_not_wifi_confirm, new JCVideoPlayerStandard$1(this))
                .setNegativeButton(R.string.tips_not_wifi_cancel, new JCVideoPlayerStandard$2(this))
                .show();
    }

    static void _access$000(JCVideoPlayerStandard player) {
        player.prepareVideo();
    }
}
