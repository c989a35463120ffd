/*
 * Builds the home screen: onCreate requests the first interstitial, fills the pager with one
 * fragment per title in home_tabs, and links the tab strip. Facebook activity results go to this
 * activity's CallbackManager. showInterstitialWhenDownload paces the interstitial with the shared
 * download counter.
 */
package facein.vidandau.com.feeds.screen.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.facebook.CallbackManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.base.BaseActivity;
import facein.vidandau.com.feeds.base.BaseFragment;
import facein.vidandau.com.feeds.base.BasePresenter;
import facein.vidandau.com.feeds.screen.home.fragment.browsermode.BrowserModeFragment;
import facein.vidandau.com.feeds.screen.home.fragment.downloaded.DownloadedVideoFragment;
import facein.vidandau.com.feeds.screen.home.fragment.hotvideo.HotListFragment;
import facein.vidandau.com.feeds.screen.home.fragment.mygroups.GroupFragment;
import facein.vidandau.com.feeds.screen.home.fragment.mypage.PageFragment;

/**
 * The launcher: one tab a fragment. Video rows count plays and downloads here to pace the
 * interstitial.
 */
public class HomeActivity extends BaseActivity<BasePresenter> {

    /**
     * Static, so video rows can change these without a reference to the activity; they last as
     * long as the process, across new activities.
     */
    public static int playCounter = 0;
    public static int downloadCounter = 0;

    SmartTabLayout smartTabLayout;
    ViewPager viewPager;

    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private InterstitialAd interstitialAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first ad is requested at once so that it can be loaded by the second download.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        final String[] titles = getResources().getStringArray(R.array.home_tabs);
        // A limit of one less than the tab count keeps every tab's fragment alive, so reloadView
        // reaches all of them.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return HotListFragment.newInstance();
                    case 1:
                        return PageFragment.newInstance();
                    case 2:
                        return GroupFragment.newInstance();
                    case 3:
                        return new DownloadedVideoFragment();
                    // Every position from 4 on gets a new BrowserModeFragment.
                    default:
                        return new BrowserModeFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // This comes after setAdapter, since the tab strip is built from the pager's adapter and
        // its page titles.
        smartTabLayout.setViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the Facebook CallbackManager, which hands them to the callbacks
        // registered on it.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    /**
     * Prepares every tab again, so a new sign-in shows.
     */
    public void reloadView() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // instanceof also skips null entries in the fragment list.
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onPrepareLayout();
            }
        }
    }

    /**
     * The same gate as a video row's download: the second download with a loaded ad shows it.
     */
    public void showInterstitialWhenDownload() {
        // Trace: the first call only raises the counter from 0 to 1. The next call with a loaded
        // ad shows it and resets the counter to 0. While no ad is loaded, the counter keeps
        // rising.
        if (interstitialAd.isLoaded() && downloadCounter >= 1) {
            interstitialAd.show();
            // A shown interstitial is used up, so the next one is requested right away.
            interstitialAd.loadAd(new AdRequest.Builder().build());
            downloadCounter = 0;
        } else {
            downloadCounter++;
        }
    }
}
