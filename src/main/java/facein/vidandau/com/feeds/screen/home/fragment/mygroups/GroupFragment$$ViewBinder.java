/*
 * Binds GroupFragment's group list, login button, refresh layout and banner ad view by resource
 * id, and forwards list item clicks to the fragment's doItemClick. Each lookup is required, so a
 * missing or wrongly typed view makes bind fail.
 */
package facein.vidandau.com.feeds.screen.home.fragment.mygroups;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import facein.vidandau.com.feeds.R;

public class GroupFragment$$ViewBinder<T extends GroupFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view found here serves both as the list field and as the target of the click listener
    // below.
    view = finder.findRequiredView(source, R.id.rc_video_list, "field 'lvGroups' and method 'doItemClick'");
    target.lvGroups = finder.castView(view, R.id.rc_video_list, "field 'lvGroups'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the clicked row's position is passed on; the fragment resolves the item from its
          // adapter.
          target.doItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.login_button, "field 'btLogin'");
    target.btLogin = finder.castView(view, R.id.login_button, "field 'btLogin'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
  }

  /**
   * Clears the view fields; the click listener set in bind stays on the ListView itself.
   */
  @Override public void unbind(T target) {
    target.lvGroups = null;
    target.btLogin = null;
    target.swipeRefreshLayout = null;
    target.mAdView = null;
  }
}
