/*
 * Covers the profile screen opened from MainActivity's profile image. It pages the user's own
 * uploads from /api/getNewsCreateHistory and shows each with its status, fills the state, city and
 * language spinners, and restarts MainActivity when the language changes. upload posts news
 * straight to the backend over HttpURLConnection before the activity starts, so the history
 * already holds the items. A second test feeds JSON with a missing key to three parsers and
 * records what reaches the callback.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.news.vokal.MainActivity;
import com.news.vokal.R;
import com.news.vokal.model.StateandLanguage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.news.adapters.NewsAdapter;
import app.network.CityListParser;
import app.network.MoreNewsParser;
import app.network.StateLanguageParser;
import app.network.TypedCallback;
import app.prefs.AppPreferences;
import backend.BackendServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
    }

    /** Uploads a news item for the user as NewsUploadCallback does (the server keeps it PENDING). */
    private static void upload(JsonObject user, String headline) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://bulletin.example/bulletin/UploadedData").openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            // Form-encoded body; only the headline is URL-encoded, while the ids, otp and file URL
            // are written as they are.
            out.write(("userid=" + user.get("userid").getAsString() + "&otp=" + user.get("otp").getAsString()
                    + "&headlines=" + URLEncoder.encode(headline, "UTF-8")
                    + "&fileUrl=http://newsportal.example/media/gray.png").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and reads the status; 200 means the backend stored the
        // item.
        assertEquals(200, conn.getResponseCode());
    }

    @Test
    public void profileShowsOwnNewsPagedWithStatusStatesCitiesAndChangesLanguage() throws Exception {
        JsonObject user = Host.signIn("profile@tf.test");
        // Eleven uploads, one more than the first page holds, so a second page must be requested
        // (10 + 1 = 11).
        for (int i = 1; i <= 11; i++) upload(user, "mine " + i);
        MainActivity main = Host.startMain("profile@tf.test").get();
        int history = server.received("/api/getNewsCreateHistory").size();
        int cities = server.received("/api/getCity").size();
        // Static, so it outlives earlier tests in the same JVM and is reset here before the screen
        // opens.
        UpdateProfileFragment.loading = false;
        main.profileImage.performClick();
        UpdateProfileFragment profile = main.preferenceHelper;

        // the first page, then the page after its last item, all 11 of the user's PENDING uploads
        assertTrue(Host.waitFor(() -> profile.newsAdapter.newsList.size() == 11
                && !profile.newsAdapter.newsList.contains(null)));
        List<Map<String, String>> pages = server.received("/api/getNewsCreateHistory");
        // The first page is asked with Lnewsid 0, the second with the id of the tenth item (index
        // 9), so each page starts after the last item shown.
        assertEquals("0", pages.get(history).get("Lnewsid"));
        assertEquals(profile.newsAdapter.newsList.get(9).getNewsid(), pages.get(history + 1).get("Lnewsid"));
        // Newest first: the eleventh upload is at index 0.
        assertEquals("mine 11", profile.newsAdapter.newsList.get(0).getHeadline());
        RecyclerView list = profile.getView().findViewById(R.id.Recyleviw1);
        TextView status = ((NewsAdapter.NewsViewHolder) list.findViewHolderForAdapterPosition(0)).tvStatus;
        assertEquals("PENDING", status.getText().toString());
        // A PENDING item is drawn in the status_pending color.
        assertEquals(main.getResources().getColor(R.color.status_pending), status.getCurrentTextColor());

        // states and languages; the first state is picked and its cities fetched
        assertEquals(3, profile.stateSpinner.getAdapter().getCount());
        assertEquals(4, profile.languageSpinner.getAdapter().getCount());
        // The first state is selected on its own; its first city, id 11, is saved to preferences.
        assertTrue(Host.waitFor(() -> "11".equals(AppPreferences.preferences.getString("cityid", ""))));
        assertEquals("1", server.received("/api/getCity").get(cities).get("state"));
        profile.stateSpinner.setSelection(1);
        // Picking the second state fetches its cities, Jaipur first, and saves stateid 2.
        assertTrue(Host.waitFor(() -> "Jaipur".equals(profile.cityAdapter.cities.get(0).getCityName())));
        assertEquals("2", AppPreferences.preferences.getString("stateid", ""));
        profile.stateSpinner.setSelection(2);
        // The third state has no cities: the list empties and selectedCity becomes null instead of
        // keeping the previous city.
        assertTrue(Host.waitFor(() -> profile.cityAdapter.cities.isEmpty()));
        assertNull(profile.selectedCity);

        // English: saved, MainActivity restarted in it with a fresh AppLaunch
        int launches = server.received("/api/AppLaunch").size();
        // Selecting language index 2 saves language id 2 and finishes the current activity.
        profile.languageSpinner.setSelection(2);
        assertEquals("2", AppPreferences.getInstance(main).getLanguageId());
        assertTrue(main.isFinishing());
        Intent restart = Host.started(MainActivity.class);
        // The restart Intent is only recorded, so the test builds the new activity from it by
        // hand.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertTrue(Host.waitFor(() -> again.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment));
        assertEquals("2", server.received("/api/AppLaunch").get(launches).get("languageid"));
        // The restarted activity sends languageid 2 in AppLaunch and runs in the en locale.
        assertEquals("en", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void parsersMeetingAMissingKeyReportAnError() {
        // Success results and error codes both land in calls, so the final list shows which way
        // each parser reported.
        List<Object> calls = new ArrayList<>();
        TypedCallback<Object> record = new TypedCallback<Object>() {
            public void onSuccess(Object result) { calls.add(result); }
            public void onError(int code) { calls.add(code); }
        };
        // The JSON holds a States list and nothing else.
        new StateLanguageParser(null, new ArrayList<>(), new ArrayList<>(), new StateandLanguage[1], record)
                .onSuccess("{\"States\":[{\"name\":\"Goa\",\"id\":\"3\"}]}");
        new CityListParser(null, new ArrayList<>(), record)
                .onSuccess("{\"CityList\":[{\"city\":\"Pune\",\"id\":\"11\"},{\"city\":\"Mumbai\"}]}");
        // The single item carries only action_url.
        new MoreNewsParser(null, record).onSuccess("[{\"action_url\":\"http://newsportal.example/\"}]");
        // Each parser reported onError with code 0, and none called onSuccess.
        assertEquals(List.of(0, 0, 0), calls);
    }
}
