/*
 * Exercises the MLA list reached by submitting the profile. The /api/getMLA request must carry the
 * saved state and city ids, the returned members fill MlaFragment's grid, and only one card can be
 * selected at a time. Submitting moves on to KnowYourAreaFragment. setUp starts a signed-in
 * MainActivity against a fresh BackendServer, and both tests pass through submitProfile before
 * checking the fragment in R.id.container.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.news.vokal.MainActivity;
import com.news.vokal.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.prefs.AppPreferences;
import backend.BackendServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class MlaTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
        main = Host.startMain("mla@tf.test").get();
    }

    /** Opens the profile, waits for the first state's city to be saved, picks the city at cityIndex, then submits. */
    private MlaFragment submitProfile(int cityIndex) throws Exception {
        main.profileImage.performClick();
        UpdateProfileFragment profile = main.preferenceHelper;
        // City id 11 is saved once the first state's cities arrive, so waiting for it makes sure
        // the spinner has entries before setSelection picks an index.
        assertTrue(Host.waitFor(() -> "11".equals(AppPreferences.preferences.getString("cityid", ""))));
        profile.citySpinner.setSelection(cityIndex);
        Host.waitFor(() -> true);
        profile.getView().findViewById(R.id.submit).performClick();
        assertTrue(Host.waitFor(() -> container() instanceof MlaFragment));
        return (MlaFragment) container();
    }

    private Fragment container() {
        // Whatever fragment currently sits in R.id.container; the tests poll it to see screen
        // changes.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void mlasOfTheSavedCityShowInAGridOneSelectableThenSubmit() throws Exception {
        int before = server.received("/api/getMLA").size();
        MlaFragment mla = submitProfile(0);
        // Waits for both conditions: mlaAdapter stays null until members are shown (see the no-MLA
        // test), then three children must be laid out.
        assertTrue(Host.waitFor(() -> mla.mlaAdapter != null && mla.mlaRecycler.getChildCount() == 3));
        List<Map<String, String>> asked = server.received("/api/getMLA");
        // asked.get(before) is the first getMLA request of this test, asked with stateid 1 and
        // cityid 11 from the profile's selections.
        assertEquals("1", asked.get(before).get("stateid"));
        assertEquals("11", asked.get(before).get("cityid"));
        assertEquals("R. Kulkarni", mla.mlaAdapter.areas.get(0).getName());

        mla.mlaRecycler.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        mla.mlaRecycler.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Tapping card 2 after card 1 clears card 1's flag, so at most one member is selected.
        assertTrue(!mla.mlaAdapter.areas.get(1).isIsselect() && mla.mlaAdapter.areas.get(2).isIsselect());
        CardView card = mla.mlaRecycler.getChildAt(2).findViewById(R.id.card_view1);
        // The selected card's background is set to #7B8584.
        assertEquals(Color.parseColor("#7B8584"), card.getCardBackgroundColor().getDefaultColor());

        mla.submitButton.performClick();
        assertTrue(Host.waitFor(() -> container() instanceof KnowYourAreaFragment));

        // back: the list's view is made again and asks again; each MLA still shows once
        main.onBackPressed();
        // Back recreates the list's view, which asks again: before + 2 requests in all.
        assertTrue(Host.waitFor(() -> server.received("/api/getMLA").size() == before + 2
                && mla.mlaRecycler.getAdapter() != null));
        // Still 3 after the second answer, so the new response replaces the list rather than
        // appending to it.
        assertEquals(3, mla.mlaAdapter.getItemCount());
    }

    @Test
    public void aCityWithoutMlasShowsNoMlaFound() throws Exception {
        MlaFragment mla = submitProfile(1);
        // City index 1 has no members: a toast appears, and the last request carries cityid 12.
        assertTrue(Host.waitFor(() -> "NO MLA Found".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("12", server.received("/api/getMLA").get(server.received("/api/getMLA").size() - 1).get("cityid"));
        // mlaAdapter is never created when the answer holds no members.
        assertNull(mla.mlaAdapter);
    }
}
