// The app's start under Robolectric, its host here: starts the Graph API stand-in, points the
// app at it, launches the launcher activity as Android would and prints what the screen shows.
// With -Dtoken=... it then plays Facebook's login screen: it taps the Hot tab's login button,
// answers the login request with that token and prints the screens again.
// Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dtoken=TOKEN]
package stubs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {

    private static GraphServer graph;

    /**
     * The Graph API stand-in, started once for the JVM; the app is pointed at it.
     */
    public static GraphServer graph() throws Exception {
        if (graph == null) {
            graph = GraphServer.start();
        }
        System.setProperty("graph.url", graph.baseUrl());
        return graph;
    }

    public static Activity launch() throws Exception {
        graph();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("facein.vidandau.com.feeds");
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Facebook's login screen: answers the request that the tapped login button started.
     */
    public static void signIn(Activity activity, LoginButton button, int resultCode, String token) throws Exception {
        button.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, resultCode, token == null ? null : new Intent().putExtra(LoginButton.EXTRA_TOKEN, token));
        settle();
    }

    /**
     * Runs the main looper until the network answers have arrived and it stays quiet for a
     * moment, then lets a second pass for the ads that load a moment later.
     */
    public static void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietUntil = System.currentTimeMillis() + 700;
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < quietUntil && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.idle();
                quietUntil = System.currentTimeMillis() + 700;
            }
        }
    }

    public static void print(Activity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(facein.vidandau.com.feeds.R.id.viewpager);
        List<Fragment> tabs = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = 0; i < tabs.size(); i++) {
            System.out.println("== tab " + pager.getAdapter().getPageTitle(i));
            if (tabs.get(i).getView() != null) {
                print(tabs.get(i).getView(), "  ");
            }
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                System.out.println(indent + "row " + i + ":");
                print(adapter.getView(i, null, (ViewGroup) view), indent + "  ");
            }
        } else if (view instanceof WebView) {
            System.out.println(indent + "[web page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        } else if (view instanceof TextView) {
            if (((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
        } else if (!view.getClass().getName().startsWith("android.")) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "]");
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        print(activity);
        String token = System.getProperty("token");
        if (token != null && !token.isEmpty()) {
            System.out.println("== signing in");
            signIn(activity, (LoginButton) activity.findViewById(facein.vidandau.com.feeds.R.id.login_button), Activity.RESULT_OK, token);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            print(activity);
        }
    }
}
