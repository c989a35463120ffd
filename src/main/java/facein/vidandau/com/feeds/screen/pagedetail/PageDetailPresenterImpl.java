package facein.vidandau.com.feeds.screen.pagedetail;

import com.facebook.AccessToken;

import facein.vidandau.com.feeds.base.BasePresenterImpl;
import facein.vidandau.com.feeds.rest.dto.RestUtils;

/**
 * Holds no anonymous class: its callback is the separate class PageDetailPresenterImpl$1.
 */
public class PageDetailPresenterImpl extends BasePresenterImpl<PageDetailView> implements PageDetailPresenter {

    public PageDetailPresenterImpl(PageDetailView view) {
        super(view);
    }

    @Override
    public void loadData(String pageId) {
        RestUtils.getFacebookApi().getVideoList(pageId, AccessToken.getCurrentAccessToken().getToken())
                .enqueue(new PageDetailPresenterImpl$1(this));
    }
}
