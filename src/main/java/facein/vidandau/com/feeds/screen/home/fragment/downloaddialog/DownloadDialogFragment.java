/*
 * Shows a dialog without a title that offers three actions for one video, whose id and URL arrive
 * in the fragment's arguments. Play opens the player activity and passes both values as extras.
 * Download hands the URL to the system download manager, which saves it in a folder on external
 * storage under a file name taken from the video id. Cancel only dismisses the dialog. Play and
 * download each dismiss the dialog first and report the outcome with a short toast.
 */
package facein.vidandau.com.feeds.screen.home.fragment.downloaddialog;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.screen.home.activity.HomeActivity;
import facein.vidandau.com.feeds.screen.player.facebook.PlayerActivity;

import java.io.File;

public class DownloadDialogFragment extends DialogFragment {


    /**
     * These are filled from the arguments in onCreateView and stay null until then; both click
     * actions read them.
     */
    String videoId;
    String videoUrl;

    public static DownloadDialogFragment newInstance() {
        return new DownloadDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the dialog's content is set, so it is applied here
        // to the newly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_download_dialog, container, false);
        ButterKnife.bind(this, v);
        // The arguments are required: newInstance sets none, so the caller must supply a Bundle
        // with "vid_id" and "vid_data". Without one, the getString call on null throws.
        Bundle bundle = getArguments();
        videoId = bundle.getString("vid_id");
        videoUrl = bundle.getString("vid_data");
        return v;
    }

    @OnClick(R.id.download_dialog_tvCancel)
    void doCancel() {
        this.dismiss();
    }

    @OnClick(R.id.download_dialog_tvPlay)
    void doPlay() {
        try {
            this.dismiss();
            // The application context is used to build the intent that targets the player; the
            // activity is then started from this fragment.
            Intent intent = new Intent(this.getActivity().getApplicationContext(), PlayerActivity.class);
            intent.putExtra("video_url", videoUrl);
            intent.putExtra("video_id", videoId);
            this.startActivity(intent);
            // The toast only confirms that the player was launched, not that playback succeeded.
            Toast.makeText(this.getActivity(), "Streaming Started", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.getActivity(), "Streaming Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.download_dialog_tvDownload)
    void doDownload() {
        // The ad hook runs only when the host is HomeActivity, and it runs before and outside the
        // try block, so a failure there is not caught below.
        if (this.getActivity() instanceof HomeActivity) {
            ((HomeActivity) this.getActivity()).showInterstitialWhenDownload();
        }
        try {
            this.dismiss();
            String savePath = Environment.getExternalStorageDirectory()
                    + File.separator + "ffdownload" + File.separator;
            File desFile = new File(savePath);
            if (!desFile.exists()) {
                // mkdir creates only the last folder level, and its result is not checked; a
                // failure shows up later when the download is enqueued or written.
                desFile.mkdir();
            }
            // For example, with videoId abc the destination becomes a file URI naming abc.mp4
            // inside the ffdownload folder.
            savePath = "file://" + savePath + "/" + videoId + ".mp4";
            DownloadManager.Request req = new DownloadManager.Request(
                    Uri.parse(videoUrl));
            req.setDestinationUri(Uri.parse(savePath));
            // The system notification stays visible while the download runs and remains after it
            // completes.
            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager dm = (DownloadManager) this.getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(req);
            // The toast means the request was queued, not that the file finished downloading.
            Toast.makeText(this.getActivity(), "Downloading Start", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any exception from the steps above is only logged and toasted, and the dialog has
            // already been dismissed.
            e.printStackTrace();
            Toast.makeText(this.getActivity(), "Downloading Fail", Toast.LENGTH_SHORT).show();
        }
    }

}
