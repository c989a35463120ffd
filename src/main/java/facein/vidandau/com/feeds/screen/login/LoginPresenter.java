/*
 * Presenter of the login screen; doLogin wires the login button's callback.
 */
package facein.vidandau.com.feeds.screen.login;

import facein.vidandau.com.feeds.base.BasePresenter;

public interface LoginPresenter extends BasePresenter {
    void doLogin();
}
