/*
 * Shows the pages for the signed-in Facebook user, or a login button when there is no current
 * access token. onPrepareLayout picks the mode and asks the presenter either to start login or to
 * load data. The presenter answers through the PageView methods: first loadPageList, which
 * installs the adapter and then requests managed groups, whose results addMoreManagedPage appends
 * to that adapter. Row clicks open the page detail screen, and pull to refresh repeats the whole
 * load.
 */
package facein.vidandau.com.feeds.screen.home.fragment.mypage;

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
import facein.vidandau.com.feeds.rest.dto.Page;
import facein.vidandau.com.feeds.screen.common.adapter.PageListAdapter;
import facein.vidandau.com.feeds.screen.home.activity.HomeActivity;
import facein.vidandau.com.feeds.screen.pagedetail.PageDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PageFragment extends BaseFragment<PagePresenter, HomeActivity> implements PageView {
    @Bind(R.id.rc_video_list)
    ListView lvGroups;
    @Bind(R.id.login_button)
    LoginButton btLogin;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.adView)
    AdView mAdView;

    public static PageFragment newInstance() {
        return new PageFragment();
    }

    public PageFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page_list;
    }

    public void showProgress() {
        // do nothing
    }

    public void hideProgress() {
        // do nothing
    }

    @Override
    public void onPrepareLayout() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Without a token no request can be made, so the list and ad are hidden and only the login
        // button is shown; no refresh listener is set in this branch.
        if (accessToken == null) {
            mAdView.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
            btLogin.setVisibility(View.VISIBLE);
            btLogin.setReadPermissions(Arrays.asList("public_profile", "user_likes", "user_managed_groups"));
            getPresenter().doLogin();
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            btLogin.setVisibility(View.GONE);
            getPresenter().loadData();
            swipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // Reloads the data; refreshing stops once the request completes.
                            getPresenter().loadData();
                        }
                    }
            );
        }
    }

    @OnItemClick(R.id.rc_video_list)
    void doItemClick(int position) {
        // The row item is cast to Page, so the adapter must hold Page objects; its id goes to the
        // detail screen under the extra key pageId.
        Page page = (Page) lvGroups.getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), PageDetailActivity.class);
        intent.putExtra("pageId", page.getId());
        startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    @Override
    public PagePresenter onCreatePresenter() {
        return new PagePresenterImpl(this);
    }

    @Override
    public void loadPageList(PageListAdapter adapter) {
        // Runs once the liked pages arrive; the ad is shown only here, and the managed-group
        // request starts only after the adapter is set, so its results are appended rather than
        // becoming a list of their own.
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        lvGroups.setAdapter(adapter);
        getPresenter().loadManagedPage();
    }

    @Override
    public void addMoreManagedPage(List<Group> groupList) {
        // Null or empty results leave the list untouched. Otherwise each group is converted to a
        // Page; with no adapter yet they become the whole list, else they are appended to the list
        // returned by getPageList and the view is told to redraw, e.g. 3 liked pages plus 2 groups
        // show 5 rows.
        if (groupList == null || groupList.size() == 0) {
            return;
        }
        List<Page> pageList = new ArrayList<>();
        for (Group g : groupList) {
            pageList.add(g.convertToPage());
        }
        PageListAdapter adapter = (PageListAdapter) lvGroups.getAdapter();
        if (adapter == null) {
            adapter = new PageListAdapter(getActivity(), pageList);
            lvGroups.setAdapter(adapter);
        } else {
            List<Page> allPages = adapter.getPageList();
            allPages.addAll(pageList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public LoginButton getLoginButton() {
        return btLogin;
    }

    @Override
    public CallbackManager getCallbackManager() {
        // Assumes the host is a HomeActivity; the login button's callbacks are routed through that
        // activity's callback manager.
        return ((HomeActivity) getActivity()).getCallbackManager();
    }

    @Override
    public void reloadView() {
        ((HomeActivity) getActivity()).reloadView();
    }

    @Override
    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

}
