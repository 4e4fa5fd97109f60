/*
 * Checks which sign-in buttons RegistrationActivity shows for each backend login-type setting. The
 * test reaches the BackendServer's private seed by reflection and edits its loginType object, so
 * each new screen's LoginType request gets the changed answer. The finally block sets both flags
 * back to true so later tests see the default.
 */
package com.news.vokal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.BackendServer;
import testing.Host;

/** The LoginType endpoint decides which sign-in buttons RegistrationActivity shows. */
@RunWith(RobolectricTestRunner.class)
public class LoginChoicesTest {

    @Test
    public void theLoginTypeAnswerDecidesTheButtonsAndTheOrImage() throws Exception {
        BackendServer server = Host.setUp();
        Field seed = BackendServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        // the backend's login-type setting, which its LoginType endpoint answers with
        JsonObject loginType = ((JsonObject) seed.get(server)).getAsJsonObject("loginType");
        // Each pair is {google, facebook}; the case with both false is not tried.
        boolean[][] cases = {{true, true}, {true, false}, {false, true}};
        try {
            for (boolean[] c : cases) {
                loginType.addProperty("google", c[0]);
                loginType.addProperty("facebook", c[1]);
                // The count taken before the build makes the wait require a new request from this
                // screen.
                int before = server.received("/app/LoginType").size();
                RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
                // Waiting for both the request and the dialog closing ensures visibility is read
                // after the answer was applied.
                assertTrue(Host.waitFor(() -> server.received("/app/LoginType").size() > before
                        && !activity.progressDialog.isShowing()));
                assertEquals(c[0], activity.signInGoogleView.getVisibility() == View.VISIBLE);
                assertEquals(c[1], activity.facebookView.getVisibility() == View.VISIBLE);
                // The "or" image shows only when both buttons do. {true, false}, for example,
                // hides it.
                assertEquals(c[0] && c[1], activity.orImageView.getVisibility() == View.VISIBLE);
            }
            // an answer without "facebook" still ends the wait
            loginType.remove("facebook");
            RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
            // Only the closed dialog is checked here; button visibility is left unasserted.
            assertTrue(Host.waitFor(() -> !activity.progressDialog.isShowing()));
        } finally {
            loginType.addProperty("google", true);
            loginType.addProperty("facebook", true);
        }
    }
}
