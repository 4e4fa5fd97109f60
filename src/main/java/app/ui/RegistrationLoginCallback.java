package app.ui;

import com.facebook.login.LoginResult;
import com.news.vokal.RegistrationActivity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import lombok.RequiredArgsConstructor;

/**
 * Holds the registration activity; a successful login goes on to the Facebook profile request.
 */
@RequiredArgsConstructor
public class RegistrationLoginCallback implements FacebookCallback<LoginResult> {

    public final RegistrationActivity registrationActivity;

    @Override
    public void onSuccess(LoginResult loginResult) {
        RegistrationActivity.requestFacebookProfile(registrationActivity, loginResult.getAccessToken());
    }

    /**
     * Cancel and error end the attempt: the loading dialog goes if it is up, and the buttons stay.
     */
    @Override
    public void onCancel() {
        if (registrationActivity.progressDialog.isShowing()) {
            registrationActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onError(FacebookException error) {
        error.printStackTrace();
        onCancel();
    }
}
