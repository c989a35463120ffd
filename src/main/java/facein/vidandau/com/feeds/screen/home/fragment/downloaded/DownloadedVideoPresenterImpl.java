/*
 * Lists every entry in the ffdownload folder on external storage as a downloaded video, recording
 * its name, modification date, path and a small thumbnail. It then gives the view a new adapter
 * over that list. The scan and thumbnail decoding run synchronously on each loadData call.
 */
package facein.vidandau.com.feeds.screen.home.fragment.downloaded;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;

import facein.vidandau.com.feeds.base.BasePresenterImpl;
import facein.vidandau.com.feeds.screen.common.adapter.DownloadedVideoAdapter;
import facein.vidandau.com.feeds.screen.common.model.DownloadedVideo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DownloadedVideoPresenterImpl extends BasePresenterImpl<DownloadedVideoView> implements DownloadedVideoPresenter {

    /**
     * The storage root is read once, when the presenter is constructed.
     */
    String root = Environment.getExternalStorageDirectory().toString();

    public DownloadedVideoPresenterImpl(DownloadedVideoView view) {
        super(view);
    }

    @Override
    public void loadData() {
        File downloadDir = new File(root + "/ffdownload");
        File[] files = downloadDir.listFiles();
        List<DownloadedVideo> downloadedVideos = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read, and in that case
        // the view receives an empty adapter.
        if (files != null) {
            for (File file : files) {
                DownloadedVideo downloadedVideo = new DownloadedVideo();
                downloadedVideo.setTitle(file.getName());
                // The date is shown month first, then day, then the four-digit year, formatted
                // with the default locale.
                downloadedVideo.setLastModified(new SimpleDateFormat("MM/dd/yyyy").format(new Date(file.lastModified())));
                downloadedVideo.setUri(file.getPath());
                downloadedVideo.setThumb(getVideoFrame(file.getPath()));
                downloadedVideos.add(downloadedVideo);
            }
        }
        getView().updateListView(new DownloadedVideoAdapter(getViewContext(), downloadedVideos));
    }

    /**
     * Returns null when no frame can be decoded, for example when the folder contains a file that
     * is not a video.
     */
    public static Bitmap getVideoFrame(String filePath) {
        return ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MICRO_KIND);
    }
}
