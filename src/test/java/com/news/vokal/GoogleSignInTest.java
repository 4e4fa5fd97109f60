/*
 * Tests Google sign-in from RegistrationActivity, and holds helpers the Facebook and launch tests
 * also call. registration builds the screen and waits for its LoginType answer. assertSignedIn and
 * assertStoredNews compare preferences and the local news table with what the BackendServer
 * issued. loginParser finds, by reflection, the callback that sendLoginRequest gives its Login
 * request. Tests can then feed it crafted answers or errors without any network request.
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
import android.database.Cursor;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.Map;

import app.db.NewsDbHelper;
import app.network.ResponseCallback;
import app.prefs.AppPreferences;
import app.state.AppState;
import app.ui.RegistrationCallback;
import backend.BackendServer;
import testing.Host;

/** Sign in with Google from RegistrationActivity; the cancelled pick and the Login parser's missing keys. */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /** The registration screen once its LoginType request has been answered. */
    static RegistrationActivity registration() throws InterruptedException {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // The progress dialog stays up until the LoginType answer arrives, so its closing marks
        // the screen as ready.
        Host.waitFor(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    /** Checks the user is stored as the backend issued it, the news saved and MainActivity opened; returns the user. */
    static JsonObject assertSignedIn(BackendServer server, String email, String loginType, Activity activity) {
        JsonObject user = server.user(email, loginType);
        AppPreferences prefs = AppPreferences.getInstance(activity);
        // userid and otp must be the ones the backend issued for this email and login type, and
        // the language id "1".
        assertEquals(user.get("userid").getAsString(), prefs.getUserId());
        assertEquals(user.get("otp").getAsString(), prefs.getOtp());
        assertEquals("1", prefs.getLanguageId());
        assertStoredNews(server);
        // getNextStartedActivity consumes the start, so each sign-in can be checked only once per
        // test.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return user;
    }

    /** Checks that the local DB holds news rows, each as the backend holds that item; returns their count. */
    static int assertStoredNews(BackendServer server) {
        // A new helper opens the app's own database file. try-with-resources closes the cursor
        // even when an assertion fails.
        try (Cursor c = new NewsDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT newsid, headline FROM news", null)) {
            while (c.moveToNext()) {
                // Each row's headline must equal the headline the backend holds for the item with
                // the same newsid.
                assertEquals(server.news(c.getString(0)).get("headline").getAsString(), c.getString(1));
            }
            // Checked after the loop, so an empty table fails instead of passing with zero
            // iterations.
            assertTrue(c.getCount() > 0);
            return c.getCount();
        }
    }

    @Test
    public void thePickedAccountLogsInStoresUserAndNewsAndOpensTheMainScreen() throws Exception {
        String email = "google-signin@test.example";
        int logins = server.received("/app/Login").size();
        // A sign-in is expected to send an AppLaunch request too. Its userid is checked against
        // the new user at the end.
        int launches = server.received("/api/AppLaunch").size();
        RegistrationActivity activity = registration();
        Host.pickGoogleAccount(activity, email, "Asha");
        assertTrue(Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));

        Map<String, String> login = server.received("/app/Login").get(logins);
        assertEquals(email, login.get("email"));
        // "id-token", the picture URL and "host-device-1" are not passed in here. They are fixed
        // values of the simulated account and device.
        assertEquals("id-token", login.get("token"));
        assertEquals("google", login.get("loginType"));
        assertEquals("Asha", login.get("name"));
        assertEquals("http://x.example/p.jpg", login.get("profilepicURL"));
        assertEquals("host-device-1", login.get("deviceid"));
        JsonObject user = assertSignedIn(server, email, "google", activity);
        assertEquals(user.get("userid").getAsString(), server.received("/api/AppLaunch").get(launches).get("userid"));
    }

    @Test
    public void aCancelledOrEmptyPickSendsNoLoginAndStays() throws Exception {
        int logins = server.received("/app/Login").size();
        RegistrationActivity activity = registration();
        // Tries an empty Intent and then null data, so both shapes of a cancelled pick are handled
        // without a Login request.
        for (Intent answer : new Intent[]{new Intent(), null}) {
            activity.signInGoogleView.performClick();
            // The started picker intent identifies the request this result answers.
            shadowOf(activity).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_CANCELED, answer);
            assertFalse(activity.progressDialog.isShowing());
        }
        assertEquals(logins, server.received("/app/Login").size());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** The Login answer's parser: the callback that sendLoginRequest hands to its Login request. */
    private static ResponseCallback loginParser(RegistrationActivity activity) throws Exception {
        // Anonymous classes of RegistrationActivity have the binary names RegistrationActivity$1,
        // $2 and so on. The loop walks them until it finds one declared inside sendLoginRequest.
        // If there is none, Class.forName throws ClassNotFoundException and ends the loop.
        for (int i = 1; ; i++) {
            Class<?> c = Class.forName(RegistrationActivity.class.getName() + "$" + i);
            if (c.getEnclosingMethod() != null && c.getEnclosingMethod().getName().equals("sendLoginRequest")) {
                Constructor<?> constructor = c.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                // The constructor takes the enclosing RegistrationActivity, so
                // newInstance(activity) binds the callback to this screen.
                return (ResponseCallback) constructor.newInstance(activity);
            }
        }
    }

    @Test
    public void aFailedLoginRequestOrAppLaunchClosesTheProgressDialog() throws Exception {
        RegistrationActivity activity = registration();
        // The dialog is shown before each error, so each check proves that the error handler
        // closed it.
        activity.progressDialog.show();
        loginParser(activity).onError(500);
        assertFalse(activity.progressDialog.isShowing());
        activity.progressDialog.show();
        // A RegistrationCallback error with code 0 must close the dialog just as the Login error
        // 500 did.
        new RegistrationCallback(activity).onError(0);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aLoginAnswerWithoutCategoriesStillSignsInButOneWithoutNewsStays() throws Exception {
        RegistrationActivity activity = registration();
        JsonObject answer = server.login("google-nonews@test.example", "google");
        // An empty "catagory" array, key spelled as the app reads it. Per the test name, this
        // answer also carries no news.
        answer.add("catagory", new JsonArray());
        loginParser(activity).onSuccess(answer.toString());
        // An empty string means no user id was stored, so the answer without news leaves the user
        // signed out.
        assertEquals("", AppPreferences.getInstance(app).getUserId());
        assertNull(shadowOf(app).getNextStartedActivity());

        answer = server.login("google-nocategory@test.example", "google");
        JsonArray news = new JsonArray();
        news.add(server.news("1001"));
        answer.add("news", news);
        // The second answer carries one news item and no category field, yet it is expected to
        // sign in.
        loginParser(activity).onSuccess(answer.toString());
        assertEquals(answer.get("userid").getAsString(), AppPreferences.getInstance(app).getUserId());
        // No categories leave the search filter list empty.
        assertTrue(AppState.searchFilters.isEmpty());
        assertEquals(1, assertStoredNews(server));
        // The MainActivity start comes after asynchronous work, so the test waits for it.
        assertTrue(Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
