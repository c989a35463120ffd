/*
 * Fetches the user's liked pages and managed groups through the Facebook REST API and feeds them
 * to the PageView, falling back to login on failure. loadData reads the current access token,
 * builds an adapter from the likes and passes it to loadPageList, whose view side then calls
 * loadManagedPage. A network failure in either request stops the refresh spinner and shows the
 * login button via doLogin.
 */
package facein.vidandau.com.feeds.screen.home.fragment.mypage;

import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import facein.vidandau.com.feeds.base.BasePresenterImpl;
import facein.vidandau.com.feeds.rest.dto.Group;
import facein.vidandau.com.feeds.rest.dto.LikeDTO;
import facein.vidandau.com.feeds.rest.dto.ResponseDTO;
import facein.vidandau.com.feeds.rest.dto.RestUtils;
import facein.vidandau.com.feeds.screen.common.adapter.PageListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagePresenterImpl extends BasePresenterImpl<PageView> implements PagePresenter {

    public PagePresenterImpl(PageView view) {
        super(view);
    }

    @Override
    public void loadData() {
        // Requires a current access token, since getToken is called on it directly; the fragment
        // calls this only in its branch where a token exists.
        RestUtils.getFacebookApi().getPages(AccessToken.getCurrentAccessToken().getToken()).enqueue(
                new Callback<LikeDTO>() {
                    @Override
                    public void onResponse(Call<LikeDTO> call, Response<LikeDTO> response) {
                        // The spinner stops before the checks, so it also stops on an empty or
                        // unusable reply; the list is replaced only when a context, a body and
                        // likes are all present.
                        getView().stopRefreshing();
                        if (getViewContext() != null && response != null && response.body() != null) {
                            if (response.body().getLikes() != null) {
                                PageListAdapter adapter = new PageListAdapter(getViewContext(),
                                        response.body().getLikes().getData());
                                getView().loadPageList(adapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LikeDTO> call, Throwable t) {
                        getView().stopRefreshing();
                        doLogin();
                    }
                }
        );
    }

    @Override
    public void loadManagedPage() {
        RestUtils.getFacebookApi().getGroups(AccessToken.getCurrentAccessToken().getToken()).enqueue(
                new Callback<ResponseDTO<Group>>() {
                    @Override
                    public void onResponse(Call<ResponseDTO<Group>> call, Response<ResponseDTO<Group>> response) {
                        // Unlike loadData, a successful reply does not stop refreshing; groups are
                        // appended only when data is present.
                        if (response != null && response.body() != null && response.body().getData() != null) {
                            getView().addMoreManagedPage(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDTO<Group>> call, Throwable t) {
                        getView().stopRefreshing();
                        doLogin();
                    }
                }
        );
    }

    @Override
    public void doLogin() {
        // Shows the login button and attaches the callback through the host's callback manager; a
        // successful login makes the view reload, a cancel does nothing and an error shows a short
        // toast.
        getView().getLoginButton().setVisibility(View.VISIBLE);
        getView().getLoginButton().registerCallback(
                getView().getCallbackManager(),
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        getView().reloadView();
                    }
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException e) {
                        Toast.makeText(getViewContext(), "Login Fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
