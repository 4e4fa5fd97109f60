/*
 * Shows the splash layout at launch and routes the user onward. After a 3000 ms delay, and only if
 * the device is online, a stored user id of "0" or empty opens RegistrationActivity. Any other id
 * shows a progress dialog and sends the app-launch request, whose result goes to SplashCallback.
 * It also starts an install-referrer connection handled by InstallReferrerListener. Whatever the
 * connectivity, it then runs a day-of-year check that deletes the cache directory when more than
 * one day has passed and the stored AppCachedValue is nonzero. The last-used day is kept under the
 * key AppLastUsedDay in AppPreferences.preferences.
 */
package com.news.vokal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.google.firebase.iid.FirebaseInstanceId;

import app.ui.InstallReferrerListener;
import app.ui.SplashCallback;
import app.loading.ConnectivityHelper;
import app.network.AppLaunchApi;
import app.prefs.AppPreferences;
import app.share.ShareHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        String token = FirebaseInstanceId.getInstance().getToken();
        Log.e("", "Firebase Token"+token);

        // The dialog is created up front so the delayed branch below can show it with
        // showProgressDialog before the launch request starts.
        ShareHelper.createProgressDialog(this);

        final InstallReferrerClient referrerClient = new InstallReferrerClientImpl(this);
        // The client is handed to its own listener as well as being connected, so the listener
        // works with the same connection.
        referrerClient.startConnection(new InstallReferrerListener(this, referrerClient));

        if (ConnectivityHelper.getInstance().isConnected(this)) {
            // The lambda runs 3000 ms later on the looper of the thread running onCreate, so the
            // user id is read at that point, not now.
            new Handler().postDelayed(() -> {
                final String userId = AppPreferences.getInstance(SplashActivity.this).getUserId();
                // Both "0" and the empty string count as having no registered user.
                if(userId.equals("0") || userId.equals("")) {
                    startActivity(new Intent(SplashActivity.this, RegistrationActivity.class));
                    finish();
                } else {
                    ShareHelper.showProgressDialog(SplashActivity.this);
                    AppLaunchApi appLaunchApi = new AppLaunchApi();
                    // User id, OTP and language id are read fresh from preferences, and the
                    // response is handled by SplashCallback, not by this method.
                    appLaunchApi.fetchAppLaunch(AppPreferences.getInstance(SplashActivity.this).getUserId()
                            , AppPreferences.getInstance(SplashActivity.this).getOtp()
                            , AppPreferences.getInstance(SplashActivity.this).getLanguageId()
                            , new SplashCallback(SplashActivity.this));
                }
            }, 3000);

        } else {
            // When offline, only the toast appears and no navigation is scheduled, so the splash
            // screen stays up.
            Toast.makeText(SplashActivity.this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }

        // Clear the cache once more than a day has passed since the app was last used
        ShareHelper shareHelper = ShareHelper.getInstance();
        AppPreferences appPreferences = AppPreferences.getInstance(this);
        // Day of the year, from 1 to 365 or 366. Comparing these plain numbers only works because
        // the wrap into a new year is handled below.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        SharedPreferences preferences = AppPreferences.preferences;
        int lastUsedDay;
        if (preferences != null) {
            // With no stored day, lastUsedDay equals today, so a first launch takes the same-day
            // branch and just records today.
            lastUsedDay = preferences.getInt("AppLastUsedDay", today);
        } else {
            lastUsedDay = today;
        }
        SharedPreferences.Editor editor;
        // On the same day, the unchanged stored day is written back and the cache is left alone.
        if (today == lastUsedDay) {
            preferences = AppPreferences.preferences;
            if (preferences == null) {
                return;
            }
            editor = preferences.edit().putInt("AppLastUsedDay", lastUsedDay);
        } else {
            // A stored day later in the year than today is a day of the year before.
            int idleDays = today > lastUsedDay ? today - lastUsedDay
                    : today - lastUsedDay + (new GregorianCalendar().isLeapYear(Calendar.getInstance().get(Calendar.YEAR) - 1) ? 366 : 365);
            // Example: last used on day 364 of a non-leap year and opened on day 3 gives 3 - 364 +
            // 365 = 4 idle days. The leap check uses the previous year because that is the year
            // the stored day belongs to. Returning here leaves the stored day untouched, so the
            // next launch still counts from the older day. An AppCachedValue of 0 turns cleanup
            // off.
            if (Integer.parseInt(appPreferences.getString("AppCachedValue", "0")) == 0 || idleDays <= 1) {
                return;
            }
            try {
                // Any exception from deleting the cache directory is swallowed, so the method
                // still goes on to record today.
                shareHelper.deleteRecursive(getCacheDir());
            } catch (Exception e) {
                // cache cleanup is best effort
            }
            preferences = AppPreferences.preferences;
            if (preferences == null) {
                return;
            }
            // Today is stored only after a cleanup attempt, which restarts the idle count.
            editor = preferences.edit().putInt("AppLastUsedDay", today);
        }
        // commit writes synchronously. The early returns above skip it, so nothing is saved on
        // those paths.
        editor.commit();
    }
}
