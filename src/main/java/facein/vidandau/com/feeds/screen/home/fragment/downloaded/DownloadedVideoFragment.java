/*
 * The tab only hands loading to its presenter on each prepare; an adapter reaches the list through
 * updateListView.
 */
package facein.vidandau.com.feeds.screen.home.fragment.downloaded;

import android.widget.ListView;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.base.BaseFragment;
import facein.vidandau.com.feeds.screen.common.adapter.DownloadedVideoAdapter;
import facein.vidandau.com.feeds.screen.home.activity.HomeActivity;

/**
 * Lists the files of the download folder each time the tab is prepared.
 */
public class DownloadedVideoFragment extends BaseFragment<DownloadedVideoPresenter, HomeActivity> implements DownloadedVideoView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloaded;
    }

    @Override
    public void onPrepareLayout() {
        // Runs at first layout and again on every reloadView.
        getPresenter().loadData();
    }

    @Override
    public DownloadedVideoPresenter onCreatePresenter() {
        return new DownloadedVideoPresenterImpl(this);
    }

    /**
     * A new adapter replaces the previous one, so each load shows a fresh list rather than adding
     * rows.
     */
    @Override
    public void updateListView(DownloadedVideoAdapter adapter) {
        ((ListView) getView().findViewById(R.id.lvDownloaded)).setAdapter(adapter);
    }
}
