/*
 * Looks up the required category list view in the activity's layout and assigns it to
 * lvFacebookCategory when bind runs; unbind sets the field back to null so the activity keeps no
 * reference to the view.
 */
package facein.vidandau.com.feeds.screen.facebookdetail;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import facein.vidandau.com.feeds.R;

// Generated code from Butter Knife. Do not modify!
public class FacebookDetailActivity$$ViewBinder<T extends facein.vidandau.com.feeds.screen.facebookdetail.FacebookDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.lvFacebookCategory, "field 'lvFacebookCategory'");
    target.lvFacebookCategory = finder.castView(view, R.id.lvFacebookCategory, "field 'lvFacebookCategory'");
  }

  @Override public void unbind(T target) {
    target.lvFacebookCategory = null;
  }
}
