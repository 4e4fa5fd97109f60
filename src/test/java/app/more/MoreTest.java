/*
 * Opens the More screen through the ll_more tab and checks that MoreFragment loads its link grid
 * from /app/getMore using the stored otp. Once the answer arrives the progress bar is hidden, and
 * a tapped link opens in WebViewActivity. A second test stores an otp the backend refuses and
 * expects the error text instead of grid items.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.news.vokal.MainActivity;
import com.news.vokal.R;
import com.news.vokal.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AppPreferences;
import backend.BackendServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
        main = Host.startMain("more@tf.test").get();
    }

    private MoreFragment openMore() throws Exception {
        main.findViewById(R.id.ll_more).performClick();
        assertTrue(Host.waitFor(() ->
                main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MoreFragment));
        return (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void moreShowsTheLinksAndATapOpensTheWebView() throws Exception {
        MoreFragment more = openMore();
        // Three links from the backend; by the time they show, the progress bar must already be
        // GONE.
        assertTrue(Host.waitFor(() -> more.gridView.getChildCount() == 3));
        assertEquals(View.GONE, more.progressBar.getVisibility());
        // The last getMore request sent the otp held in preferences, the value the backend checks.
        assertEquals(AppPreferences.getInstance(main).getOtp(),
                server.received("/app/getMore").get(server.received("/app/getMore").size() - 1).get("otp"));

        more.gridView.getChildAt(1).findViewById(R.id.icon).performClick();
        // The second item's icon hands its URL to WebViewActivity in the key_url extra.
        assertEquals("http://bulletin.example/bulletin/NewsPolicy.html",
                Host.started(WebViewActivity.class).getStringExtra("key_url"));
    }

    @Test
    public void aRefusedOtpShowsNetworkError() throws Exception {
        // Written before openMore, so the request is sent with this otp, which the backend
        // refuses.
        AppPreferences.editor.putString("otp", "000000x").commit();
        MoreFragment more = openMore();
        assertTrue(Host.waitFor(() -> more.errorMessage.getVisibility() == View.VISIBLE));
        assertEquals("Network Error", more.errorMessage.getText().toString());
        assertEquals(View.GONE, more.progressBar.getVisibility());
        // On a refusal the grid stays empty and the progress bar is hidden as well.
        assertEquals(0, more.gridView.getChildCount());
    }
}
