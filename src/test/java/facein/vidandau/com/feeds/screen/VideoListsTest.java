/*
 * Robolectric tests of the home screen's video tabs and the page detail screen. They cover signing
 * in through the login button with a token, loading the hot list and paging it with
 * pull-to-refresh, listing pages and groups, opening a page's videos, and the paths for a wrong
 * token and an unreachable server. Helpers find views by tab index in the fragment list, read rows
 * through views built by the adapter, tap a row to capture the started PageDetailActivity intent,
 * and build that activity from it. Failures are forced by pointing the graph.url system property
 * at a loopback address, and Start.graph() is called again after every test.
 */
package facein.vidandau.com.feeds.screen;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.widget.LoginButton;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.rest.dto.Video;
import facein.vidandau.com.feeds.screen.home.activity.HomeActivity;
import facein.vidandau.com.feeds.screen.home.fragment.hotvideo.HotListPresenterImpl;
import facein.vidandau.com.feeds.screen.pagedetail.PageDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {

    /**
     * Port 1 on the loopback address. Once it is set as graph.url, later requests fail, as the
     * failure tests expect.
     */
    private static final String UNREACHABLE = "http://127.0.0.1:1/v2.3/";

    @Before
    public void signOut() {
        // Clears the Facebook token and resets the static hot-list position, so no test inherits a
        // signed-in state or a page.
        AccessToken.setCurrentAccessToken(null);
        HotListPresenterImpl.position = -1;
    }

    @After
    public void restoreGraphUrl() throws Exception {
        Start.graph();
    }

    /**
     * The tab index doubles as the position in the support fragment manager's list.
     */
    private static View view(HomeActivity activity, int tab, int id) {
        return activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(id);
    }

    private static ListView list(HomeActivity activity, int tab) {
        return (ListView) view(activity, tab, R.id.rc_video_list);
    }

    private static ListView videoList(Activity detail) {
        return (ListView) detail.findViewById(R.id.lv_video_list);
    }

    /**
     * Clicks the tab-0 login button and feeds the started login intent back as RESULT_OK with the
     * token in LoginButton.EXTRA_TOKEN. It does not run the looper.
     */
    private static void login(HomeActivity activity, String token) {
        view(activity, 0, R.id.login_button).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra(LoginButton.EXTRA_TOKEN, token));
    }

    /**
     * Launches, logs in, then settles so the requests started by the login have finished.
     */
    private static HomeActivity signedIn(String token) throws Exception {
        HomeActivity activity = (HomeActivity) Start.launch();
        login(activity, token);
        Start.settle();
        return activity;
    }

    // The layout calls its listener at the end of a drawn animation, and Robolectric draws none.
    private static void pull(HomeActivity activity, int tab) throws Exception {
        // mListener is private, so reflection fetches the listener that a finished pull would
        // call.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view(activity, tab, R.id.swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, so the final assertion shows the refresh path turned it
        // off again.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        Start.settle();
        assertFalse(layout.isRefreshing());
    }

    /**
     * Builds a row view for every position, ads included, and reads its tvName text, so every row
     * must contain a tvName.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    /**
     * Keeps only rows whose item is a Video, skipping ad and other rows.
     */
    private static List<String> videos(ListView list) {
        List<String> videos = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof Video) {
                videos.add(((Video) list.getItemAtPosition(i)).getDescription());
            }
        }
        return videos;
    }

    /**
     * Clicks the row using the view, position and id the adapter reports, then asserts that the
     * click started PageDetailActivity.
     */
    private static Intent tap(HomeActivity activity, int tab, int row) {
        ListView list = list(activity, tab);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PageDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Settles after setup so the detail screen's request finishes before any assertion.
     */
    private static PageDetailActivity open(Intent intent) throws Exception {
        PageDetailActivity activity = Robolectric.buildActivity(PageDetailActivity.class, intent).setup().get();
        Start.settle();
        return activity;
    }

    @Test
    public void hotListsTheFirstPageWithASpinnerAndEachPullLoadsTheNextPage() throws Exception {
        HomeActivity activity = (HomeActivity) Start.launch();
        login(activity, Start.graph().token());
        View spinner = view(activity, 0, R.id.contentLoading);
        // The spinner shows right after login, before settle lets the request complete.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        Start.settle();
        assertEquals(View.GONE, spinner.getVisibility());
        ListView list = list(activity, 0);
        List<String> videos = videos(list);
        assertEquals(7, videos.size());
        assertEquals("Five dinners in twenty minutes", videos.get(0));

        // Each pull replaces the list with the next page: first two videos, then one.
        pull(activity, 0);
        assertEquals(Arrays.asList("Trampoline meets pool", "Cat versus cucumber"), videos(list));
        pull(activity, 0);
        assertEquals(Arrays.asList("Baby hears a sneeze for the first time"), videos(list));
    }

    @Test
    public void myPagesListsLikedPagesThenGroupsWithABannerAndATapOpensThatPage() throws Exception {
        HomeActivity activity = signedIn(Start.graph().token());

        // My Pages lists three liked pages, then the same three groups that My Groups shows.
        assertEquals(Arrays.asList("America's Funniest Home Videos", "Weekend Woodworking", "Quiet Pond Photography",
                "Neighbourhood Cyclists", "Sourdough Starters", "Board Game Night"),
                names(list(activity, 1)));
        assertEquals(View.VISIBLE, view(activity, 1, R.id.adView).getVisibility());
        // Row 1 is a page and row 4 a group, and each opens the detail screen with its own pageId.
        assertEquals("301201", tap(activity, 1, 1).getStringExtra("pageId"));
        assertEquals("501102", tap(activity, 1, 4).getStringExtra("pageId"));
    }

    @Test
    public void myGroupsListsGroupsWithABannerAndATapOpensItsVideos() throws Exception {
        HomeActivity activity = signedIn(Start.graph().token());

        assertEquals(Arrays.asList("Neighbourhood Cyclists", "Sourdough Starters", "Board Game Night"),
                names(list(activity, 2)));
        assertEquals(View.VISIBLE, view(activity, 2, R.id.adView).getVisibility());
        // Row 0, Neighbourhood Cyclists, opens a detail screen listing that group's two videos.
        PageDetailActivity detail = open(tap(activity, 2, 0));
        assertEquals(Arrays.asList("Sunday loop along the river", "Fixing a flat in two minutes"),
                videos(videoList(detail)));
    }

    @Test
    public void pageDetailListsThePagesVideosSaysWhenThereAreNoneAndBackCloses() throws Exception {
        HomeActivity activity = signedIn(Start.graph().token());

        PageDetailActivity detail = open(tap(activity, 1, 1));
        assertEquals(Arrays.asList("A stool from one board", "Sharpening a chisel"),
                videos(videoList(detail)));
        // Row 2, Quiet Pond Photography, has no videos, so the message shows and the list gets no
        // adapter.
        detail = open(tap(activity, 1, 2));
        assertEquals("No Video In This Page :(", ((TextView) detail.findViewById(R.id.tvMessage)).getText().toString());
        assertNull(videoList(detail).getAdapter());
        detail.findViewById(R.id.back).performClick();
        Start.settle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aWrongTokenStopsHotsSpinnerShowsNoListAndAsksForLoginAgain() throws Exception {
        // With a wrong token, Hot's spinner hides and the list gets no adapter.
        HomeActivity activity = signedIn("WRONG-TOKEN");
        ListView list = list(activity, 0);

        assertEquals(View.GONE, view(activity, 0, R.id.contentLoading).getVisibility());
        assertNull(list.getAdapter());
        // Logging in again with the valid token toasts Successful and fills the list.
        login(activity, Start.graph().token());
        Start.settle();
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
        assertFalse(videos(list).isEmpty());
    }

    @Test
    public void aFailedVideosRequestLeavesHotAsItIsAndPageDetailSaysLoadingFail() throws Exception {
        HomeActivity activity = signedIn(Start.graph().token());
        // Set after sign-in, so only the requests that follow use the unreachable address.
        System.setProperty("graph.url", UNREACHABLE);

        // The failed refresh keeps the seven videos, and pull still checks that refreshing ended.
        pull(activity, 0);
        assertEquals(7, videos(list(activity, 0)).size());
        // The detail request fails too: no adapter, and the Loading Fail message.
        PageDetailActivity detail = open(tap(activity, 1, 1));
        assertNull(videoList(detail).getAdapter());
        assertEquals("Loading Fail", ((TextView) detail.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void aFailedGroupsRequestAsksForLogin() throws Exception {
        // Hot's answer without a body registers Hot's login callback, which says "Login Fail!".
        HomeActivity activity = signedIn("WRONG-TOKEN");
        System.setProperty("graph.url", UNREACHABLE);

        pull(activity, 2);
        // A sign-in result on the groups tab's button with no token then ends in the Login Fail
        // toast.
        Start.signIn(activity, (LoginButton) view(activity, 2, R.id.login_button), Activity.RESULT_OK, null);
        assertEquals("Login Fail", ShadowToast.getTextOfLatestToast());
    }
}
