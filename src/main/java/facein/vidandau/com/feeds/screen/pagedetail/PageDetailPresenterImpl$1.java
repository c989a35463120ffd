package facein.vidandau.com.feeds.screen.pagedetail;

import android.util.Log;

import facein.vidandau.com.feeds.rest.dto.ResponseDTO;
import facein.vidandau.com.feeds.rest.dto.Video;
import facein.vidandau.com.feeds.screen.common.adapter.VideoListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PageDetailPresenterImpl$1 implements Callback<ResponseDTO<Video>> {
  final PageDetailPresenterImpl presenter;

  PageDetailPresenterImpl$1(PageDetailPresenterImpl presenter) {
    this.presenter = presenter;
  }

  /**
   * A null response or null body is dropped with nothing shown to the view.
   */
  public void onResponse(Call<ResponseDTO<Video>> call, Response<ResponseDTO<Video>> response) {
    if (response != null && response.body() != null) {
      // A null list and an empty list both show the no-video message instead of an adapter.
      if (response.body().getData() == null || response.body().getData().size() == 0) {
        ((PageDetailView) this.presenter.getView()).showMessage("No Video In This Page :(");
      } else {
        ((PageDetailView) this.presenter.getView()).loadVideoList(
            new VideoListAdapter(this.presenter.getViewContext(), response.body().getData())
        );
      }
    }
  }

  /**
   * Failures are logged and the view shows a message.
   */
  public void onFailure(Call<ResponseDTO<Video>> call, Throwable t) {
    Log.e("@@@","Video Size: "+t.getMessage()) ;
    ((PageDetailView) this.presenter.getView()).showMessage("Loading Fail");
  }
}
