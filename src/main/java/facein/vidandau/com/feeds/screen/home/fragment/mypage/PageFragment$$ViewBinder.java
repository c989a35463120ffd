/*
 * Connects a PageFragment to its inflated layout: bind looks up each required view by id, casts it
 * to the field's type and stores it on the fragment, and routes list row clicks to the fragment's
 * doItemClick with the row position. unbind clears the same four fields, so the fragment holds no
 * view references afterwards and must be bound again before they are used.
 */
package facein.vidandau.com.feeds.screen.home.fragment.mypage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.ads.AdView;

import facein.vidandau.com.feeds.R;

public class PageFragment$$ViewBinder<T extends facein.vidandau.com.feeds.screen.home.fragment.mypage.PageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rc_video_list, "field 'lvGroups' and method 'doItemClick'");
    target.lvGroups = finder.castView(view, R.id.rc_video_list, "field 'lvGroups'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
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

  @Override
  public void unbind(T target) {
    target.lvGroups = null;
    target.btLogin = null;
    target.swipeRefreshLayout = null;
    target.mAdView = null;
  }
}
