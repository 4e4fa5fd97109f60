/*
 * Ends the splash screen's network request. Dismissing the dialog and showing the error toast
 * happen only while the activity is not finishing. Success always starts MainActivity and finishes
 * the splash screen, whether or not it was already finishing.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.news.vokal.MainActivity;
import com.news.vokal.SplashActivity;

import app.network.TypedCallback;
import app.share.ShareHelper;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class SplashCallback implements TypedCallback<String> {

    public final SplashActivity splashActivity;

    @Override
    public void onError(int errorCode) {
        // The check keeps the toast and the dialog call away from an activity that is already
        // closing.
        if (!splashActivity.isFinishing()){
            ShareHelper.dismissProgressDialog();
            Toast.makeText(splashActivity, "Network Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(String result) {
        if (!splashActivity.isFinishing()){
        ShareHelper.dismissProgressDialog();

        }
        // This runs outside the isFinishing check, so MainActivity starts on every success.
        Intent intent = new Intent(splashActivity, MainActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }
}
