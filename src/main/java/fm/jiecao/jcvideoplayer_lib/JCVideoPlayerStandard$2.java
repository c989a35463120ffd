package fm.jiecao.jcvideoplayer_lib;

import android.content.DialogInterface;

class JCVideoPlayerStandard$2 implements DialogInterface.OnClickListener {
    final JCVideoPlayerStandard this$0;

    JCVideoPlayerStandard$2(JCVideoPlayerStandard this$0) {
        this.this$0 = this$0;
    }

    /**
     * Unlike the confirm listener, this leaves WIFI_TIP_DIALOG_SHOWED unchanged.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
