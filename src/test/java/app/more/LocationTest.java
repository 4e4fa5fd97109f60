/*
 * Checks that a simulated GPS fix is stored as latitude and longitude preferences,
 * reverse-geocoded and posted once to /api/saveAddress, and sent as lat and long with the next
 * feed request. The nested Geocoder shadow returns the static address list for any coordinates, so
 * the test fills that list before MainActivity starts. The test then drives the
 * ShadowLocationManager in three rounds: a first fix, a second fix after idling, and a fix after
 * the activity is destroyed. Each round is checked against preferences and the requests the
 * BackendServer recorded.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.news.vokal.MainActivity;
import com.news.vokal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.prefs.AppPreferences;
import backend.BackendServer;
import testing.Host;

/** The GPS fix goes with the feed, its address to the backend once. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.GeocoderService.class)
public class LocationTest {

    /** The host's geocoding service: every Geocoder the app makes answers with these addresses. */
    @Implements(Geocoder.class)
    public static class GeocoderService {
        /**
         * Shared by every Geocoder instance; while no test assigns it, getFromLocation returns
         * null.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults, so every lookup yields the same list however
            // far apart the fixes are.
            return addresses;
        }
    }

    /**
     * Stamps the fix with the current wall-clock time and the current elapsed-realtime time, the
     * two clocks Android uses to judge a fix's age.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void aFixIsSavedAndSentWithTheFeedAndItsAddressOnce() throws Exception {
        BackendServer server = Host.setUp();
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        // Enabled before MainActivity starts, so the provider is already on when the app asks it
        // for fixes.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "FC Road, Pune, Maharashtra 411004, India");
        address.setLocality("Pune");
        address.setAdminArea("Maharashtra");
        address.setCountryName("India");
        address.setPostalCode("411004");
        GeocoderService.addresses = Collections.singletonList(address);
        ActivityController<MainActivity> main = Host.startMain("location@test.example");
        HomeFragment home = HomeFeedTest.home(main.get());
        // Baseline taken before any fix; later checks count relative to it rather than relying on
        // absolute sizes.
        int sent = server.received("/api/saveAddress").size();

        gps.simulateLocation(fix(18.5204, 73.8567));
        // Waits for the isAddressDone flag. The coordinates are then compared as strings, so they
        // must be stored with exactly the digits given to fix.
        assertTrue(Host.waitFor(() -> AppPreferences.preferences.getBoolean("isAddressDone", false)));
        assertEquals("18.5204", AppPreferences.preferences.getString("LatitudeValue", ""));
        assertEquals("73.8567", AppPreferences.preferences.getString("LongitudeValue", ""));
        List<Map<String, String>> addresses = server.received("/api/saveAddress");
        // Exactly one new post; get(sent) is that request, its subState carrying the address's
        // locality and state carrying its admin area.
        assertEquals(sent + 1, addresses.size());
        assertEquals("Pune", addresses.get(sent).get("subState"));
        assertEquals("Maharashtra", addresses.get(sent).get("state"));

        // Lets 3 s of main-looper time pass before the second fix, then runs the tasks that fix
        // posts.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        gps.simulateLocation(fix(18.53, 73.86));
        ShadowLooper.idleMainLooper();
        ((RecyclerView) home.getView().findViewById(R.id.Recyleviw)).getChildAt(0).performClick();
        // After the click on the first child of Recyleviw, a feed request eventually carries the
        // second fix's values, 18.53 and 73.86.
        assertTrue(Host.waitFor(() -> "18.53".equals(HomeFeedTest.lastFeed(server).get("lat"))));
        assertEquals("73.86", HomeFeedTest.lastFeed(server).get("long"));
        // The second fix changed the coordinates but not the saveAddress count, which is still
        // sent + 1: the address goes to the backend only once.
        assertEquals(sent + 1, server.received("/api/saveAddress").size());

        // the feed is gone with its activity: later fixes no longer reach it
        main.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        gps.simulateLocation(fix(18.6, 73.9));
        ShadowLooper.idleMainLooper();
        // The third fix, 18.6, leaves LatitudeValue at 18.53, so fixes are no longer saved once
        // the activity is destroyed.
        assertEquals("18.53", AppPreferences.preferences.getString("LatitudeValue", ""));
    }
}
