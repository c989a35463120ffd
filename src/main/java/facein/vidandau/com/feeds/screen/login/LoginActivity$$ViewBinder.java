/*
 * Binds LoginActivity's loginButton field to the view with id login_button, failing with the field
 * description if that view is missing; unbind clears the field again.
 */
package facein.vidandau.com.feeds.screen.login;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.login.widget.LoginButton;

import facein.vidandau.com.feeds.R;

public class LoginActivity$$ViewBinder<T extends facein.vidandau.com.feeds.screen.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
  }

  @Override
  public void unbind(T target) {
    target.loginButton = null;
  }
}
