package fm.jiecao.jcvideoplayer_lib;

import android.content.DialogInterface;

class JCVideoPlayerStandard$1 implements DialogInterface.OnClickListener {
    final JCVideoPlayerStandard this$0;

    JCVideoPlayerStandard$1(JCVideoPlayerStandard this$0) {
        this.this$0 = this$0;
    }

    /**
     * Confirm path: dismiss the dialog, call into this$0, then mark the tip as shown.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        JCVideoPlayerStandard._access$000(this.this$0);
        JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
    }
}
