/*
 * Operations the group presenter calls on its screen: install the group adapter, stop the refresh
 * spinner, expose the login button and callback manager, and reload the host.
 */
package facein.vidandau.com.feeds.screen.home.fragment.mygroups;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;

import facein.vidandau.com.feeds.base.BaseView;
import facein.vidandau.com.feeds.screen.common.adapter.GroupAdapter;

public interface GroupView extends BaseView<GroupPresenter> {
    void loadPageList(GroupAdapter groupAdapter);
    void stopRefreshing();

    LoginButton getLoginButton();

    CallbackManager getCallbackManager();

    void reloadView();
}
