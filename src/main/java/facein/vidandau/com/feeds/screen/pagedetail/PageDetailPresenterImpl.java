/*
 * loadData asks the Graph API for the id's videos with the current Facebook token and reports back
 * to the view. A failure or an empty list gets a message; a non-empty list gets an adapter.
 */
package facein.vidandau.com.feeds.screen.pagedetail;

import android.util.Log;

import com.facebook.AccessToken;

import facein.vidandau.com.feeds.base.BasePresenterImpl;
import facein.vidandau.com.feeds.rest.dto.ResponseDTO;
import facein.vidandau.com.feeds.rest.dto.RestUtils;
import facein.vidandau.com.feeds.rest.dto.Video;
import facein.vidandau.com.feeds.screen.common.adapter.VideoListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PageDetailPresenterImpl extends BasePresenterImpl<PageDetailView> implements PageDetailPresenter {

    public PageDetailPresenterImpl(PageDetailView view) {
        super(view);
    }

    @Override
    public void loadData(String pageId) {
        // enqueue runs the request in the background, and Retrofit on Android calls back on the
        // main thread, where the view may be updated.
        RestUtils.getFacebookApi().getVideoList(pageId, AccessToken.getCurrentAccessToken().getToken())
                .enqueue(new Callback<ResponseDTO<Video>>() {
                    /**
                     * A null response or null body is dropped with nothing shown to the view.
                     */
                    @Override
                    public void onResponse(Call<ResponseDTO<Video>> call, Response<ResponseDTO<Video>> response) {
                        // Retrofit gives an HTTP error answer a null body, so it also ends here
                        // with nothing shown, not in onFailure.
                        if (response != null && response.body() != null) {
                            // A null list and an empty list both show the no-video message
                            // instead of an adapter.
                            if (response.body().getData() == null || response.body().getData().size() == 0) {
                                getView().showMessage("No Video In This Page :(");
                            } else {
                                // The adapter gets the view's Context, which is the activity, and
                                // the parsed list itself.
                                getView().loadVideoList(
                                        new VideoListAdapter(getViewContext(), response.body().getData())
                                );
                            }
                        }
                    }

                    /**
                     * Failures are logged and the view shows a message.
                     */
                    @Override
                    public void onFailure(Call<ResponseDTO<Video>> call, Throwable t) {
                        Log.e("@@@","Video Size: "+t.getMessage()) ;
                        // onFailure covers network errors and answers that could not be parsed.
                        getView().showMessage("Loading Fail");
                    }
                });
    }
}
