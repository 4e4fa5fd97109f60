/*
 * Drives the home feed into the story screens and checks what each tap sends and shows. card() is
 * the shared helper, also used by the video player test: it finds a news item's position in the
 * feed adapter, scrolls the list there and runs the main looper. The tests count the backend's
 * "/api/EDR" requests before a tap, so the first new request can be read by index. They also clear
 * Robolectric's queue of started activities, so the next one read is the one the tap started.
 */
package com.news.vokal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.more.HomeFeedTest;
import app.more.HomeFragment;
import app.prefs.AppPreferences;
import backend.BackendServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class ReadMoreTest {

    /**
     * The local backend, started fresh for each test, whose received() lists the requests the app
     * sent to a path.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /** Waits for the home feed and returns the laid-out card of the news item with this id. */
    public static View card(MainActivity main, String newsId) throws Exception {
        HomeFragment home = HomeFeedTest.home(main);
        int position = 0;
        // Null entries are stepped over. There is no upper bound, so the id must already be in the
        // loaded list or the lookup runs off its end.
        while (home.newsAdapter.newsList.get(position) == null
                || !newsId.equals(home.newsAdapter.newsList.get(position).getNewsid())) {
            position++;
        }
        RecyclerView list = home.getView().findViewById(R.id.Recyleviw1);
        list.scrollToPosition(position);
        // Running the main looper lets the scroll lay out the card; without it findViewByPosition
        // can return null for an item that was off screen.
        ShadowLooper.idleMainLooper();
        return home.layoutManager.findViewByPosition(position);
    }

    @Test
    public void tappingANewsCardOpensReadMoreWithSmartAndWebTabsAndSharesTheStory() throws Exception {
        MainActivity main = Host.startMain("readmore@test.example").get();
        // Requests already sent before the tap, so get(views) below is the first one caused by it.
        int views = server.received("/api/EDR").size();
        shadowOf(app).clearNextStartedActivities();
        card(main, "1025").findViewById(R.id.card_view).performClick();
        assertTrue(Host.waitFor(() -> server.received("/api/EDR").size() > views));
        assertEquals("1", server.received("/api/EDR").get(views).get("type"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReadMoreActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ReadMoreActivity> controller =
                Robolectric.buildActivity(ReadMoreActivity.class, intent).setup();
        ReadMoreActivity readMore = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals("City library extends weekend hours",
                ((TextView) readMore.findViewById(R.id.moreheadline)).getText().toString());
        assertTrue(((TextView) readMore.findViewById(R.id.morediscription)).getText().toString()
                .startsWith("The central library will stay open"));
        // The pager's second child is the web tab, loaded with the story's page.
        WebView web = (WebView) ((androidx.viewpager.widget.ViewPager) readMore.findViewById(R.id.viewpager))
                .getChildAt(1);
        assertEquals("http://newsportal.example/news/1025.html", shadowOf(web).getLastLoadedUrl());
        // A rotation recreates both tabs' fragments; the web tab keeps its URL.
        readMore = controller.recreate().get();
        androidx.viewpager.widget.ViewPager tabs = readMore.findViewById(R.id.viewpager);
        assertEquals(2, tabs.getChildCount());
        assertEquals("http://newsportal.example/news/1025.html",
                shadowOf((WebView) tabs.getChildAt(1)).getLastLoadedUrl());

        // Cleared again so the chooser read below is the one the share button starts.
        shadowOf(app).clearNextStartedActivities();
        readMore.findViewById(R.id.ivshare1).performClick();
        Intent[] chooser = new Intent[1];
        // The chooser is waited for while app time passes for image delivery; the one-element
        // array lets the lambda hand the intent out.
        assertTrue(Host.waitForImages(() -> (chooser[0] = shadowOf(app).getNextStartedActivity()) != null));
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                "City library extends weekend hours\nRead this story on the news app: http://newsportal.example/news/1025.html"));
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void infographicHeadlineColourFollowsImageTypeAndShareSendsTheRenderedCard() throws Exception {
        MainActivity main = Host.startMain("infographic@test.example").get();
        // The two infographic cards differ in headline colour: black on item 1021, white on item
        // 1024.
        View light = card(main, "1021");
        assertEquals(Color.BLACK, ((TextView) light.findViewById(R.id.tvnewsheadline)).getCurrentTextColor());
        View dark = card(main, "1024");
        TextView headline = dark.findViewById(R.id.tvnewsheadline);
        assertEquals("How a solar panel turns light into power", headline.getText().toString());
        assertEquals(Color.WHITE, headline.getCurrentTextColor());

        int edr = server.received("/api/EDR").size();
        shadowOf(app).clearNextStartedActivities();
        dark.findViewById(R.id.ivshare).performClick();
        // Here the chooser is read at once, without waiting. The expected text starts with a
        // newline before the link, and the link's ref parameter is the stored user id.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("\nRead this story on the news app: http://newsportal.example/news/1024.html?ref="
                + AppPreferences.getInstance(app).getUserId(), share.getStringExtra(Intent.EXTRA_TEXT));
        // The shared stream is the rendered card as a PNG file.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(".png"));
        // The share's tracking request may arrive after the chooser; it carries type "3", where
        // the tap on a card in the first test sent "1".
        assertTrue(Host.waitFor(() -> server.received("/api/EDR").size() > edr));
        assertEquals("3", server.received("/api/EDR").get(edr).get("type"));
    }
}
