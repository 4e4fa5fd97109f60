// Stands in for the Facebook login manager: starts the login for a result under the Login request code and turns
// the result Intent into a login result. Whoever plays the Facebook login screen (a run or a test) answers with
// resultIntent(...).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {

    private static LoginManager instance;

    /** Starts activities for a result from an Activity. */
    public static class ActivityStartActivityDelegate {

        public final Activity activity;

        public ActivityStartActivityDelegate(Activity activity) {
            this.activity = activity;
        }
    }

    /** The shared login manager. */
    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Whether permission is a publish or manage permission. */
    public static boolean isPublishPermission(String permission) {
        // The SDK also counts a few fixed names, such as ads_management, that this prefix test
        // misses.
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage"));
    }

    /** A login request for the permissions. */
    public LoginClient.Request createLoginRequest(Collection<String> permissions) {
        return new LoginClient.Request(permissions);
    }

    /** Starts the login screen for a result under the Login request code. */
    public void startLogin(ActivityStartActivityDelegate startActivityDelegate, LoginClient.Request request) {
        Intent intent = new Intent("com.facebook.login.LOGIN");
        intent.putStringArrayListExtra("permissions", request.permissions);
        startActivityDelegate.activity.startActivityForResult(intent,
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    /** The login result Intent for an account: its access token and profile fields. */
    public static Intent resultIntent(String accessToken, String id, String firstName, String lastName, String email) {
        Intent data = new Intent();
        data.putExtra("access_token", accessToken);
        data.putExtra("id", id);
        data.putExtra("first_name", firstName);
        data.putExtra("last_name", lastName);
        data.putExtra("email", email);
        return data;
    }

    /** Reports the login result to callback: cancelled, failed without a token, or the new access token. */
    public void onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return;
        }
        if (data == null || data.getStringExtra("access_token") == null) {
            callback.onError(new FacebookException("Login failed: no access token in the result"));
            return;
        }
        Bundle profile = new Bundle(data.getExtras());
        profile.remove("access_token");
        AccessToken accessToken = new AccessToken(data.getStringExtra("access_token"), profile);
        // Set directly; the SDK's setCurrentAccessToken also caches the token and broadcasts the
        // change.
        AccessToken.current = accessToken;
        callback.onSuccess(new LoginResult(accessToken));
    }
}
