/*
 * Two independent Robolectric tests with no shared setup. One writes through one AuthPreferences,
 * then reads through a second instance and through the raw "auth" SharedPreferences file. The
 * other pins StringHelper's results for fixed inputs.
 */
package app.util.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.news.vokal.model.AuthPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored token and user outlive their AuthPreferences; StringHelper's arithmetic and null rules. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void authPreferencesKeepTokenAndUserAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        AuthPreferences first = new AuthPreferences(context);
        // A fresh install holds no token or user, so both getters return null rather than an empty
        // string.
        assertNull(first.getToken());
        assertNull(first.getUser());
        first.setToken("token-1");
        first.setUser("asha@test.example");
        AuthPreferences later = new AuthPreferences(context);
        assertEquals("token-1", later.getToken());
        assertEquals("asha@test.example", later.getUser());
        // Reading the "auth" file directly shows the token is persisted under the key "token", not
        // just held in an AuthPreferences field.
        assertEquals("token-1", context.getSharedPreferences("auth", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void stringHelperMultipliesBeforeDividingAndCountsNullAsFourLetters() {
        // 7 × 3 = 21, integer-divided by 2 gives 10, plus 1 gives 11. Dividing first gives a
        // smaller result: 3 / 2 = 1, then 7 + 1 = 8.
        assertEquals(11, StringHelper.scaleAndOffset(7, 3, 2, 1));
        // A null string counts as four characters, the length of "null", so 4 + 2 = 6.
        assertEquals(6, StringHelper.lengthPlusInt(null, 2));
    }
}
