/*
 * Screen-side contract typed to PageDetailPresenter that can show a text message or display a
 * VideoListAdapter.
 */
package facein.vidandau.com.feeds.screen.pagedetail;

import facein.vidandau.com.feeds.base.BaseView;
import facein.vidandau.com.feeds.screen.common.adapter.VideoListAdapter;

public interface PageDetailView extends BaseView<PageDetailPresenter> {
    void showMessage(String message);

    void loadVideoList(VideoListAdapter videoListAdapter);
}
