/*
 * Reports the outcome of a Facebook login with a short toast in the presenter's view context:
 * success and error each show a message, while a cancel shows nothing.
 */
package facein.vidandau.com.feeds.screen.login;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class LoginCallback implements FacebookCallback<LoginResult> {
    /**
     * Supplies the context for the toasts.
     */
    final LoginPresenterImpl presenter;

    LoginCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        Toast.makeText(presenter.getViewContext(), "Login Success", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException e) {
        Toast.makeText(presenter.getViewContext(), "Login Fail", Toast.LENGTH_SHORT).show();
    }
}
