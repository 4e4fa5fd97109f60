package app.ui;

import android.util.Log;

import com.news.vokal.SplashActivity;

import app.prefs.AppPreferences;
import d.a.a.a.a_2;
import d.a.a.a.c_2;
import d.a.a.a.d_2;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class InstallReferrerListener implements c_2 {

    public final SplashActivity splashActivity;
    public final a_2 referrerClient;

    @Override
    public void a(int responseCode) {
        // Only response code 0 stores the referrer. Every other code is ignored.
        switch (responseCode) {
            case 0:
                try {
                    d_2 response = referrerClient.a();
                    // getInstance runs before the static editor is used. Keep this order.
                    AppPreferences.getInstance(splashActivity);
                    String referrer = response.a.getString("install_referrer");
                    // Saved under the "referrer" key. commit() writes synchronously before the log
                    // reads it back.
                    AppPreferences.editor.putString("referrer", referrer);
                    AppPreferences.editor.commit();
                    Log.e("getInstallReferrer",AppPreferences.getInstance(splashActivity).getReferrer());
                    long referrerClickTime = response.a.getLong("referrer_click_timestamp_seconds");
                    long appInstallTime = response.a.getLong("install_begin_timestamp_seconds");
                    boolean instantExperienceLaunched = response.a.getBoolean("google_play_instant");
                } catch (Exception e) {
                }

                break;
        }
    }

    @Override
    public void a() {

    }

}
