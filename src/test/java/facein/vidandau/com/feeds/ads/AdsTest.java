/*
 * Robolectric tests of the ad wrappers that interleave ads among a wrapped adapter's items. One
 * test goes through the home screen's hot list after sign-in, one uses AdmobExpressAdapterWrapper
 * directly around an ArrayAdapter of strings, and one uses AdmobRecyclerAdapterWrapper around an
 * inline RecyclerView adapter. Each test advances the main looper with idle so that ad fetches
 * complete. It then checks where items and ads sit, how the wrapper follows changes in the wrapped
 * data, and the count once ads are destroyed. Before each test the Facebook token is cleared and
 * the static hot-list position is reset.
 */
package facein.vidandau.com.feeds.ads;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.*;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;
import android.widget.*;

import com.facebook.AccessToken;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.rest.dto.Video;
import facein.vidandau.com.feeds.screen.home.fragment.hotvideo.HotListPresenterImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.*;

import stubs.Start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * A plain Activity, built fresh for each test instance, used as the Context for wrappers and
     * views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void signOut() {
        AccessToken.setCurrentAccessToken(null);
        HotListPresenterImpl.position = -1;
    }

    /**
     * Advances the main looper by s seconds of simulated time, running any work posted within that
     * span.
     */
    private static void idle(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    /**
     * Joins the positions into one space-separated string. A Video gives its id, a row counts as
     * AD when the wrapper's view for that position holds the item itself as its first child, and
     * anything else gives a question mark.
     */
    private static String rows(ListView list) {
        String s = "";
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            s += item instanceof Video ? ((Video) item).getId() + " "
                    : ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(0) == item ? "AD " : "? ";
        }
        return s.trim();
    }

    /**
     * Builds the strings a0 to a(n-1); n = 0 gives an empty list.
     */
    private static List<String> items(int n) {
        List<String> items = new ArrayList<>();
        while (items.size() < n) {
            items.add("a" + items.size());
        }
        return items;
    }

    /**
     * Wraps n strings with the first ad at index 2, four data items between ads and at most ten
     * ads.
     */
    private AdmobExpressAdapterWrapper express(int n) {
        AdmobExpressAdapterWrapper wrapper = new AdmobExpressAdapterWrapper(activity);
        wrapper.setAdsUnitId(activity.getString(R.string.native_ad_unit_id));
        wrapper.setAdSize(new AdSize(336, 320));
        wrapper.setFirstAdIndex(2);
        wrapper.setNoOfDataBetweenAds(4);
        wrapper.setLimitOfAds(10);
        wrapper.setAdapter(new ArrayAdapter<>(activity, 0, items(n)));
        return wrapper;
    }

    @Test
    public void hotListPlacesFetchedAdsAndFollowsTheVideos() throws Exception {
        FragmentActivity home = (FragmentActivity) Start.launch();
        Fragment hot = home.getSupportFragmentManager().getFragments().get(0);
        Start.signIn(home, (LoginButton) hot.getView().findViewById(R.id.login_button), Activity.RESULT_OK, Start.graph().token());
        ListView list = (ListView) hot.getView().findViewById(R.id.rc_video_list);
        // Before the looper runs, the list holds only the seven videos.
        assertEquals(7, list.getCount());

        idle(2);
        // Ads land at positions 2 and 7: two videos, an ad, four videos, then the next ad.
        assertEquals("710001 710002 AD 710003 710004 710005 710006 AD 710007", rows(list));

        // Reads the wrapped videos adapter out of the wrapper's mAdapter field by reflection.
        ArrayAdapter<Video> videos = ReflectionHelpers.getField(list.getAdapter(), "mAdapter");
        Video first = videos.getItem(0);
        videos.remove(first);
        // With six videos the second ad would have no item after it, so it drops out: 2 + 1 + 4 =
        // 7.
        assertEquals(7, list.getCount());
        videos.add(first);
        // Adding the video back at the end restores both ads, and the moved video now comes last.
        assertEquals("710002 710003 AD 710004 710005 710006 710007 AD 710001", rows(list));
        videos.notifyDataSetInvalidated();
        // Invalidating the wrapped adapter empties the wrapper, ads included.
        assertEquals(0, list.getCount());
    }

    @Test
    public void adsNeedAnItemAfterStopAtLimitAndFetchedAndGoOnDestroy() {
        // Two items never reach an item after index 2, so the two-item wrapper shows no ads.
        AdmobExpressAdapterWrapper two = express(2), fifty = express(50);
        ListView list = new ListView(activity);
        list.setAdapter(fifty);

        idle(3);
        assertEquals(2, two.getCount());
        // 50 items plus three ads at 2, 7 and 12. Position 17 has three ads before it, so it maps
        // to a14.
        assertEquals(53, list.getCount());
        assertEquals("a14", fifty.getItem(17));

        idle(20);
        // The limit of ten ads is reached: 50 + 10 = 60. Position 52 has ten ads before it, at 2
        // through 47, so it is a42.
        assertEquals(60, list.getCount());
        assertEquals("a42", fifty.getItem(52));

        // Destroying every fetched ad leaves only the 50 items.
        fifty.mPlacement.fetcher.destroyAllAds();
        assertEquals(50, list.getCount());
    }

    /**
     * Creates a holder of the view type for that position, then binds it, so an ad position gets
     * the ad holder.
     */
    private ViewHolder row(AdmobRecyclerAdapterWrapper wrapper, int position) {
        ViewHolder holder = wrapper.onCreateViewHolder(new FrameLayout(activity), wrapper.getItemViewType(position));
        wrapper.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void recyclerWrapperPutsAdsInViewWrappersAndForwardsChanges() {
        List<String> items = items(7);
        RecyclerView.Adapter<ViewHolder> strings = new RecyclerView.Adapter<ViewHolder>() {
            public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new ViewHolder(new TextView(parent.getContext())) { };
            }
            public void onBindViewHolder(ViewHolder holder, int i) {
                ((TextView) holder.itemView).setText(items.get(i));
            }
            public int getItemCount() {
                return items.size();
            }
        };
        AdmobRecyclerAdapterWrapper wrapper = new AdmobRecyclerAdapterWrapper(activity);
        wrapper.setAdsUnitId(activity.getString(R.string.native_ad_unit_id));
        wrapper.setAdSize(new AdSize(336, 320));
        wrapper.setFirstAdIndex(2);
        wrapper.setNoOfDataBetweenAds(4);
        wrapper.setLimitOfAds(10);
        wrapper.setAdapter(strings);
        idle(2);
        // Position 2 is the first ad, and position 3 is the third data item, a2.
        ViewHolder ad = row(wrapper, 2), item = row(wrapper, 3);
        assertTrue(ad instanceof ViewWrapper);
        assertTrue(((ViewGroup) ad.itemView).getChildAt(0) instanceof NativeExpressAdView);
        assertEquals("a2", ((TextView) item.itemView).getText());

        // A one-element array lets the anonymous observer change the counter.
        int[] changes = {0};
        wrapper.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() {
                changes[0]++;
            }
        });
        items.remove(0);
        strings.notifyDataSetChanged();
        // One change in the wrapped adapter reaches the wrapper's observers as exactly one
        // onChanged.
        assertEquals(1, changes[0]);
        // Six items leave room for only the ad at 2: 2 + 1 + 4 = 7.
        assertEquals(7, wrapper.getItemCount());
    }
}
