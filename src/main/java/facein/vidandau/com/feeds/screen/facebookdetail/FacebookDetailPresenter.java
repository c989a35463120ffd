/*
 * Presenter contract for the category screen, adding one call that loads the list.
 */
package facein.vidandau.com.feeds.screen.facebookdetail;

import facein.vidandau.com.feeds.base.BasePresenter;

public interface FacebookDetailPresenter extends BasePresenter {
    void loadData();
}
