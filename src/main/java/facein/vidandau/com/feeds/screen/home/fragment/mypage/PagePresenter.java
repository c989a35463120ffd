/*
 * Operations the page screen asks for: load its list, add managed groups, start login.
 */
package facein.vidandau.com.feeds.screen.home.fragment.mypage;

import facein.vidandau.com.feeds.base.BasePresenter;

public interface PagePresenter extends BasePresenter {
    void loadData();
    void loadManagedPage();
    void doLogin();
}
