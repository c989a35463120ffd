/*
 * Gives the presenter the button to register on and the manager that receives its results.
 */
package facein.vidandau.com.feeds.screen.login;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;

import facein.vidandau.com.feeds.base.BaseView;

public interface LoginView extends BaseView<LoginPresenter> {
    LoginButton getLoginButton();

    CallbackManager getCallbackManager();
}
