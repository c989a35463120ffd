/*
 * Binds the four views of the hot-video layout into HotListFragment's fields by resource id, and
 * clears them again on unbind. bind must run on the inflated view before any field is used. Each
 * lookup is required, so a missing or wrongly typed view makes bind fail.
 */
package facein.vidandau.com.feeds.screen.home.fragment.hotvideo;

import android.view.View;

import butterknife.ButterKnife;

public class HotListFragment$$ViewBinder<T extends HotListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, facein.vidandau.com.feeds.R.id.rc_video_list, "field 'rvVideoList'");
    target.rvVideoList = finder.castView(view, facein.vidandau.com.feeds.R.id.rc_video_list, "field 'rvVideoList'");
    view = finder.findRequiredView(source, facein.vidandau.com.feeds.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, facein.vidandau.com.feeds.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, facein.vidandau.com.feeds.R.id.login_button, "field 'btLogin'");
    target.btLogin = finder.castView(view, facein.vidandau.com.feeds.R.id.login_button, "field 'btLogin'");
    view = finder.findRequiredView(source, facein.vidandau.com.feeds.R.id.contentLoading, "field 'progressBar'");
    target.progressBar = finder.castView(view, facein.vidandau.com.feeds.R.id.contentLoading, "field 'progressBar'");
  }

  /**
   * Nulls every bound field so the fragment keeps no views after its layout is torn down; the
   * fields must be bound again before any use.
   */
  @Override public void unbind(T target) {
    target.rvVideoList = null;
    target.swipeRefreshLayout = null;
    target.btLogin = null;
    target.progressBar = null;
  }
}
