/*
 * Opens two simple screens directly with Robolectric and checks one behaviour of each. The web
 * view screen must load the URL passed under the "key_url" extra. The action screen's toolbar must
 * carry the notification title and finish its activity when its navigation button is pressed.
 */
package com.news.vokal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void webViewActivityShowsThePageNamedByKeyUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("key_url", "http://newsportal.example/docs/Terms.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The WebView is the first child of the content frame, so the activity sets it as its
        // whole content.
        WebView page = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://newsportal.example/docs/Terms.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void actionScreenHasATitledToolbarWhoseBackFinishes() {
        ActionUrl activity = Robolectric.buildActivity(ActionUrl.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbaraction);
        assertEquals(activity.getString(R.string.title_notification), toolbar.getTitle().toString());
        // The navigation button is an ImageButton child of the toolbar; every such child found is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
