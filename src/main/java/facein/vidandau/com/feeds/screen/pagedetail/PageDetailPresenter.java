/*
 * loadData fetches the videos of the given page or group id.
 */
package facein.vidandau.com.feeds.screen.pagedetail;

import facein.vidandau.com.feeds.base.BasePresenter;

public interface PageDetailPresenter extends BasePresenter {
    void loadData(String pageId);
}
