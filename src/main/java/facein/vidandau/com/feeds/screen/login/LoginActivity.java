/*
 * Shows the Facebook login button. After super.onCreate has bound the button and made the
 * presenter, doLogin registers the callback on it. onActivityResult feeds this activity's
 * CallbackManager, through which the login outcome reaches that callback.
 */
package facein.vidandau.com.feeds.screen.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;

import butterknife.Bind;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.base.BaseActivity;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @Bind(R.id.login_button)
    LoginButton loginButton;

    /**
     * Made with the activity, so the button and onActivityResult share one manager.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, where the presenter is made and loginButton is bound.
        getPresenter().doLogin();
    }

    @Override
    public LoginPresenter onCreatePresenter() {
        return new LoginPresenterImpl(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public LoginButton getLoginButton() {
        return loginButton;
    }

    @Override
    public CallbackManager getCallbackManager() {
        return callbackManager;
    }
}
