/*
 * Builds a fixed, in-memory list of four category entries, each an icon resource and a label, and
 * sends it to the view wrapped in an adapter. Nothing is fetched, and loadData calls the view
 * once, synchronously, on each invocation.
 */
package facein.vidandau.com.feeds.screen.facebookdetail;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.base.BasePresenterImpl;
import facein.vidandau.com.feeds.screen.common.adapter.FacebookCategoryAdapter;
import facein.vidandau.com.feeds.screen.common.model.FacebookCategory;

import java.util.ArrayList;
import java.util.List;

public class FacebookDetailPresenterImpl extends BasePresenterImpl<FacebookDetailView> implements FacebookDetailPresenter {

    public FacebookDetailPresenterImpl(FacebookDetailView view) {
        super(view);
    }

    @Override
    public void loadData() {
        // A new list is built on each call, so calling loadData again produces a fresh adapter
        // rather than adding to the old entries.
        List<FacebookCategory> facebookCategories = new ArrayList<>();
        facebookCategories.add(new FacebookCategory(R.drawable.com_facebook_profile_picture_blank_square, "My Uploaded Videos"));
        facebookCategories.add(new FacebookCategory(R.drawable.com_facebook_button_like_background, "My Tagged Videos"));
        facebookCategories.add(new FacebookCategory(R.drawable.com_facebook_profile_picture_blank_square, "Page Videos"));
        facebookCategories.add(new FacebookCategory(R.drawable.com_facebook_profile_picture_blank_square, "Brower Mode"));
        // This needs an attached view, because getView and getViewContext come from the base
        // presenter.
        getView().showListView(new FacebookCategoryAdapter(getViewContext(), facebookCategories));
    }
}
