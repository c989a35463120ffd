/*
 * Each prepare sets up the WebView with JavaScript and a client, then loads the mobile site's
 * front page, so a tab reload starts browsing over. The client hands a video link to
 * DownloadDialogFragment through the vid_data and vid_id arguments.
 */
package facein.vidandau.com.feeds.screen.home.fragment.browsermode;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.base.BaseFragment;
import facein.vidandau.com.feeds.screen.home.activity.HomeActivity;
import facein.vidandau.com.feeds.screen.home.fragment.downloaddialog.DownloadDialogFragment;

/**
 * Facebook's mobile site in a WebView. A link to a video file opens the download dialog
 * instead of loading.
 */
public class BrowserModeFragment extends BaseFragment<BrowserModePresenter, HomeActivity> implements BrowserModeView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_browser_mode;
    }

    @Override
    public void onPrepareLayout() {
        WebView webView = (WebView) getView().findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the last path segment is tested, so a query string does not matter: a link
                // ending in /abc.mp4?x=1 gives file abc.mp4 and id abc.
                String file = Uri.parse(url).getLastPathSegment();
                if (file == null || !file.endsWith(".mp4")) {
                    // False lets the WebView load every other link itself.
                    return false;
                }
                Bundle bundle = new Bundle();
                bundle.putString("vid_data", url);
                bundle.putString("vid_id", file.substring(0, file.length() - ".mp4".length()));
                DownloadDialogFragment dialog = DownloadDialogFragment.newInstance();
                dialog.setArguments(bundle);
                dialog.show(getFragmentManager(), "download");
                // True stops the WebView from loading the video link.
                return true;
            }
        });
        webView.loadUrl("https://m.facebook.com/");
    }

    @Override
    public BrowserModePresenter onCreatePresenter() {
        return new BrowserModePresenterImpl(this);
    }
}
