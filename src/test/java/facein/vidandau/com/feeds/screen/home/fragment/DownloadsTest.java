/*
 * Robolectric tests of the home screen's download path. Each test launches the app through
 * Start.launch and feeds the browser tab's WebViewClient fake link requests. It then presses
 * buttons in the fragment tagged "download" and checks the queued DownloadManager requests, the
 * started activities, the toasts, the static HomeActivity.downloadCounter and the downloaded-files
 * tab. The helpers keep one order: act, then idle the main looper, then assert, because the dialog
 * and its effects arrive through posted fragment transactions and messages.
 */
package facein.vidandau.com.feeds.screen.home.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.screen.home.activity.HomeActivity;
import facein.vidandau.com.feeds.screen.home.fragment.downloaddialog.DownloadDialogFragment;
import facein.vidandau.com.feeds.screen.player.facebook.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.time.Duration;

import stubs.Start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private static final String VIDEO = "https://video.fbcdn.net/v/clip42.mp4?oh=1";

    /**
     * Login and the download counter are static, so they are cleared before each test; the
     * interstitial sequence in the last test counts from zero.
     */
    @Before
    public void reset() {
        AccessToken.setCurrentAccessToken(null);
        HomeActivity.downloadCounter = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds a view in one of the tabs' fragments by its index in the fragment manager. The tests
     * use index 4 for the browser's WebView and 3 for the downloaded list, so they depend on the
     * order in which those fragments were added.
     */
    private static View tab(HomeActivity home, int i, int id) {
        return home.getSupportFragmentManager().getFragments().get(i).getView().findViewById(id);
    }

    /**
     * Delivers a link as if the user tapped it in the page. The proxy answers every
     * WebResourceRequest method with the Uri, so the client under test may only call getUrl(). The
     * returned boolean says whether the app took the link over instead of letting the WebView load
     * it.
     */
    private static boolean tap(HomeActivity home, String url) {
        WebView web = (WebView) tab(home, 4, R.id.webView);
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class[]{WebResourceRequest.class}, (p, m, a) -> Uri.parse(url));
        boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request);
        // Idled before returning so that a dialog the tap opens is already attached when the
        // caller looks it up by tag.
        idle();
        return handled;
    }

    private static DownloadDialogFragment dialog(FragmentActivity host) {
        // Null while no download dialog is showing, which the first test uses to show that page
        // links open nothing.
        return (DownloadDialogFragment) host.getSupportFragmentManager().findFragmentByTag("download");
    }

    private static void press(FragmentActivity host, int button) {
        // The buttons live in the Dialog's window, not in the host's views, so they are found
        // through getDialog().
        dialog(host).getDialog().findViewById(button).performClick();
        idle();
    }

    private static void download(HomeActivity home) {
        tap(home, VIDEO);
        press(home, R.id.download_dialog_tvDownload);
    }

    @Test
    public void browserShowsFacebookAndOnlyAVideoLinkOpensTheDownloadDialog() throws Exception {
        HomeActivity home = (HomeActivity) Start.launch();

        // The browser tab starts on the mobile Facebook site; a watch page and the site root are
        // left to the WebView (false) and open no dialog.
        assertEquals("https://m.facebook.com/", shadowOf((WebView) tab(home, 4, R.id.webView)).getLastLoadedUrl());
        assertFalse(tap(home, "https://m.facebook.com/watch/?v=42"));
        assertFalse(tap(home, "https://m.facebook.com"));
        assertNull(dialog(home));

        // Only the direct video file is taken over. Its id is the file name without extension and
        // query: .../v/clip42.mp4?oh=1 gives clip42.
        assertTrue(tap(home, VIDEO));
        Bundle args = dialog(home).getArguments();
        assertEquals(VIDEO, args.getString("vid_data"));
        assertEquals("clip42", args.getString("vid_id"));
    }

    @Test
    public void dialogPlaysDownloadsToFfdownloadAndCancels() throws Exception {
        HomeActivity home = (HomeActivity) Start.launch();
        DownloadManager dm = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);

        tap(home, VIDEO);
        press(home, R.id.download_dialog_tvPlay);
        // getNextStartedActivity consumes the intent, which is why the Cancel check further down
        // can expect null.
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(VIDEO, play.getStringExtra("video_url"));
        assertEquals("clip42", play.getStringExtra("video_id"));
        assertEquals("Streaming Started", ShadowToast.getTextOfLatestToast());

        download(home);
        // The file goes to the ffdownload folder on external storage, named by the video id plus
        // .mp4.
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals(Uri.parse(VIDEO), shadowOf(request).getUri());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ffdownload/clip42.mp4"),
                new File(shadowOf(request).getDestination().getPath()));
        assertEquals("Downloading Start", ShadowToast.getTextOfLatestToast());
        // Play did not count: after Play and one download the counter is 1.
        assertEquals(1, HomeActivity.downloadCounter);

        tap(home, VIDEO);
        press(home, R.id.download_dialog_tvCancel);
        assertNull(dialog(home));
        assertNull(shadowOf(home).getNextStartedActivity());
        // Cancel closes the dialog without starting a player or queuing a second request.
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void downloadedTabListsTheFilesAndTrashDeletesThem() throws Exception {
        // The files exist before launch and the tab is expected to list them as it is built, with
        // no refresh step in the test; both are dated 12/25/2019 so the date column has a known
        // value.
        File dir = new File(Environment.getExternalStorageDirectory(), "ffdownload");
        dir.mkdirs();
        File a = new File(dir, "a.mp4"), b = new File(dir, "b.mp4");
        for (File file : new File[]{a, b}) {
            file.createNewFile();
            file.setLastModified(new SimpleDateFormat("MM/dd/yyyy").parse("12/25/2019").getTime());
        }
        HomeActivity home = (HomeActivity) Start.launch();
        ListView list = (ListView) tab(home, 3, R.id.lvDownloaded);
        assertEquals(2, list.getAdapter().getCount());

        View rowA = row(list, "a.mp4");
        View rowB = row(list, "b.mp4");
        assertEquals("12/25/2019", text(rowA, R.id.tvDate));
        assertEquals(a.getPath(), text(rowA, R.id.tvPath));
        // The files are empty, so the thumbnail is expected to be a BitmapDrawable with no bitmap;
        // any other drawable type would fail the cast.
        assertNull(((BitmapDrawable) ((ImageView) rowA.findViewById(R.id.ivThumb)).getDrawable()).getBitmap());

        // Trash is expected to delete the file, drop its row and toast Deleted.
        rowA.findViewById(R.id.downloaded_item_ivTrash).performClick();
        assertFalse(a.exists());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());

        // b is removed behind the app's back, and the toast history is cleared so the next check
        // can only pass on a new toast. The app is expected to toast Deleted again while the list
        // keeps its one row.
        assertTrue(b.delete());
        ShadowToast.reset();
        rowB.findViewById(R.id.downloaded_item_ivTrash).performClick();
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
    }

    /**
     * Builds a fresh view for each position, with no view to reuse, and matches on its title. It
     * returns null when no row has that name, and the caller then fails with a
     * NullPointerException.
     */
    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(text(row, R.id.tvTitle))) {
                return row;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void interstitialShowsOnTheSecondDownloadWhenLoadedAndOnlyFromHome() throws Exception {
        HomeActivity home = (HomeActivity) Start.launch();
        // One second on the looper clock lets the interstitial ad finish loading before the first
        // download.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Expected per download: the counter goes 1, then back to 0 when the second download shows
        // the ad, then 1 and 2; the ad log goes 0, 1, 1, 1, so the fourth download shows no second
        // ad.
        int[] counters = {1, 0, 1, 2};
        int[] shown = {0, 1, 1, 1};
        for (int i = 0; i < 4; i++) {
            download(home);
            assertEquals(counters[i], HomeActivity.downloadCounter);
            assertEquals(shown[i], ShadowLog.getLogsForTag("InterstitialAd").size());
        }

        // A plain FragmentActivity hosts the same dialog, given only vid_data. Its download still
        // toasts, making five toasts in all (four from home, one here). Neither the counter nor
        // the ad log moves, as only a HomeActivity host counts.
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("vid_data", VIDEO);
        DownloadDialogFragment dialog = DownloadDialogFragment.newInstance();
        dialog.setArguments(args);
        dialog.show(other.getSupportFragmentManager(), "download");
        idle();
        press(other, R.id.download_dialog_tvDownload);
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals(2, HomeActivity.downloadCounter);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
