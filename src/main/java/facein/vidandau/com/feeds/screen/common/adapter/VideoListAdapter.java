/*
 * Binds each Video to a list row showing a description, an embedded player with the video's
 * thumbnail, and a menu offering share and download. An interstitial ad is created and starts
 * loading when the adapter is built. It is shown on some play clicks, shares and downloads.
 * Whether it shows depends on static counters in HomeActivity, which are shared by every adapter
 * instance.
 */
package facein.vidandau.com.feeds.screen.common.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import facein.vidandau.com.feeds.base.BaseActivity;
import facein.vidandau.com.feeds.rest.dto.Video;
import facein.vidandau.com.feeds.screen.home.activity.HomeActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.List;

/**
 * Video adapter
 */
public class VideoListAdapter extends ArrayAdapter<Video> {
    /**
     * Loaded from the constructor, and again after each show.
     */
    InterstitialAd interstitialAd;

    public VideoListAdapter(Context context, List<Video> videoList) {
        super(context, 0, videoList);

        // Create the InterstitialAd and set the adUnitId.
        interstitialAd = new InterstitialAd(context);
        // The ad unit id comes from string resources and must be set before loadAd is called.
        interstitialAd.setAdUnitId(context.getString(facein.vidandau.com.feeds.R.string.interstitial_ad_unit_id));

        //load interstitialAd
        requestNewInterstitial();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row's views are looked up only once, when it is inflated, and are cached in its tag
        // for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(facein.vidandau.com.feeds.R.layout.video_list_item, parent, false);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvTitle = (TextView) convertView.findViewById(facein.vidandau.com.feeds.R.id.video_item_tvDescription);
            viewHolder.videoPlayer = (JCVideoPlayerStandard) convertView.findViewById(facein.vidandau.com.feeds.R.id.videoplayer);
            viewHolder.ibMenu = (ImageButton) convertView.findViewById(facein.vidandau.com.feeds.R.id.ivMenu);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        final Video video = getItem(position);

        viewHolder.tvTitle.setText(video.getDescription());
        boolean setUp = viewHolder.videoPlayer.setUp(video.getSource(), "");
        if (setUp) {
            // Picasso loads the thumbnail asynchronously, and only when setUp returned true;
            // otherwise the player's thumbnail is left as it is.
            Picasso.with(getContext())
                    .load(video.getThumbnailUrl())
                    .into(viewHolder.videoPlayer.thumbImageView);
        }

        viewHolder.videoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad shows only when it is loaded and the counter has reached 2. For example,
                // the first click moves the counter from 0 to 1 and the second from 1 to 2. The
                // third click shows the ad and resets the counter to 0. While the ad is not
                // loaded, the counter keeps rising past 2.
                if (interstitialAd.isLoaded() && HomeActivity.playCounter >= 2) {
                    interstitialAd.show();
                    requestNewInterstitial();
                    HomeActivity.playCounter = 0;
                } else {
                    HomeActivity.playCounter++;
                }

            }
        });
        // Returning false leaves the touch unconsumed, so the player's own touch handling and
        // click events still run.
        viewHolder.videoPlayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        viewHolder.ibMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), viewHolder.ibMenu);
                popupMenu
                        .setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case facein.vidandau.com.feeds.R.id.item_share:
                                        doShare(video);
                                        break;

                                    case facein.vidandau.com.feeds.R.id.item_download:
                                        doDownload(getContext(), video);
                                        break;

                                    default:
                                        break;
                                }
                                // Returning true marks every menu click as handled, including ids
                                // that match no case.
                                return true;
                            }
                        });
                popupMenu.inflate(facein.vidandau.com.feeds.R.menu.pop_up);
                popupMenu.show();
            }
        });
        return convertView;
    }

    /**
     * Share and download use the same counter with a threshold of 1. The first action moves it
     * from 0 to 1; the next one shows a loaded ad and resets the counter to 0.
     */
    private void doShare(Video video) {
        if (interstitialAd.isLoaded() && HomeActivity.downloadCounter >= 1) {
            interstitialAd.show();
            requestNewInterstitial();
            HomeActivity.downloadCounter = 0;
        } else {
            HomeActivity.downloadCounter++;
        }
        // The shared link is a Facebook URL built from the video id, not the video source.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://www.facebook.com/" + video.getId()))
                .build();
        // The cast requires the adapter's context to be a BaseActivity; any other context throws
        // ClassCastException.
        ShareDialog shareDialog = new ShareDialog((BaseActivity) getContext());
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    void doDownload(Context context, Video video) {
        if (interstitialAd.isLoaded() && HomeActivity.downloadCounter >= 1) {
            interstitialAd.show();
            requestNewInterstitial();
            HomeActivity.downloadCounter = 0;
        } else {
            HomeActivity.downloadCounter++;
        }
        try {
            // Downloads go to an ffdownload folder at the external storage root. mkdir creates
            // only that one level.
            String ffdownloadPath = Environment.getExternalStorageDirectory() + File.separator + "ffdownload" + File.separator;
            File desFile = new File(ffdownloadPath);
            if (!desFile.exists()) {
                desFile.mkdir();
            }
            // The file is named after the video id; for example, id 42 gives 42.mp4 inside that
            // folder.
            String destinationPath = "file://" + ffdownloadPath + "/" + video.getId() + ".mp4";
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(video.getSource()));
            request.setDestinationUri(Uri.parse(destinationPath));
            // The system notification is visible while the download runs and stays after it
            // completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns at once, so the toast below reports only that the request was
            // queued.
            downloadManager.enqueue(request);
            Toast.makeText(context, "Downloading Start", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Downloading Fail", Toast.LENGTH_SHORT).show();

        }
    }

    private static class ViewHolder {
        JCVideoPlayerStandard videoPlayer;
        TextView tvTitle;
        ImageButton ibMenu;
    }

    /**
     * Builds a plain request with no test devices and loads it into the same ad instance.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
    }
}
