/*
 * Covers how the push token reaches storage and the backend. The service's onNewToken and
 * MainActivity's start both write the token into two preference files, and the registration screen
 * sends the stored value with its Login request. The expected token is the one the Firebase
 * instance id returns in this environment, read once in setUp.
 */
package com.news.vokal.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.news.vokal.MainActivity;
import com.news.vokal.RegistrationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.prefs.AppPreferences;
import app.state.AppState;
import backend.BackendServer;
import testing.Host;

/** A new push token is saved under both keys, refreshed by MainActivity and sent with the login. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    private BackendServer server;
    private Application app;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
        app = RuntimeEnvironment.getApplication();
        token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
    }

    /**
     * getInstance is called so that the static preferences field returned on the next line is set.
     */
    private SharedPreferences appPrefs() {
        AppPreferences.getInstance(app);
        return AppPreferences.preferences;
    }

    private SharedPreferences fcmPrefs() {
        return app.getSharedPreferences("com.example.vokalnew.SHAREDPREF", Context.MODE_PRIVATE);
    }

    @Test
    public void aNewTokenIsSavedUnderBothKeysAndSentAsTheDeviceTokenAtLogin() throws Exception {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("new-token");
        // The token is not stored at once, so the looper runs until the key is filled.
        assertTrue(Host.waitFor(() -> !appPrefs().getString("fcmToken", "").isEmpty()));
        // The stored value is the instance-id token, not the string handed to onNewToken.
        assertEquals(token, appPrefs().getString("fcmToken", ""));
        assertEquals(token, fcmPrefs().getString("FCM_TOKEN", ""));

        int before = server.received("/app/Login").size();
        Host.pickGoogleAccount(Robolectric.buildActivity(RegistrationActivity.class).setup().get(),
                "push-token@test.example", "Push");
        assertTrue(Host.waitFor(() -> server.received("/app/Login").size() > before));
        // The request field is named "devicToken" as it stands.
        assertEquals(token, server.received("/app/Login").get(before).get("devicToken"));
    }

    @Test
    public void mainActivityRefreshesOnlyAStoredToken() throws Exception {
        Host.signIn("push-refresh@test.example");
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // With no stored token, starting MainActivity leaves the key empty.
        assertEquals("", appPrefs().getString("fcmToken", ""));

        // Stale values in both files make MainActivity refresh them; commit() writes at once, so
        // the activity started next reads them.
        appPrefs().edit().putString("fcmToken", "stale").commit();
        fcmPrefs().edit().putString("FCM_TOKEN", "stale").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Host.waitFor(() -> token.equals(fcmPrefs().getString("FCM_TOKEN", ""))));
        assertEquals(token, appPrefs().getString("fcmToken", ""));
    }

    @After
    public void tearDown() {
        // Clears the static activity reference, so later tests do not reach this test's
        // MainActivity.
        AppState.mainActivity = null;
    }
}
