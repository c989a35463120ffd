/*
 * Shows a list of category entries. After the base creation step, the activity asks its presenter
 * to load data. The presenter returns a ready adapter through showListView, which the activity
 * attaches to its bound list.
 */
package facein.vidandau.com.feeds.screen.facebookdetail;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.base.BaseActivity;
import facein.vidandau.com.feeds.screen.common.adapter.FacebookCategoryAdapter;

public class FacebookDetailActivity extends BaseActivity<FacebookDetailPresenter> implements FacebookDetailView {


    @Bind(R.id.lvFacebookCategory)
    ListView lvFacebookCategory;

    protected int getLayoutId() {
        return R.layout.activity_facebook_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate because showListView uses lvFacebookCategory, so the
        // presenter must exist and the list must already be bound when loading starts.
        getPresenter().loadData();
    }

    @Override
    public FacebookDetailPresenter onCreatePresenter() {
        // The activity passes itself as the view, so the presenter's results come back through
        // showListView.
        return new FacebookDetailPresenterImpl(this);
    }

    @Override
    public void showListView(FacebookCategoryAdapter facebookCategoryAdapter) {
        lvFacebookCategory.setAdapter(facebookCategoryAdapter);
    }
}
