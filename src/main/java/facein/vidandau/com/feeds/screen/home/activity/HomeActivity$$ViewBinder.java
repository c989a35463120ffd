/*
 * Finds the tab strip and the view pager in the home layout and assigns them to the activity's
 * smartTabLayout and viewPager fields; unbind sets both back to null. The field names in the
 * description strings are used only in the error raised when a required id is missing from the
 * layout.
 */
package facein.vidandau.com.feeds.screen.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import facein.vidandau.com.feeds.R;

// Generated code from Butter Knife. Do not modify!
public class HomeActivity$$ViewBinder<T extends facein.vidandau.com.feeds.screen.home.activity.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two lookups are independent, and either one fails on its own if its id is absent.
    view = finder.findRequiredView(source, R.id.activity_home_viewPagerTab, "field 'smartTabLayout'");
    target.smartTabLayout = finder.<SmartTabLayout>castView(view, R.id.activity_home_viewPagerTab, "field 'smartTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewPager'");
  }

  /**
   * Both fields are cleared so the activity holds no references to the inflated views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.smartTabLayout = null;
    target.viewPager = null;
  }
}
