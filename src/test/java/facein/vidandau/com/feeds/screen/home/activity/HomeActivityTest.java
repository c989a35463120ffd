/*
 * Robolectric tests of the signed-out home screen, of signing in from a tab, and of three other
 * screens built on their own. The home tests launch through Start.launch() and read the five
 * fragments by index; the first three hold a login button and a refresh layout. The sign-in test
 * drives Start.signIn three times: with a cancelled result, with an OK result and no token, and
 * with an OK result carrying the token from Start.graph(). Each test starts from a cleared
 * Facebook access token, so a login left by an earlier test cannot hide the buttons.
 */
package facein.vidandau.com.feeds.screen.home.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.widget.LoginButton;

import facein.vidandau.com.feeds.MainActivity;
import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.screen.facebookdetail.FacebookDetailActivity;
import facein.vidandau.com.feeds.screen.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubs.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void signOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * The first three tabs each hold a login button under the same id, and this reads it from the
     * given fragment.
     */
    private static LoginButton loginButton(Fragment fragment) {
        return (LoginButton) fragment.getView().findViewById(R.id.login_button);
    }

    @Test
    public void startsOnFiveTabsWithOnlyTheLoginButtonSignedOut() throws Exception {
        HomeActivity activity = (HomeActivity) Start.launch();

        // Tab labels are read from the SmartTabLayout by position, 0 through 4.
        TextView[] tabs = new TextView[5];
        for (int i = 0; i < 5; i++) {
            tabs[i] = (TextView) activity.smartTabLayout.getTabAt(i);
        }
        assertEquals("Hot", tabs[0].getText());
        assertEquals("My Pages", tabs[1].getText());
        assertEquals("My Groups", tabs[2].getText());
        assertEquals("Downloaded", tabs[3].getText());
        assertEquals("Browser", tabs[4].getText());
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(5, fragments.size());
        // Only the first three tabs are checked. Each shows the login button and hides the refresh
        // layout, and a click asks for the same three permissions.
        for (Fragment fragment : fragments.subList(0, 3)) {
            assertEquals(View.VISIBLE, loginButton(fragment).getVisibility());
            assertEquals(View.GONE, fragment.getView().findViewById(R.id.swipeRefreshLayout).getVisibility());
            // Each click starts one activity for result, and the next assertion reads that intent
            // back.
            loginButton(fragment).performClick();
            assertEquals(Arrays.asList("public_profile", "user_likes", "user_managed_groups"), shadowOf(activity)
                    .getNextStartedActivityForResult().intent.getStringArrayListExtra(LoginButton.EXTRA_PERMISSIONS));
        }
    }

    @Test
    public void signInReloadsTheTabsAndAnErrorSaysLoginFail() throws Exception {
        HomeActivity activity = (HomeActivity) Start.launch();
        Fragment groups = activity.getSupportFragmentManager().getFragments().get(2);

        // A cancelled login leaves no token and keeps the button visible.
        Start.signIn(activity, loginButton(groups), Activity.RESULT_CANCELED, null);
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(View.VISIBLE, loginButton(groups).getVisibility());

        // An OK result that carries no token still counts as a failed login.
        Start.signIn(activity, loginButton(groups), Activity.RESULT_OK, null);
        assertEquals("Login Fail", ShadowToast.getTextOfLatestToast());

        // A valid token is stored and hides all three login buttons, and the groups tab's adapter
        // then holds three groups.
        Start.signIn(activity, loginButton(groups), Activity.RESULT_OK, Start.graph().token());
        assertEquals(Start.graph().token(), AccessToken.getCurrentAccessToken().getToken());
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments().subList(0, 3)) {
            assertEquals(View.GONE, loginButton(fragment).getVisibility());
        }
        assertEquals(3, ((ListView) groups.getView().findViewById(R.id.rc_video_list)).getAdapter().getCount());
    }

    @Test
    public void loginActivityToastsTheResult() throws Exception {
        Start.graph();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginButton button = (LoginButton) activity.findViewById(R.id.login_button);

        // The same OK result toasts Login Fail without a token and Login Success with one.
        Start.signIn(activity, button, Activity.RESULT_OK, null);
        assertEquals("Login Fail", ShadowToast.getTextOfLatestToast());
        Start.signIn(activity, button, Activity.RESULT_OK, Start.graph().token());
        assertEquals("Login Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoriesListFourWithTheirIcons() {
        FacebookDetailActivity activity = Robolectric.buildActivity(FacebookDetailActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lvFacebookCategory);

        // Four categories are listed. Row 1 is My Tagged Videos, and its icon is created from the
        // like-button background drawable.
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("My Tagged Videos", ((TextView) row.findViewById(R.id.tvName)).getText());
        assertEquals(R.drawable.com_facebook_button_like_background,
                shadowOf(((ImageView) row.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void mainActivityOpensOnItsLayout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.findViewById(android.R.id.content) != null);
        // The content frame holds exactly one child, the view inflated for the activity's layout.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
