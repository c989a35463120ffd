/*
 * Operations the hot-video presenter calls on its screen: install a video adapter, stop the
 * refresh indicators, expose the login button and callback manager, and reload the host.
 */
package facein.vidandau.com.feeds.screen.home.fragment.hotvideo;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;

import facein.vidandau.com.feeds.base.BaseView;
import facein.vidandau.com.feeds.screen.common.adapter.VideoListAdapter;

public interface HotListView extends BaseView<HotListPresenter> {
    void loadVideoList(VideoListAdapter videoListAdapter);

    void stopRefreshing();

    LoginButton getLoginButton();

    CallbackManager getCallbackManager();

    void reloadView();
}
