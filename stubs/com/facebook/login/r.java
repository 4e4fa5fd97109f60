// Stands in for the Facebook login's result callback (names in the code: com.facebook.login.r): hands the
// result registered under the Login request code to the login manager for the app's callback.
package com.facebook.login;

import android.content.Intent;

import com.facebook.internal.d_2;

import com.facebook.FacebookCallback;

public class r implements d_2.a_2 {

    public final t loginManager;
    public final FacebookCallback<LoginResult> callback;

    public r(t loginManager, FacebookCallback<LoginResult> callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public void a(int resultCode, Intent data) {
        loginManager.a(resultCode, data, callback);
    }
}
