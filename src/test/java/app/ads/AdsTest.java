/*
 * Starts MainActivity against the test backend, finds the first feed row flagged as an ad, scrolls
 * it into view and checks that the unfilled ad collapses. It then presses back and confirms the
 * exit dialog, and the activity must finish.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.news.vokal.MainActivity;
import com.news.vokal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.more.HomeFeedTest;
import app.more.HomeFragment;
import app.news.adapters.NewsAdapter;
import testing.Host;

/** The stand-in ad networks answer "no fill"; the banner row hides and the exit still works. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void noFillHidesTheBannerRowAndExitStillWorks() throws Exception {
        Host.setUp();
        HomeFragment home = HomeFeedTest.home(Host.startMain("ads@test.example").get());
        RecyclerView list = home.getView().findViewById(R.id.Recyleviw1);
        // Walks down from the top to the first ad item; the feed must hold one, or get runs past
        // the end and throws.
        int adRow = 0;
        while (!home.newsAdapter.newsList.get(adRow).isAdddisplay()) {
            adRow++;
        }
        int position = adRow;
        // A view holder exists only once its row is laid out, hence the scroll and then the wait.
        list.scrollToPosition(position);
        assertTrue(Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        NewsAdapter.AdViewHolder row = (NewsAdapter.AdViewHolder) list.findViewHolderForAdapterPosition(position);
        assertEquals(View.GONE, row.adView.getVisibility());
        assertEquals(0, row.itemView.getHeight());

        MainActivity main = (MainActivity) home.getActivity();
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.textyes).performClick();
        assertTrue(main.isFinishing());
    }
}
