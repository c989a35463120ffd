/*
 * Fetches groups through the REST API with the current access token and hands them to the view as
 * a GroupAdapter. A failed call switches the view to the login flow, and a successful login
 * reloads the host view.
 */
package facein.vidandau.com.feeds.screen.home.fragment.mygroups;

import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import facein.vidandau.com.feeds.base.BasePresenterImpl;
import facein.vidandau.com.feeds.rest.dto.Group;
import facein.vidandau.com.feeds.rest.dto.ResponseDTO;
import facein.vidandau.com.feeds.rest.dto.RestUtils;
import facein.vidandau.com.feeds.screen.common.adapter.GroupAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupPresenterImpl extends BasePresenterImpl<GroupView> implements GroupPresenter {

    public GroupPresenterImpl(GroupView view) {
        super(view);
    }

    @Override
    public void loadData() {
        RestUtils.getFacebookApi().getGroups(AccessToken.getCurrentAccessToken().getToken()).enqueue(
                new Callback<ResponseDTO<Group>>() {
                    @Override
                    public void onResponse(Call<ResponseDTO<Group>> call, Response<ResponseDTO<Group>> response) {
                        // Stopped first so the spinner clears even when the body or its data is
                        // missing; in that case nothing else happens.
                        getView().stopRefreshing();
                        if (response != null && response.body() != null && response.body().getData() != null) {
                            GroupAdapter adapter = new GroupAdapter(getViewContext(), response.body().getData());
                            getView().loadPageList(adapter);
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseDTO<Group>> call, Throwable t) {
                        getView().stopRefreshing();
                        // Here a failed call, not an empty response, is what brings back the login
                        // button; the hot-video presenter does the reverse.
                        doLogin();
                    }
                });
    }

    @Override
    public void doLogin() {
        getView().getLoginButton().setVisibility(View.VISIBLE);
        // The callback is registered again on each call. On success it only reloads the view, and
        // on cancel it does nothing.
        getView().getLoginButton().registerCallback(getView().getCallbackManager(), new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getView().reloadView();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(getViewContext(), "Login Fail", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
