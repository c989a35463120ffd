package facein.vidandau.com.feeds.screen.login;

import facein.vidandau.com.feeds.base.BasePresenterImpl;

public class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {

    public LoginPresenterImpl(LoginView view) {
        super(view);
    }

    /**
     * Only registers LoginCallback; the login starts when the user taps the button.
     */
    @Override
    public void doLogin() {
        getView().getLoginButton().registerCallback(getView().getCallbackManager(), new LoginCallback(this));
    }
}
