/*
 * Checks the two video player activities. The first test reaches VideoPlayerActivity from the play
 * icon on a feed card and drives the fragment's player listener by hand through buffering, ready
 * and ended. It then checks replay and the full-screen button, which requests landscape. The
 * second test builds VideoPlayerActivity2 directly with a "video_url" extra, recreates it, and
 * checks that full screen leaves the orientation unspecified. The controller kept in a field is
 * wound down after each test.
 */
package com.qualafen.video_sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.news.vokal.MainActivity;
import com.news.vokal.ReadMoreTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import shared.video.Ids;
import testing.Host;
import video.player.DemoApp;
import video.player.R;
import video.player.VideoDetailFragment;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * The clip URL both players are expected to hold as their current media item.
     */
    private static final String CLIP = "http://newsportal.example/media/clip.mp4";
    private BackendServer server;
    private Application app;
    private ActivityController<?> player;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
        app = RuntimeEnvironment.getApplication();
        // Clears the static DemoApp instance so no test sees one left by an earlier test.
        DemoApp.instance = null;
    }

    @After
    public void tearDown() {
        if (player != null) {
            // Runs the activity through pause, stop and destroy, so it is not left running into
            // the next test.
            player.pause().stop().destroy();
        }
    }

    /**
     * Finds the player fragment by its container id, and fails unless the fragment's player holds
     * CLIP.
     */
    private VideoDetailFragment fragment() {
        VideoDetailFragment fragment = (VideoDetailFragment) ((androidx.appcompat.app.AppCompatActivity) player.get())
                .getSupportFragmentManager().findFragmentById(Ids.videoContainer);
        assertEquals(CLIP, fragment.player.getCurrentMediaItem().playbackProperties.uri.toString());
        return fragment;
    }

    @Test
    public void playIconOpensThePlayerWhichFollowsItsStatesReplaysAndRotatesOnFullScreen() throws Exception {
        MainActivity main = Host.startMain("video@test.example").get();
        View card = ReadMoreTest.card(main, "1023");
        // EDR requests sent before the tap; the first new one is checked for type "1".
        int edr = server.received("/api/EDR").size();
        shadowOf(app).clearNextStartedActivities();
        card.findViewById(com.news.vokal.R.id.iv_play).performClick();
        assertTrue(Host.waitFor(() -> server.received("/api/EDR").size() > edr));
        assertEquals("1", server.received("/api/EDR").get(edr).get("type"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());

        player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoDetailFragment fragment = fragment();
        // the player's state callbacks, as ExoPlayer delivers them on the main looper
        VideoDetailFragment.PlayerEventListener states = fragment.new PlayerEventListener();
        states.onPlayerStateChanged(true, Player.STATE_BUFFERING);
        assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
        states.onPlayerStateChanged(true, Player.STATE_READY);
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
        states.onPlayerStateChanged(true, Player.STATE_ENDED);
        assertEquals(View.VISIBLE, fragment.replayLayout.getVisibility());
        // At the end, the replay layout shows and the player view's controller is turned off.
        assertFalse(fragment.playerView.getUseController());

        // Paused first, so the assertion below shows that the replay click turned playing back on.
        fragment.player.setPlayWhenReady(false);
        fragment.getView().findViewById(R.id.replay).performClick();
        assertEquals(View.GONE, fragment.replayLayout.getVisibility());
        assertTrue(fragment.player.getPlayWhenReady());

        fragment.playerView.findViewById(R.id.full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.get().getRequestedOrientation());
    }

    @Test
    public void secondPlayerPlaysTheUrlWithoutRotating() {
        player = Robolectric.buildActivity(VideoPlayerActivity2.class,
                new Intent(app, VideoPlayerActivity2.class).putExtra("video_url", CLIP)).setup();
        // recreated from its saved state, as after a rotation, it still holds one player
        player.recreate();
        assertEquals(1, ((VideoPlayerActivity2) player.get()).getSupportFragmentManager().getFragments().size());
        fragment().playerView.findViewById(R.id.full_screen).performClick();
        // Unlike the first player, full screen here requests no orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, player.get().getRequestedOrientation());
    }
}
