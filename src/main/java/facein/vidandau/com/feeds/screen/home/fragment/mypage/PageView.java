/*
 * Contract the presenter uses to drive the page screen: install or extend the page list, stop the
 * refresh spinner, reach the login button and callback manager, and reload after login.
 */
package facein.vidandau.com.feeds.screen.home.fragment.mypage;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;

import facein.vidandau.com.feeds.base.BaseView;
import facein.vidandau.com.feeds.rest.dto.Group;
import facein.vidandau.com.feeds.screen.common.adapter.PageListAdapter;

import java.util.List;

public interface PageView extends BaseView<PagePresenter> {
    void loadPageList(PageListAdapter adapter);
    LoginButton getLoginButton();
    CallbackManager getCallbackManager();
    void reloadView();
    void stopRefreshing();
    void addMoreManagedPage(List<Group> groupList);
}
