// Stands in for the Facebook login's result callback (the anonymous CallbackManagerImpl.Callback that
// LoginManager.registerCallback registers, LoginManager$1 in the SDK): hands the result registered under the Login
// request code to the login manager for the app's callback.
package com.facebook.login;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

public class LoginManagerCallback implements CallbackManagerImpl.Callback {

    public final LoginManager loginManager;
    public final FacebookCallback<LoginResult> callback;

    public LoginManagerCallback(LoginManager loginManager, FacebookCallback<LoginResult> callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        loginManager.onActivityResult(resultCode, data, callback);
    }
}
