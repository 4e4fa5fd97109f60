/*
 * Plays the push server against MyFirebaseMessagingService and checks what each message leaves
 * behind: a row in the notification table, the saved count on MainActivity's badge, and a posted
 * notification whose tap opens the message's action URL. push() builds the data message, and tap()
 * follows a notification's content intent through MainActivity to the WebViewActivity it starts.
 * urls() reads the URL each posted notification would open. Messages with an image are posted only
 * after the image loads, so those waits let app time pass for image delivery.
 */
package com.news.vokal.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.news.vokal.MainActivity;
import com.news.vokal.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.db.NewsDbHelper;
import app.state.AppState;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * Signed in and running before each test, so the service has a main screen whose badge it
     * updates.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        main = Host.startMain("push@tf.test").get();
    }

    /** Plays the push server: a data message whose "JSON" entry holds the app's notification fields. */
    public static void push(MyFirebaseMessagingService service, String text, String actionUrl, String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "push-server");
        // The JSON is built by concatenation, so the values must hold no quotes or backslashes.
        bundle.putString("JSON", "{\"action URL\":\"" + actionUrl + "\",\"text\":\"" + text
                + "\",\"type\":\"news\",\"image URL\":\"" + imageUrl + "\"}");
        service.onMessageReceived(new RemoteMessage(bundle));
    }

    /** Taps the notification and starts the activity it opens; returns the page that activity then opens. */
    private Intent tap(Notification notification) throws Exception {
        // The content intent starts MainActivity, which is built from that intent here and then
        // starts WebViewActivity with the URL.
        notification.contentIntent.send();
        Robolectric.buildActivity(MainActivity.class, Host.started(MainActivity.class)).setup();
        // Other started activities queued before it are passed over.
        return Host.started(WebViewActivity.class);
    }

    @Test
    public void aPushIsStoredCountedOnTheBadgeAndNotifiedAndItsTapOpensTheActionUrl() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = main.getSystemService(NotificationManager.class);

        push(service, "Rain today", "http://newsportal.example/docs/Weather.html", "");
        // A condition that holds at once, so this runs the main looper a single time.
        Host.waitFor(() -> true);
        // The saved count is 1 because Host.setUp reset it to zero before this message.
        assertEquals(1, AppState.savedCount);
        assertEquals(View.VISIBLE, main.notificationCountView.getVisibility());
        assertEquals("1", main.notificationCountView.getText().toString());
        assertEquals(1L, DatabaseUtils.queryNumEntries(new NewsDbHelper(main).getReadableDatabase(), "notification"));
        Notification plain = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Rain today", shadowOf(plain).getContentTitle().toString());
        assertEquals("http://newsportal.example/docs/Weather.html", tap(plain).getStringExtra("key_url"));

        // with an image: posted once the image has loaded
        push(service, "Sunny", "http://newsportal.example/docs/Privacy.html", "http://newsportal.example/media/gray.png");
        assertTrue(Host.waitForImages(() -> shadowOf(manager).getAllNotifications().size() == 2));
        // Two notifications are now posted; the one with the image is picked out by its channel
        // id, AppState.appName.
        Notification withImage = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> n.getChannelId().equals(AppState.appName)).findFirst().get();
        // The image notification carries a custom expanded view.
        assertNotNull(withImage.bigContentView);
        assertEquals("http://newsportal.example/docs/Privacy.html", tap(withImage).getStringExtra("key_url"));
    }

    @Test
    public void eachNotificationShownOpensItsOwnActionUrl() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        // two plain, then two with an image, none tapped yet
        for (int i = 1; i <= 4; i++) {
            String url = "http://newsportal.example/news/" + i + ".html";
            // Messages 3 and 4 carry an image URL; messages 1 and 2 carry an empty one.
            push(service, "News " + i, url, i > 2 ? "http://newsportal.example/media/gray.png" : "");
            // Each message is waited for before the next is pushed, so a late image notification
            // cannot be counted for a later message.
            assertTrue(Host.waitForImages(() -> urls(manager).contains(url)));
        }
        List<String> urls = urls(manager);
        // A set the same size as the list means no two notifications open the same URL, so no
        // later message's tap intent took over an earlier one's URL.
        assertEquals(urls.size(), new HashSet<>(urls).size());
    }

    /** The action URL that each notification shown opens. */
    private static List<String> urls(NotificationManager manager) {
        List<String> urls = new ArrayList<>();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // The URL is read from the intent saved in the PendingIntent, under "jsonActionUrl",
            // without tapping.
            urls.add(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("jsonActionUrl"));
        }
        return urls;
    }
}
