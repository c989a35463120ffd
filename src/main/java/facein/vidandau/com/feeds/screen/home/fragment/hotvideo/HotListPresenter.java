/*
 * Presenter actions the hot-video fragment triggers: fetch a page of videos, or start login.
 */
package facein.vidandau.com.feeds.screen.home.fragment.hotvideo;

import facein.vidandau.com.feeds.base.BasePresenter;

public interface HotListPresenter extends BasePresenter {
    void loadData();

    void doLogin();
}
