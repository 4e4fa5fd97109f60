/*
 * Gathers the steps that every test and the start run share. setUp must come first in each test:
 * it starts the backend, creates the content providers and resets library and app statics that
 * outlive a test in the same JVM. startMain builds on signIn and follows SplashActivity to
 * MainActivity. started, waitFor and waitForImages read the queue of started activities and run
 * the main looper until a condition holds. The statics it resets are shared with the app, so a
 * test that sets one relies on the next setUp to clear it.
 */
package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.news.vokal.MainActivity;
import com.news.vokal.RegistrationActivity;
import com.news.vokal.SplashActivity;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.ads.FacebookAdManager;
import app.more.HomeFragment;
import app.prefs.AppPreferences;
import app.referrer.ReferrerParser;
import app.state.AppState;
import backend.BackendServer;

/** The host's part for runs and tests: the backend, the manifest's providers, a signed-in user, a picked account. */
public final class Host {

    private Host() {
    }

    /** Starts the backend, creates the manifest's providers (Robolectric skips them), clears earlier tests' statics. */
    public static BackendServer setUp() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // FileProvider's roots and Picasso (whose dispatcher thread Robolectric quits) are new with each install
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is created with its manifest ProviderInfo, so its authority matches
            // what the app's code asks for.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        // A device has its id from the first boot; Robolectric's starts empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "host-device-1");
        AppPreferences.instance = null;
        ReferrerParser.referrerCache = null;
        AppState.searchFilters.clear();
        // Both counters restart at zero; the push test expects a count of 1 after one message.
        AppState.pendingCount = AppState.savedCount = 0;
        HomeFragment.isLoading = false;
        AdManager.instance = null;
        FacebookAdManager.instance = null;
        MainActivity.tutorialCache = MainActivity.videoPath = null;
        // the system closes the permission screen an earlier test's MainActivity left open (Dexter is static)
        Robolectric.buildActivity(DexterActivity.class).create().destroy();
        // Clears starts queued during setup, so a test's first getNextStartedActivity reads its
        // own.
        shadowOf(app).clearNextStartedActivities();
        return server;
    }

    /** Logs the email in at the backend and stores the user as RegistrationActivity does after its Login request. */
    public static JsonObject signIn(String email) throws Exception {
        // The backend's login answer supplies the userid and otp stored below; commit() writes
        // them at once, so the next activity reads them.
        JsonObject user = BackendServer.start().login(email, "google");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        AppPreferences.editor.putString("userid", user.get("userid").getAsString())
                .putString("otp", user.get("otp").getAsString())
                .putString("languageid", "1").putString("languagename", "hi").commit();
        return user;
    }

    /** Signs in, grants location and these permissions, and lets SplashActivity's AppLaunch start MainActivity. */
    public static ActivityController<MainActivity> startMain(String email, String... permissions) throws Exception {
        signIn(email);
        Application app = RuntimeEnvironment.getApplication();
        // Location is granted before the splash starts, so no permission prompt holds it up.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf(app).grantPermissions(permissions);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Three seconds of app time let the splash's delayed launch step run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent[] next = new Intent[1];
        // The array lets the lambda hand the started intent out; the next assertion fails if the
        // splash started anything but MainActivity.
        assertTrue(waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }

    /** Taps Google on the registration screen and answers its account picker with this account. */
    public static void pickGoogleAccount(RegistrationActivity activity, String email, String name) {
        activity.signInGoogleView.performClick();
        // The click starts the sign-in picker, whose intent is answered with RESULT_OK and a
        // result built from a GoogleSignInAccount for this email and name.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, GoogleSignIn.resultIntent(
                new GoogleSignInAccount("id-token", email, name, Uri.parse("http://x.example/p.jpg"))));
    }

    /** The next started activity of that class, passing over others. */
    public static Intent started(Class<?> activity) {
        Intent intent;
        do {
            // Each call consumes one queued start, so skipped intents are gone; null means no
            // start of that class was queued.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(activity.getName()));
        return intent;
    }

    /** Runs the main looper, letting the app's background requests finish, until the condition holds (10 s at most). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds with 50 ms sleeps between them give the 10 s limit in real time; the sleep
        // lets background threads progress while the main looper waits.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        // Returns false rather than failing, and leaves the assertion to the caller.
        return false;
    }

    /** As waitFor, letting 200 ms of app time pass each round: Picasso hands over loaded images in 200 ms batches. */
    public static boolean waitForImages(BooleanSupplier condition) throws InterruptedException {
        return waitFor(() -> {
            // Each round also advances the looper clock by 200 ms before testing, on top of the
            // plain idle that waitFor does.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }
}
