/*
 * Checks HomeFragment's feed against the test backend. It covers the first request, paging by the
 * last item's id until a page comes back empty, and the category strip, which either reloads the
 * feed or opens a web page. It also covers the bottom tabs' categories and paging offline or
 * across a category change. home waits for a filled feed, and lastFeed reads the parameters of the
 * newest feed request.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.news.vokal.MainActivity;
import com.news.vokal.R;
import com.news.vokal.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.news.adapters.NewsAdapter;

import app.state.AppState;
import backend.BackendServer;
import testing.Host;

/** The home feed MainActivity opens through the drawer fragment's callback. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
    }

    /** MainActivity's HomeFragment once its feed has items. */
    public static HomeFragment home(MainActivity main) throws Exception {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The feed loads asynchronously, so callers get the fragment only once it has items;
        // otherwise the assertion fails the test.
        assertTrue(Host.waitFor(() -> home.newsAdapter.getItemCount() > 0));
        return home;
    }

    static Map<String, String> lastFeed(BackendServer server) {
        List<Map<String, String>> all = server.received("/api/getNewsV2");
        // Throws if no feed request has been made yet.
        return all.get(all.size() - 1);
    }

    @Test
    public void firstPageThenEachNextPageUntilAnEmptyOne() throws Exception {
        HomeFragment home = home(Host.startMain("home-feed@test.example").get());
        assertEquals("0", lastFeed(server).get("catagory"));
        assertEquals("99999999", lastFeed(server).get("Lnewsid"));
        RecyclerView strip = home.getView().findViewById(R.id.Recyleviw);
        assertEquals(AppState.searchFilters.size(), strip.getAdapter().getItemCount());
        assertEquals("Local", ((TextView) strip.getChildAt(0).findViewById(R.id.textview1)).getText().toString());
        RecyclerView list = home.getView().findViewById(R.id.Recyleviw1);
        assertEquals("City library extends weekend hours", ((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tvNewsHeadline)).getText().toString());

        int size = home.newsAdapter.getItemCount();
        String lastId = home.newsAdapter.newsList.get(size - 1).getNewsid();
        // Reaching the last row asks for the next page, keyed by the id of the last item shown.
        list.scrollToPosition(size - 1);
        assertTrue(Host.waitFor(() -> home.newsAdapter.getItemCount() > size && !HomeFragment.isLoading));
        assertEquals(lastId, lastFeed(server).get("Lnewsid"));
        // The last entry is an item and not null, so the loading row was taken away once the page
        // arrived.
        assertNotNull(home.newsAdapter.newsList.get(home.newsAdapter.getItemCount() - 1));

        // the page after the oldest item is empty: the loading row goes and the list stays as it was
        int requests = server.received("/api/getNewsV2").size();
        int fullSize = home.newsAdapter.getItemCount();
        list.scrollToPosition(fullSize - 1);
        assertTrue(Host.waitFor(() -> server.received("/api/getNewsV2").size() > requests && !HomeFragment.isLoading));
        assertEquals(fullSize, home.newsAdapter.getItemCount());
        assertNotNull(home.newsAdapter.newsList.get(fullSize - 1));
    }

    @Test
    public void categoriesReloadOrOpenTheirPageAndTabsLoadTheirCategory() throws Exception {
        HomeFragment home = home(Host.startMain("home-categories@test.example").get());
        RecyclerView strip = home.getView().findViewById(R.id.Recyleviw);
        // The second strip entry reloads the feed for category "2", starting again from the first
        // page.
        strip.getChildAt(1).performClick();
        assertTrue(Host.waitFor(() -> "2".equals(lastFeed(server).get("catagory"))
                && home.newsAdapter.getItemCount() > 0));
        assertEquals("99999999", lastFeed(server).get("Lnewsid"));
        assertEquals("1023", home.newsAdapter.newsList.get(0).getNewsid());

        int requests = server.received("/api/getNewsV2").size();
        strip.scrollToPosition(4);
        Host.waitFor(() -> strip.findViewHolderForAdapterPosition(4) != null);
        // The fifth entry opens WebViewActivity instead and sends no feed request.
        strip.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://newsportal.example/docs/Weather.html", web.getStringExtra("key_url"));
        assertEquals(requests, server.received("/api/getNewsV2").size());

        MainActivity main = (MainActivity) home.getActivity();
        // Each bottom tab is paired with the category its click must request: headlines 98,
        // trending 99, home 0.
        int[] tabs = {R.id.ll_headlines, R.id.ll_trending, R.id.ll_home};
        String[] categories = {"98", "99", "0"};
        for (int i = 0; i < tabs.length; i++) {
            String category = categories[i];
            main.findViewById(tabs[i]).performClick();
            assertTrue(Host.waitFor(() -> category.equals(lastFeed(server).get("catagory"))));
        }
    }

    private static List<String> ids(NewsAdapter adapter) {
        // Null entries stand for the loading row and are listed as "loading", so two snapshots
        // compare position by position.
        return adapter.newsList.stream().map(n -> n == null ? "loading" : n.getNewsid()).collect(Collectors.toList());
    }

    @Test
    public void scrollingOfflineLetsPagingGoOnAndAPageForAnEarlierCategoryIsDropped() throws Exception {
        HomeFragment home = home(Host.startMain("home-paging@test.example").get());
        RecyclerView list = home.getView().findViewById(R.id.Recyleviw1);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, scrolling to the end starts no load and adds no loading row.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        int size = home.newsAdapter.getItemCount();
        list.scrollBy(0, 100000);
        assertTrue(!HomeFragment.isLoading && home.newsAdapter.getItemCount() == size);
        // Back online with the earlier network object.
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // the next page is on its way when another category is picked: only that category's page shows
        list.scrollBy(0, -100000);
        // After scrolling up and back down, the end-of-list check fires again, now online, and a
        // load starts.
        list.scrollBy(0, 100000);
        assertTrue(HomeFragment.isLoading);
        RecyclerView strip = home.getView().findViewById(R.id.Recyleviw);
        strip.getChildAt(1).performClick();
        // The condition turns true only on its twenty-first check, so the pending requests get
        // that many rounds of waiting to finish.
        int[] rounds = {0};
        Host.waitFor(() -> ++rounds[0] > 20);
        // Snapshot of the feed after both the old category's page and the new category's page have
        // had time to arrive.
        List<String> shown = ids(home.newsAdapter);
        // Clicking the same entry again reloads that category afresh; the two snapshots must
        // match, so nothing from the earlier category's page was added.
        strip.getChildAt(1).performClick();
        assertTrue(Host.waitFor(() -> home.newsAdapter.getItemCount() > 0 && !HomeFragment.isLoading));
        assertEquals(ids(home.newsAdapter), shown);
    }
}
