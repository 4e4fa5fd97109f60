/*
 * Ends the registration network request. Both outcomes close the activity's own progress dialog;
 * failure also closes the shared dialog and shows a "Network Error" toast, so the user stays on
 * the registration screen. Success opens MainActivity and finishes registration.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.news.vokal.MainActivity;
import com.news.vokal.RegistrationActivity;

import app.network.TypedCallback;
import app.share.ShareHelper;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class RegistrationCallback implements TypedCallback<String> {

    public final RegistrationActivity registrationActivity;

    @Override
    public void onError(int errorCode) {
        ShareHelper.dismissProgressDialog();
        registrationActivity.progressDialog.dismiss();
        Toast.makeText(registrationActivity, "Network Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        registrationActivity.progressDialog.dismiss();
        Intent intent = new Intent(registrationActivity, MainActivity.class);
        registrationActivity.startActivity(intent);
        // Finishing removes registration from the back stack, so Back from MainActivity does not
        // return to it.
        registrationActivity.finish();
    }
}
