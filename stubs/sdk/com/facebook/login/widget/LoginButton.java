// Stand-in for Facebook SDK's LoginButton: a tap starts Facebook's login for a result; the
// result, handed to the CallbackManager, reaches the registered callback. It signs no one in
// by itself: the token must come back in the result's "access_token" extra.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button implements View.OnClickListener {

    public static final int REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String EXTRA_TOKEN = "access_token";
    public static final String EXTRA_PERMISSIONS = "permissions";

    private List<String> readPermissions = new ArrayList<>();

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Log in with Facebook");
        setOnClickListener(this);
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions = permissions;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(EXTRA_TOKEN) != null) {
                    // The token here holds only the string, whereas the SDK's AccessToken also
                    // carries user id, permissions and expiry.
                    AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN));
                    AccessToken.setCurrentAccessToken(token);
                    callback.onSuccess(new LoginResult(token));
                } else {
                    callback.onError(new FacebookException("Login failed"));
                }
            }
        });
    }

    /**
     * A tap starts login even when a token is already current, whereas the SDK's button offers log
     * out once signed in.
     */
    @Override
    public void onClick(View v) {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(readPermissions));
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
}
