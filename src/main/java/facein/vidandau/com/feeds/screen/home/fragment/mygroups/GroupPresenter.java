/*
 * Presenter actions the group fragment triggers: load the group list, or start login.
 */
package facein.vidandau.com.feeds.screen.home.fragment.mygroups;

import facein.vidandau.com.feeds.base.BasePresenter;

public interface GroupPresenter extends BasePresenter {
    void loadData();
    void doLogin();
}
