package com.news.vokal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.news.vokal.newsintro.NewsIntroActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.TimeUnit;

import app.prefs.AppPreferences;
import app.state.AppState;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class ExitAndDrawerTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void backAtTheRootClosesAnOpenDrawerFirstThenAsksBeforeExiting() throws Exception {
        MainActivity main = Host.startMain("exit@test.example").get();
        DrawerLayout drawer = main.drawerFragment.drawerLayout;
        // Opened without animation, so the drawer is fully open at once.
        drawer.openDrawer(main.drawerFragment.fragmentContainerView, false);
        // Records whatever dialog is latest before any back press. assertSame later proves that
        // closing the drawer showed no new dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        main.onBackPressed();
        for (int frame = 0; frame < 30; frame++) { // the frames the display draws while the drawer slides shut
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Each step runs the drawer's pending settle work after 20 ms of looper time. That
            // makes 30 × 20 ms = 600 ms of simulated sliding, after which the drawer is expected
            // to be shut.
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(main.drawerFragment.fragmentContainerView));
        assertSame(shown, ShadowDialog.getLatestDialog());

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // No dismisses the dialog and leaves the activity running.
        exit.findViewById(R.id.textno).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // Each back press at the root shows a fresh dialog, so this one is fetched again before
        // Yes is clicked.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.textyes).performClick();
        assertTrue(main.isFinishing());
    }

    private Intent clickGroup(MainActivity main, int group) throws Exception {
        // Clears any queued starts, so the Intent returned is the one this click caused and not
        // one left from an earlier click.
        shadowOf(app).clearNextStartedActivities();
        ExpandableListView groups = main.drawerFragment.drawerListView;
        // The group index is passed as both the position and the id. This relies on group rows
        // being children 0, 1, 2… in order, all on screen.
        groups.performItemClick(groups.getChildAt(group), group, group);
        Intent[] next = new Intent[1];
        // The start may come from posted work, so the looper is advanced in 100 ms steps until one
        // appears. The one-element array lets the lambda hand the Intent out. The assert fails if
        // waitFor gives up.
        assertTrue(Host.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return (next[0] = shadowOf(app).getNextStartedActivity()) != null;
        }));
        return next[0];
    }

    private static void install(ShadowPackageManager packages, String scheme) throws Exception {
        // Names are built from the scheme: "http" gives package org.http and class
        // org.http.Viewer. They only need to match each other.
        ComponentName viewer = new ComponentName("org." + scheme, "org." + scheme + ".Viewer");
        packages.addActivityIfNotPresent(viewer);
        // ACTION_VIEW plus CATEGORY_DEFAULT plus the scheme is what an implicit view intent for
        // such a URI needs to resolve to this activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void drawerGroupsOpenTutorialShareRateAndPages() throws Exception {
        MainActivity main = Host.startMain("drawer@test.example").get();
        // The user id stored at sign-in is the ref value expected at the end of the invite link.
        String userId = AppPreferences.getInstance(app).getUserId();

        Intent tutorial = clickGroup(main, 0);
        assertEquals(NewsIntroActivity.class.getName(), tutorial.getComponent().getClassName());
        assertTrue(tutorial.getBooleanExtra(AppState.becomeReporterAction, false));
        assertTrue(tutorial.getStringExtra(AppState.introDataAction).contains("Become a reporter"));

        // The share group starts a chooser, so the actual share intent is nested in EXTRA_INTENT.
        Intent share = clickGroup(main, 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me on the news app and report the news from your area. \n"
                + "http://newsportal.example/invite?ref=" + userId, share.getStringExtra(Intent.EXTRA_TEXT));

        // Only a browser is installed: rating falls back to the store's web page; with a store app, the market opens.
        shadowOf(app).checkActivities(true);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        install(packages, "http");
        assertEquals("http://play.google.com/store/apps/details?id=com.news.vokal",
                clickGroup(main, 2).getDataString());
        // The http viewer stays installed, so the second click shows the market URI is chosen
        // whenever it resolves.
        install(packages, "market");
        assertEquals("market://details?id=com.news.vokal", clickGroup(main, 2).getDataString());

        // Privacy and Terms both open a page screen, with the address passed in the "key_url"
        // extra.
        assertEquals("http://newsportal.example/docs/Privacy.html", clickGroup(main, 3).getStringExtra("key_url"));
        assertEquals("http://newsportal.example/docs/Terms.html", clickGroup(main, 4).getStringExtra("key_url"));
    }
}
