/*
 * Receives the setup result of the Play install referrer client for the splash screen. On an OK
 * response it reads the referrer details, stores the raw install_referrer string in the app
 * preferences under "referrer", commits it and logs the stored value back. Any other response
 * code, or any exception while reading the details, leaves the preferences untouched, and a
 * service disconnect does nothing.
 */
package app.ui;

import android.util.Log;

import com.news.vokal.SplashActivity;

import app.prefs.AppPreferences;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class InstallReferrerListener implements InstallReferrerStateListener {

    public final SplashActivity splashActivity;
    public final InstallReferrerClient referrerClient;

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    ReferrerDetails response = referrerClient.getInstallReferrer();
                    // getInstance is called before the static editor is used, and again below to
                    // read the stored referrer back for the log.
                    AppPreferences.getInstance(splashActivity);
                    String referrer = response.mOriginalBundle.getString("install_referrer");
                    AppPreferences.editor.putString("referrer", referrer);
                    AppPreferences.editor.commit();
                    Log.e("getInstallReferrer",AppPreferences.getInstance(splashActivity).getReferrer());
                    long referrerClickTime = response.mOriginalBundle.getLong("referrer_click_timestamp_seconds");
                    long appInstallTime = response.mOriginalBundle.getLong("install_begin_timestamp_seconds");
                    boolean instantExperienceLaunched = response.mOriginalBundle.getBoolean("google_play_instant");
                } catch (Exception e) {
                }

                break;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {

    }

}
