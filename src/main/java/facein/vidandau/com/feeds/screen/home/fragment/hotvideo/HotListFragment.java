/*
 * Shows a list of videos fetched by its presenter, with ads mixed into the list, or shows a login
 * button when there is no access token. onPrepareLayout chooses between the two states and starts
 * either login or loading. The presenter then calls back through the HotListView methods to
 * install the adapter, stop the refresh indicators or reload the host activity. onCreatePresenter
 * creates the presenter and hands it this fragment as its view.
 */
package facein.vidandau.com.feeds.screen.home.fragment.hotvideo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.ads.AdSize;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.ads.AdmobExpressAdapterWrapper;
import facein.vidandau.com.feeds.base.BaseFragment;
import facein.vidandau.com.feeds.screen.common.adapter.VideoListAdapter;
import facein.vidandau.com.feeds.screen.home.activity.HomeActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.Arrays;

public class HotListFragment extends BaseFragment<HotListPresenter, HomeActivity> implements HotListView {
    @Bind(R.id.contentLoading)
    ContentLoadingProgressBar progressBar;
    @Bind(R.id.rc_video_list)
    ListView rvVideoList;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.login_button)
    LoginButton btLogin;

    public static HotListFragment newInstance() {
        return new HotListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_list;
    }

    public void showProgress() {
    }

    public void hideProgress() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onPrepareLayout() {
        // A null current token is the only test used to choose between the login state and the
        // list state.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
            btLogin.setVisibility(View.VISIBLE);
            btLogin.setReadPermissions(Arrays.asList("public_profile", "user_likes", "user_managed_groups"));
            getPresenter().doLogin();
        } else {
            // The progress bar stays visible until stopRefreshing hides it, after the first
            // response or failure.
            progressBar.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            btLogin.setVisibility(View.GONE);
            getPresenter().loadData();
            // Each pull calls loadData again, and the presenter advances its page index on every
            // call, so a refresh fetches the next page in rotation rather than reloading the same
            // one.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getPresenter().loadData();
                }
            });
        }
    }

    @Override
    public HotListPresenter onCreatePresenter() {
        return new HotListPresenterImpl(this);
    }

    @Override
    public void loadVideoList(VideoListAdapter videoListAdapter) {
        // A new wrapper is built on every load and replaces the list's previous adapter; the
        // presenter's adapter becomes the wrapped data source.
        AdmobExpressAdapterWrapper mAdapterWrapper = new AdmobExpressAdapterWrapper(getActivity());
        mAdapterWrapper.setAdsUnitId(getString(R.string.native_ad_unit_id));
        mAdapterWrapper.setAdSize(new AdSize(336, 320));
        mAdapterWrapper.setFirstAdIndex(2);
        mAdapterWrapper.setNoOfDataBetweenAds(4);
        mAdapterWrapper.setLimitOfAds(10);
        mAdapterWrapper.setAdapter(videoListAdapter);
        rvVideoList.setAdapter(mAdapterWrapper);
    }

    @Override
    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public LoginButton getLoginButton() {
        return btLogin;
    }

    @Override
    public CallbackManager getCallbackManager() {
        // Uses the host activity's CallbackManager when attached; when detached it returns a
        // freshly created one, so doLogin still gets a non-null manager.
        return getActivity() != null ? ((HomeActivity) getActivity()).getCallbackManager() : CallbackManager.Factory.create();
    }

    @Override
    public void reloadView() {
        ((HomeActivity) getActivity()).reloadView();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops any playing videos once the fragment is stopped.
        JCVideoPlayerStandard.releaseAllVideos();
    }
}
