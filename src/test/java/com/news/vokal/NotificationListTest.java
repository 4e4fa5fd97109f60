/*
 * Sends 12 pushes through MyFirebaseMessagingService via PushNotificationTest.push, then follows
 * them to the screen. It checks the MainActivity bell count, that tapping the bell resets the
 * count and starts NotificationActivity, and that the list holds the 10 newest pushes, newest
 * first. A tapped row opens WebViewActivity with that push's action URL. Finally it rebinds one
 * row for a notification with no image and no URL: that row shows the app icon and opens nothing.
 */
package com.news.vokal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.news.vokal.model.Notificationmodel;
import com.news.vokal.services.MyFirebaseMessagingService;
import com.news.vokal.services.PushNotificationTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.news.adapters.NotificationAdapter;
import app.state.AppState;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        main = Host.startMain("bell@tf.test").get();
    }

    @Test
    public void theBellListsTheLastTenPushesNewestFirstAndATapOpensTheActionUrl() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        for (int i = 1; i <= 12; i++) {
            // Only push 12 carries an image URL; the others pass an empty string.
            PushNotificationTest.push(service, "News " + i, "http://newsportal.example/news/" + i + ".html",
                    i == 12 ? "http://newsportal.example/media/gray.png" : "");
        }
        Host.waitFor(() -> true);
        // The bell counts all 12 pushes, though the list keeps only 10.
        assertEquals("12", main.notificationCountView.getText().toString());

        main.notificationImage.performClick();
        assertEquals(View.GONE, main.notificationCountView.getVisibility());
        assertEquals(0, AppState.savedCount);
        // Host.started returns the Intent recorded for NotificationActivity, and the list screen
        // is built from it.
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class,
                Host.started(NotificationActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvnotification);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("News 12", list.notifications.get(0).getText());
        // The 10 newest are pushes 12 down to 3, so pushes 1 and 2 are dropped.
        assertEquals("News 3", list.notifications.get(9).getText());

        rows.getChildAt(0).findViewById(R.id.card_view1).performClick();
        assertEquals("http://newsportal.example/news/12.html",
                Host.started(WebViewActivity.class).getStringExtra("key_url"));

        // the row shown again for a notification with no image and no action URL
        NotificationAdapter.NotificationViewHolder row =
                (NotificationAdapter.NotificationViewHolder) rows.findViewHolderForAdapterPosition(0);
        // Waits until row 0's image, from push 12, has loaded. Its drawable is then not built from
        // a resource (-1), so the next check proves the rebind replaced it.
        assertTrue(Host.waitForImages(() -> shadowOf(row.ivNotification.getDrawable()).getCreatedFromResId() == -1));
        list.notifications.add(new Notificationmodel("", "Plain", "news", "", "", false));
        // The eleventh entry (position 10) is bound straight into row 0's holder, reusing that
        // view without scrolling the list.
        list.adapter.onBindViewHolder(row, 10);
        assertEquals(R.mipmap.app_icon, shadowOf(row.ivNotification.getDrawable()).getCreatedFromResId());
        row.cardView.performClick();
        // With no action URL, tapping the row starts no WebViewActivity.
        assertNull(Host.started(WebViewActivity.class));
    }
}
