/*
 * Opens the comment dialog from the first news card and submits it three times. Empty text is
 * refused on the device. A wrong OTP reaches the server but leaves the dialog open. The real OTP
 * stores the comment and closes the dialog. Counts taken before each step tell new server requests
 * from old ones.
 */
package app.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.news.vokal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.more.HomeFeedTest;
import app.more.HomeFragment;
import app.news.adapters.NewsAdapter;
import app.prefs.AppPreferences;
import backend.BackendServer;
import testing.Host;

/** The comment dialog from a news card's comment icon. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Test
    public void emptyRefusedThenARefusedOtpKeepsTheDialogThenTheCommentIsStored() throws Exception {
        BackendServer server = Host.setUp();
        HomeFragment home = HomeFeedTest.home(Host.startMain("comment@test.example").get());
        String id = home.newsAdapter.newsList.get(0).getNewsid();
        // Baseline read from the test backend, compared with the count after the successful
        // comment.
        int comments = server.news(id).get("comment_count").getAsInt();
        ((NewsAdapter.NewsViewHolder) ((RecyclerView) home.getView().findViewById(R.id.Recyleviw1))
                .findViewHolderForAdapterPosition(0)).ivComment.performClick();
        // Runs the queued transaction that shows the dialog fragment under the "dialog" tag.
        ShadowLooper.idleMainLooper();
        CommentDialogFragment dialog = (CommentDialogFragment) home.getChildFragmentManager().findFragmentByTag("dialog");
        EditText box = dialog.getView().findViewById(R.id.edt_comment_box);

        dialog.getView().findViewById(R.id.btn_comment_sumbit).performClick();
        assertEquals("Nothing to comment", ShadowToast.getTextOfLatestToast());

        String otp = AppPreferences.getInstance(home.getContext()).getOtp();
        // Swaps the stored OTP directly in the preferences; the real one is saved just above and
        // put back below.
        AppPreferences.editor.putString("otp", "000000").commit();
        box.setText("Wrong otp");
        int requests = server.received("/bulletin/Comment").size();
        dialog.getView().findViewById(R.id.btn_comment_sumbit).performClick();
        assertTrue(Host.waitFor(() -> server.received("/bulletin/Comment").size() > requests));
        // Lets the response be handled on the main thread; the dialog answers a refused comment
        // with the same toast as for empty text.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Nothing to comment", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        AppPreferences.editor.putString("otp", otp).commit();
        box.setText("Good to know, thanks");
        dialog.getView().findViewById(R.id.btn_comment_sumbit).performClick();
        assertTrue(Host.waitFor(() -> "Comment sumitted successfully.".equals(ShadowToast.getTextOfLatestToast())));
        // Half a second on the main looper lets the dialog dismiss itself after the success toast.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isAdded());
        assertEquals(comments + 1, server.news(id).get("comment_count").getAsInt());
        List<Map<String, String>> sent = server.received("/bulletin/Comment");
        // The newest Comment request carries the text typed last.
        assertEquals("Good to know, thanks", sent.get(sent.size() - 1).get("text"));
    }
}
