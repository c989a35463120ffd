/*
 * Lists the user's groups with a banner ad, or shows a login button when there is no access token,
 * and opens a detail screen for a tapped group. onPrepareLayout chooses the state and starts
 * either login or loading. GroupPresenterImpl calls back through the GroupView methods to install
 * the adapter, stop the refresh spinner or reload the host activity.
 */
package facein.vidandau.com.feeds.screen.home.fragment.mygroups;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.base.BaseFragment;
import facein.vidandau.com.feeds.rest.dto.Group;
import facein.vidandau.com.feeds.screen.common.adapter.GroupAdapter;
import facein.vidandau.com.feeds.screen.home.activity.HomeActivity;
import facein.vidandau.com.feeds.screen.pagedetail.PageDetailActivity;

import java.util.Arrays;

public class GroupFragment extends BaseFragment<GroupPresenter, HomeActivity> implements GroupView {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.rc_video_list)
    ListView lvGroups;
    @Bind(R.id.login_button)
    LoginButton btLogin;
    @Bind(R.id.adView)
    AdView mAdView;

    public static GroupFragment newInstance() {
        return new GroupFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page_list;
    }

    public void showProgress() {
    }

    public void hideProgress() {
    }


    @Override
    public void onPrepareLayout() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            // The banner stays hidden while logged out; it is shown and loaded only once
            // loadPageList receives data.
            mAdView.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
            btLogin.setVisibility(View.VISIBLE);
            btLogin.setReadPermissions(Arrays.asList("public_profile", "user_likes", "user_managed_groups"));
            getPresenter().doLogin();
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            btLogin.setVisibility(View.GONE);
            // Loads once right away, then again on every pull to refresh; each refresh requests
            // the full group list anew.
            getPresenter().loadData();
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getPresenter().loadData();
                }
            });
        }
    }

    @Override
    public GroupPresenter onCreatePresenter() {
        return new GroupPresenterImpl(this);
    }

    @Override
    public void loadPageList(GroupAdapter groupAdapter) {
        // A new ad request is issued every time a list arrives, including after each refresh.
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        lvGroups.setAdapter(groupAdapter);
    }

    @Override
    public LoginButton getLoginButton() {
        return btLogin;
    }

    @Override
    public CallbackManager getCallbackManager() {
        return ((HomeActivity) getActivity()).getCallbackManager();
    }

    @Override
    public void reloadView() {
        ((HomeActivity) getActivity()).reloadView();
    }

    @Override
    public void stopRefreshing() {
        // Unlike the hot list, this screen has no separate progress bar, so only the pull spinner
        // is cleared.
        swipeRefreshLayout.setRefreshing(false);
    }


    @OnItemClick(R.id.rc_video_list)
    void doItemClick(int position) {
        // The list holds the GroupAdapter directly, with no ad rows mixed in, so the clicked
        // position maps straight to a Group item.
        Group group = (Group) lvGroups.getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), PageDetailActivity.class);
        // The group's id travels under the extra key pageId, and the fade pair replaces the
        // default activity transition.
        intent.putExtra("pageId", group.getId());
        startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
