/*
 * View contract for the downloaded-videos screen; the presenter builds the adapter and the view
 * only shows it.
 */
package facein.vidandau.com.feeds.screen.home.fragment.downloaded;

import facein.vidandau.com.feeds.base.BaseView;
import facein.vidandau.com.feeds.screen.common.adapter.DownloadedVideoAdapter;

public interface DownloadedVideoView extends BaseView<DownloadedVideoPresenter> {
    void updateListView(DownloadedVideoAdapter adapter);
}
