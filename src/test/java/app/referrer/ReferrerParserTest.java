/*
 * Tests that ReferrerParser pulls single UTM values out of the referrer string stored in
 * preferences. setUp clears two static caches, the AppPreferences singleton and
 * ReferrerParser.referrerCache, so each test starts with nothing cached. storeReferrer must run
 * before a parser is built, because the parser is expected to read the stored string.
 */
package app.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ReferrerParserTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Static fields outlive a single test in the same JVM, so without these resets a
        // preferences instance or a parsed referrer from an earlier test would be read here.
        AppPreferences.instance = null;
        ReferrerParser.referrerCache = null;
    }

    private void storeReferrer(String referrer) {
        // Called only for its side effect: it sets up the static editor used on the next line,
        // which would otherwise be unset. commit writes synchronously, so a parser built right
        // after sees the value.
        AppPreferences.getInstance(context);
        AppPreferences.editor.putString("referrer", referrer).commit();
    }

    @Test
    public void readsUtmValuesOfTheStoredReferrerAndNullForAMissingKey() {
        storeReferrer("utm_source=store&utm_medium=cpc&utm_term=local+news&utm_campaign=launch");
        ReferrerParser parser = new ReferrerParser(context);
        // The key is passed without its "utm_" prefix, so "medium" reads utm_medium=cpc.
        assertEquals("cpc", parser.getParameter("medium"));
        // The value comes back exactly as stored; the "+" is not turned into a space.
        assertEquals("local+news", parser.getParameter("term"));
        assertEquals("launch", parser.getParameter("campaign"));
        // utm_content is absent from the string, so null is expected rather than an empty string.
        assertNull(parser.getParameter("content"));
    }

    @Test
    public void anEmptyCacheIsReloadedFromPreferences() {
        storeReferrer("");
        // An empty stored referrer yields no values. The test then shows this empty result is not
        // kept: the next parser re-reads preferences and finds utm_medium.
        assertNull(new ReferrerParser(context).getParameter("medium"));
        storeReferrer("utm_medium=organic");
        assertEquals("organic", new ReferrerParser(context).getParameter("medium"));
    }
}
