/*
 * onCreate passes the pageId extra to the presenter. The presenter may answer by calling
 * showMessage for an empty or failed load, or loadVideoList with an adapter of the videos. The
 * back view finishes the activity.
 */
package facein.vidandau.com.feeds.screen.pagedetail;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.base.BaseActivity;
import facein.vidandau.com.feeds.screen.common.adapter.VideoListAdapter;

/**
 * The videos of the page or group whose id comes in the "pageId" extra.
 */
public class PageDetailActivity extends BaseActivity<PageDetailPresenter> implements PageDetailView {

    @Bind(R.id.lv_video_list)
    ListView lvVideo;
    @Bind(R.id.tvMessage)
    TextView tvMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_page_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the presenter exists and both views are bound before any
        // answer arrives.
        getPresenter().loadData(getIntent().getStringExtra("pageId"));
    }

    @Override
    public PageDetailPresenter onCreatePresenter() {
        return new PageDetailPresenterImpl(this);
    }

    @OnClick(R.id.back)
    void doBack() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        tvMessage.setText(message);
    }

    @Override
    public void loadVideoList(VideoListAdapter videoListAdapter) {
        // Each call replaces the list's adapter.
        lvVideo.setAdapter(videoListAdapter);
    }
}
