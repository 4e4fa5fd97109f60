/*
 * Tests Facebook sign-in from RegistrationActivity. logIn taps the Facebook button and checks the
 * login screen was started for a result. It then hands the chosen result back to the activity, as
 * if that screen had answered. The success test reads the /app/Login form the BackendServer
 * recorded and reuses GoogleSignInTest's checks of the stored user, news and MainActivity start.
 * The other test sends a cancelled answer and then an OK answer with no data.
 */
package com.news.vokal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import backend.BackendServer;
import testing.Host;

/** Sign in with Facebook from RegistrationActivity, through the profile request; a cancelled or failed login. */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
        app = RuntimeEnvironment.getApplication();
        // Clears the SDK's static current token, so no account logged in by an earlier test is
        // present.
        AccessToken.current = null;
    }

    /** Taps "Facebook" and answers the login screen the app starts with resultCode and data. */
    private void logIn(RegistrationActivity activity, int resultCode, Intent data) {
        activity.facebookView.performClick();
        // Taken from the application's start queue, so this login start is not mistaken later for
        // the MainActivity start.
        Intent login = shadowOf(app).getNextStartedActivity();
        // The same start, seen through the activity's for-result queue, must carry request code
        // 0xface.
        assertEquals(0xface, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        shadowOf(activity).receiveResult(login, resultCode, data);
    }

    @Test
    public void theLoggedInAccountsProfileLogsInStoresUserAndNewsAndOpensTheMainScreen() throws Exception {
        String email = "facebook-signin@test.example";
        // Earlier tests may have recorded Login requests, so this count is the index of the one
        // this test sends.
        int logins = server.received("/app/Login").size();
        RegistrationActivity activity = GoogleSignInTest.registration();
        // The fake result carries the access token, the account id "4711", first and last name,
        // and the email.
        logIn(activity, Activity.RESULT_OK, LoginManager.resultIntent("fb-access-token", "4711", "Ravi", "Kumar", email));
        assertTrue(Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));

        Map<String, String> login = server.received("/app/Login").get(logins);
        assertEquals(email, login.get("email"));
        assertEquals("fb-access-token", login.get("token"));
        assertEquals("facebook", login.get("loginType"));
        assertEquals("Ravi", login.get("name"));
        // The picture URL is built from the account id in the result, 4711.
        assertEquals("https://graph.facebook.com/4711/picture?type=normal", login.get("profilepicURL"));
        GoogleSignInTest.assertSignedIn(server, email, "facebook", activity);
    }

    @Test
    public void aCancelledOrTokenlessLoginSendsNoLoginAndStays() throws Exception {
        int logins = server.received("/app/Login").size();
        RegistrationActivity activity = GoogleSignInTest.registration();
        logIn(activity, Activity.RESULT_CANCELED, null);
        // An OK result whose Intent holds no token is expected to behave like a cancel.
        logIn(activity, Activity.RESULT_OK, new Intent());
        // Runs any posted work before checking that nothing was sent or started.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(logins, server.received("/app/Login").size());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
