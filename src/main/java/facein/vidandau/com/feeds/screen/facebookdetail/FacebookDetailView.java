/*
 * View contract for the category screen: the presenter supplies a finished adapter, and the view
 * only displays it.
 */
package facein.vidandau.com.feeds.screen.facebookdetail;

import facein.vidandau.com.feeds.base.BaseView;
import facein.vidandau.com.feeds.screen.common.adapter.FacebookCategoryAdapter;

public interface FacebookDetailView extends BaseView<FacebookDetailPresenter> {
    void showListView(FacebookCategoryAdapter facebookCategoryAdapter);
}
