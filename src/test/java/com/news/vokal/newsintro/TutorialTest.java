/*
 * Follows the first tap on the main screen's add button through the tutorial and back. The tap
 * fetches the tutorials from the backend, caches them on MainActivity and starts NewsIntroActivity
 * for a result. That activity is built from the captured intent, and its single slide and DONE
 * button are checked. Its result is then handed back to MainActivity, which opens the create-news
 * chooser dialog. The order matters: the tutorial flag is written by DONE, and the dialog appears
 * only once the result arrives.
 */
package com.news.vokal.newsintro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.news.vokal.MainActivity;
import com.news.vokal.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.intro.IntroFragment;
import app.more.CreateNewsTest;
import app.prefs.AppPreferences;
import backend.BackendServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
    }

    @Test
    public void plusBeforeTheTutorialShowsItsSlidesAndDoneOpensTheCreateNewsOptions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Host.startMain("tutorial@test.example", CreateNewsTest.CAPTURE).get();
        // Requests to this path so far, so the wait below sees the one the tap sends.
        int asked = server.received("/news/getNewsTutorials").size();
        main.addButton.performClick();
        assertTrue(Host.waitFor(() -> server.received("/news/getNewsTutorials").size() > asked));
        assertTrue(Host.waitFor(() -> MainActivity.tutorialCache != null));
        // Lets 500 ms of app time pass so the activity start that follows the cached response is
        // queued before it is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent introIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(NewsIntroActivity.class.getName(), introIntent.getComponent().getClassName());

        NewsIntroActivity intro = Robolectric.buildActivity(NewsIntroActivity.class, introIntent).setup().get();
        List<Fragment> slides = intro.getSupportFragmentManager().getFragments();
        assertEquals(1, slides.size()); // the server's one tutorial entry
        IntroFragment slide = (IntroFragment) slides.get(0);
        assertEquals("Become a reporter", ((TextView) slide.getView().findViewById(R.id.text_header)).getText());
        ArrayList<View> done = new ArrayList<>();
        // The DONE button is found by its text rather than an id, searching the whole window.
        intro.getWindow().getDecorView().findViewsWithText(done, "DONE", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        assertTrue(intro.isFinishing());
        // Called so that the static AppPreferences.preferences field read on the next line is set.
        AppPreferences.getInstance(app);
        assertTrue(AppPreferences.preferences.getBoolean("isTutorialShown", false));

        // Delivers the intro's result to MainActivity as the system would after the intro
        // finishes.
        shadowOf(main).receiveResult(introIntent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(options.isShowing());
        assertEquals("Create news", ((TextView) options.findViewById(R.id.tv_chooser_title)).getText().toString());
    }
}
