package testing;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.prefs.AppPreferences;
import app.referrer.ReferrerParser;
import backend.BackendServer;

/** The host's part for runs and tests: the backend replacement, the manifest's providers, a signed-in user. */
public final class Host {

    private Host() {
    }

    /**
     * Starts the backend replacement, creates the providers the manifest declares (Robolectric skips them) and clears
     * the app's static caches left by an earlier test in the same sandbox.
     */
    public static BackendServer setUp() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        // A device has its id from the first boot; Robolectric's starts empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "host-device-1");
        AppPreferences.instance = null;
        ReferrerParser.referrerCache = null;
        return server;
    }

    /** Logs the email in at the backend and stores the user as RegistrationActivity does after its Login request. */
    public static JsonObject signIn(String email) throws Exception {
        JsonObject user = BackendServer.start().login(email, "google");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        AppPreferences.editor.putString("userid", user.get("userid").getAsString())
                .putString("otp", user.get("otp").getAsString())
                .putString("languageid", "1").putString("languagename", "hi").commit();
        return user;
    }

    /** Runs the main looper, letting the app's background requests finish, until the condition holds (10 s at most). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
