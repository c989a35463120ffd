/*
 * Presenter contract for the downloaded-videos screen, adding one call that loads the list.
 */
package facein.vidandau.com.feeds.screen.home.fragment.downloaded;

import facein.vidandau.com.feeds.base.BasePresenter;

public interface DownloadedVideoPresenter extends BasePresenter {
    void loadData();
}
