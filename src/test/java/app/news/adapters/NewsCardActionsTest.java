/*
 * Drives each action on the first card of the home feed and checks the EDR requests the backend
 * receives for this user, along with the counts it stores. The view holder's controls are clicked
 * in turn: like and dislike update the shown counts, share starts a chooser, a card tap opens
 * ReadMoreActivity, and the flag opens a dialog whose reason list and button send a report. types
 * filters the recorded /api/EDR requests by user id, and find walks a view tree to reach the
 * report dialog's widgets. Last, two cards located by ReadMoreTest.card check image sharing and
 * the rebinding of a holder.
 */
package app.news.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.news.vokal.MainActivity;
import com.news.vokal.R;
import com.news.vokal.ReadMoreActivity;
import com.news.vokal.ReadMoreTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.more.HomeFeedTest;
import app.more.HomeFragment;
import app.prefs.AppPreferences;
import backend.BackendServer;
import testing.Host;

/** Like, dislike, share, view and report on a news card each post EDR with their type. */
@RunWith(RobolectricTestRunner.class)
public class NewsCardActionsTest {

    @Test
    public void eachActionPostsEdrWithItsTypeAndTheCountsShow() throws Exception {
        BackendServer server = Host.setUp();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        MainActivity main = Host.startMain("card-actions@test.example").get();
        HomeFragment home = HomeFeedTest.home(main);
        // Needed to pick this user's EDR requests out of everything the server recorded.
        String userid = AppPreferences.getInstance(home.getContext()).getUserId();
        NewsAdapter.NewsViewHolder card = (NewsAdapter.NewsViewHolder)
                ((RecyclerView) home.getView().findViewById(R.id.Recyleviw1)).findViewHolderForAdapterPosition(0);
        String id = home.newsAdapter.newsList.get(0).getNewsid();
        // The backend's stored copy of the item before any action; its likes must match what the
        // card shows.
        JsonObject before = server.news(id);
        assertEquals(before.get("likes").getAsString(), card.tvLikes.getText().toString());

        card.ivLike.performClick();
        card.ivDislike.performClick();
        // Both counts are checked right after the clicks with no wait, so the card updates them
        // without waiting for the server.
        assertEquals(before.get("likes").getAsInt() + 1, Integer.parseInt(card.tvLikes.getText().toString()));
        assertEquals(before.get("dislikes_count").getAsInt() + 1, Integer.parseInt(card.tvDislikes.getText().toString()));

        card.ivShare.performClick();
        // The share chooser is not started at once, so the test waits until one is queued.
        assertTrue(Host.waitForImages(() -> app.peekNextStartedActivity() != null));
        Intent chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text links to /news/<id>.html, and the payload is an image.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/news/" + id + ".html"));
        assertEquals("image/*", share.getType());

        card.cardView.performClick();
        assertEquals(ReadMoreActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        card.ivFlag.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView reasons = find(dialog, ListView.class);
        // Picks the reason at position 1 with id 1; the report the backend then stores has
        // reportId "2".
        reasons.performItemClick(null, 1, 1);
        find(dialog, Button.class).performClick();

        // Five actions, five EDR types; sorting makes the check independent of the order in which
        // the requests arrive.
        assertTrue(Host.waitFor(() -> types(server, userid).size() == 5));
        assertEquals("[1, 2, 3, 4, 5]", types(server, userid).toString());
        JsonObject after = server.news(id);
        // After like then dislike, the stored likes are still one higher: the dislike does not
        // undo the like.
        assertEquals(before.get("likes").getAsInt() + 1, after.get("likes").getAsInt());
        assertEquals("2", after.getAsJsonArray("reports").get(after.getAsJsonArray("reports").size() - 1)
                .getAsJsonObject().get("reportId").getAsString());

        // an infographic shares its rendered card as an image; a card bound to an image item and then
        // to a video item shows its video container again
        ReadMoreTest.card(main, "1024").findViewById(R.id.ivshare).performClick();
        assertEquals("image/*", ((Intent) app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        home.newsAdapter.onBindViewHolder(card, ((RecyclerView) home.getView().findViewById(R.id.Recyleviw1))
                .getChildAdapterPosition(ReadMoreTest.card(main, "1023")));
        assertEquals(View.VISIBLE, card.rlVideo.getVisibility());
    }

    /** The EDR types the server received from this user, sorted. */
    private static List<String> types(BackendServer server, String userid) {
        // Collects the type of every recorded EDR request whose userID matches. sort(null) uses
        // natural String order, which matches numeric order only while every type is a single
        // digit.
        List<String> types = new ArrayList<>();
        for (Map<String, String> request : server.received("/api/EDR")) {
            if (userid.equals(request.get("userID"))) {
                types.add(request.get("type"));
            }
        }
        types.sort(null);
        return types;
    }

    /**
     * Depth-first search that returns the view itself when it matches, otherwise the first match
     * among its children in order, and null when the tree has none. The loop condition tests
     * instanceof on every pass, so a view that is not a ViewGroup skips the loop and yields null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
