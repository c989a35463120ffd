/*
 * Fetches the video list of one page at a time through the REST API, using the current access
 * token, and hands it to the view as an adapter. When the response has no body, it falls back to
 * the login flow. Pages are taken in turn from Constants.pages through a static index that every
 * presenter instance shares.
 */
package facein.vidandau.com.feeds.screen.home.fragment.hotvideo;

import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import facein.vidandau.com.feeds.base.BasePresenterImpl;
import facein.vidandau.com.feeds.common.Constants;
import facein.vidandau.com.feeds.rest.dto.ResponseDTO;
import facein.vidandau.com.feeds.rest.dto.RestUtils;
import facein.vidandau.com.feeds.rest.dto.Video;
import facein.vidandau.com.feeds.screen.common.adapter.VideoListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotListPresenterImpl extends BasePresenterImpl<HotListView> implements HotListPresenter {

    // Index into Constants.pages; advances on every load and wraps around
    public static int position = -1;

    public HotListPresenterImpl(HotListView view) {
        super(view);
    }

    @Override
    public void loadData() {
        // Example with three pages: the first call moves -1 to 0, the next calls give 1 and 2, and
        // the fourth reaches 3 and resets to 0.
        position++;
        if (position == Constants.pages.length) {
            position = 0;
        }
        RestUtils.getFacebookApi().getVideoList(Constants.pages[position], AccessToken.getCurrentAccessToken().getToken()).enqueue(
                new Callback<ResponseDTO<Video>>() {
                    @Override
                    public void onResponse(Call<ResponseDTO<Video>> call, Response<ResponseDTO<Video>> response) {
                        // Called before the checks so the spinner stops whatever the response
                        // holds.
                        getView().stopRefreshing();
                        // Without a context or a body no adapter is built, and the login button is
                        // shown instead.
                        if (getViewContext() != null && response != null && response.body() != null) {
                            VideoListAdapter adapter = new VideoListAdapter(getViewContext(), response.body().getData());
                            getView().loadVideoList(adapter);
                        } else {
                            doLogin();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDTO<Video>> call, Throwable t) {
                        // A network failure only stops the indicators; unlike an empty response,
                        // it does not start login.
                        getView().stopRefreshing();
                    }
                });
    }

    @Override
    public void doLogin() {
        // Shows the button and registers its login result callback with the view's
        // CallbackManager; a successful login reloads the host view.
        getView().getLoginButton().setVisibility(View.VISIBLE);
        getView().getLoginButton().registerCallback(getView().getCallbackManager(), new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Toast.makeText(getViewContext(), "Successful", Toast.LENGTH_SHORT).show();
                getView().reloadView();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(getViewContext(), "Login Fail!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
