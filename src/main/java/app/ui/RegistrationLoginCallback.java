package app.ui;

import com.facebook.login.v;
import com.news.vokal.RegistrationActivity;

import d.e.k_2;
import d.e.m;

import lombok.RequiredArgsConstructor;

/**
 * Holds the registration activity; a successful login goes on to the Facebook profile request.
 */
@RequiredArgsConstructor
public class RegistrationLoginCallback implements k_2<v> {

    public final RegistrationActivity registrationActivity;

    @Override
    public void onSuccess(v loginResult) {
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
    public void onError(m error) {
        error.printStackTrace();
        onCancel();
    }
}
