/*
 * Tests SplashActivity started from the launcher intent, the way a device starts the app. launch
 * builds the splash and advances the looper 2900 ms to show nothing starts early. Another 100 ms
 * then reaches its 3 s delay. The tests cover five flows: a stored user reaching MainActivity with
 * AppState filled, offline and refused launches staying put, a missing share_text, clearing the
 * cache by last-used day, and an install referrer saved and sent with the Login form. setUp resets
 * the AppState fields a launch fills, and tearDown clears the fake install referrer for later
 * tests.
 */
package com.news.vokal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.prefs.AppPreferences;
import app.state.AppState;
import backend.BackendServer;
import com.android.installreferrer.api.InstallReferrerClientImpl;
import testing.Host;

/** The launch and the install referrer, started from the launcher as the host starts the app. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
        app = RuntimeEnvironment.getApplication();
        // A launch fills these statics, so resetting them makes the assertions see this launch's
        // values only.
        AppState.reportList = new ArrayList<>();
        AppState.chooserInfo = null;
        AppState.searchQuery = "";
    }

    @After
    public void tearDown() {
        // A null referrer with zero timestamps clears the shared fake, so later launches get no
        // referrer.
        InstallReferrerClientImpl.setInstallReferrer(null, 0, 0);
    }

    /** Starts the splash from the launcher intent and lets its 3 s delay pass. */
    private SplashActivity launch() {
        // The package's launch intent gives the splash the same intent the home screen would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // At 2900 ms nothing may have started yet. The next 100 ms step crosses 3 s.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return splash;
    }

    private Intent nextStarted() throws InterruptedException {
        Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aStoredUserGetsTheAppLaunchDataAndTheMainScreen() throws Exception {
        // Host.signIn stores a user and returns the backend's record for it.
        String userid = Host.signIn("launch-stored@test.example").get("userid").getAsString();
        int before = server.received("/api/AppLaunch").size();
        SplashActivity splash = launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(userid, server.received("/api/AppLaunch").get(before).get("userid"));
        // The search query ends with the user's invite reference, e.g. "?ref=" followed by the
        // stored user id.
        assertTrue(AppState.searchQuery.endsWith("?ref=" + userid));
        // Five filters, "Spam" as the first report reason and the chooser title all come from the
        // AppLaunch answer.
        assertEquals(5, AppState.searchFilters.size());
        assertEquals("Spam", AppState.reportList.get(0).getText());
        assertEquals("Create news", AppState.chooserInfo.getTitle());
    }

    @Test
    public void offlineOrARefusedUserStaysOnTheSplashWithAToast() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network is kept so the second half can go back online.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // No active network means offline. The launch must stop at the toast without any request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        Host.signIn("launch-refused@test.example");
        // A wrong otp is expected to make the backend refuse the AppLaunch request.
        AppPreferences.editor.putString("otp", "not-the-otp").commit();
        splash = launch();
        // The toast follows an asynchronous answer, so the test waits first. The waitFor result is
        // not asserted; the next line is.
        Host.waitFor(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aLaunchAnswerWithoutItsShareTextShowsNetworkError() throws Exception {
        Field seed = BackendServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        // The backend's seed holds the data it answers with. Editing it changes the AppLaunch
        // answer for this test only.
        JsonObject appLaunch = ((JsonObject) seed.get(server)).getAsJsonObject("appLaunch");
        // remove returns the element, so the finally block can put it back even if an assertion
        // fails.
        JsonElement shareText = appLaunch.remove("share_text");
        try {
            Host.signIn("launch-no-share-text@test.example");
            SplashActivity splash = launch();
            assertTrue(Host.waitFor(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast())));
            assertNull(shadowOf(app).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        } finally {
            appLaunch.add("share_text", shareText);
        }
    }

    @Test
    public void theCacheIsClearedOnlyAfterTwoIdleDaysWithACachedValue() throws Exception {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // days since the last use (-1: the next day's date, so last year), AppCachedValue, whether the cache goes
        // and the day stored afterwards
        Object[][] cases = {{0, "1", false, today}, {1, "1", false, today - 1}, {2, "0", false, today - 2},
                {2, "1", true, today}, {-1, "1", true, today}};
        for (Object[] c : cases) {
            File cached = new File(app.getCacheDir(), "old-image.jpg");
            // createNewFile returns false when an earlier case left the file, so either outcome is
            // accepted.
            assertTrue(cached.createNewFile() || cached.exists());
            AppPreferences.getInstance(app);
            // With offset -1 the stored day is today + 1, e.g. 101 when today is 100. Case {2,
            // "0"} stores today - 2 but clears nothing, because AppCachedValue is "0".
            AppPreferences.editor.putInt("AppLastUsedDay", today - (int) c[0])
                    .putString("AppCachedValue", (String) c[1]).commit();
            // Only created and resumed: the cache check runs during setup, so no 3 s delay is
            // needed.
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals("case " + c[0] + "/" + c[1], c[2], !cached.exists());
            // When the cache is cleared the stored day becomes today; otherwise it stays, e.g.
            // today - 1 in the second case.
            assertEquals(c[3], AppPreferences.preferences.getInt("AppLastUsedDay", -1));
        }
    }

    @Test
    public void theStoreReferrerIsSavedAndItsUtmPartsGoWithTheLogin() throws Exception {
        String referrer = "utm_source=store&utm_medium=cpc&utm_term=local&utm_campaign=spring";
        // The fake referrer client returns this string with the two timestamps.
        InstallReferrerClientImpl.setInstallReferrer(referrer, 1600000000L, 1600000100L);
        launch();
        assertEquals(referrer, AppPreferences.getInstance(app).getReferrer());
        // No user is stored, so the splash is expected to open RegistrationActivity.
        Intent registration = nextStarted();
        assertEquals(RegistrationActivity.class.getName(), registration.getComponent().getClassName());

        int before = server.received("/app/Login").size();
        // Built from the Intent the splash started, so the registration screen sees the same
        // extras.
        Host.pickGoogleAccount(Robolectric.buildActivity(RegistrationActivity.class, registration).setup().get(),
                "launch-referrer@test.example", "Referrer");
        assertTrue(Host.waitFor(() -> server.received("/app/Login").size() > before));
        Map<String, String> login = server.received("/app/Login").get(before);
        // utm_source carries the whole referrer string, while the other fields carry single values
        // such as "cpc".
        assertEquals(referrer, login.get("utm_source"));
        assertEquals("cpc", login.get("utm_medium"));
        assertEquals("local", login.get("utm_term"));
        assertEquals("spring", login.get("utm_campagion"));
    }
}
