/*
 * Goes from MainActivity's add button through the chooser to CameraActivity, then signals that the
 * surface has arrived and records for 65 seconds of looper time. It stops the recording and feeds
 * the returned intent back to MainActivity, which must show NewsRecordFragment with the same path.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;

import com.news.vokal.CameraActivity;
import com.news.vokal.MainActivity;
import com.news.vokal.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.prefs.AppPreferences;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Before
    public void setUp() throws Exception {
        Host.setUp();
    }

    @Test
    public void recordingRunsTheTimerAndStopHandsTheVideoToMainActivity() throws Exception {
        ActivityController<MainActivity> main = Host.startMain("camera@test.example", CreateNewsTest.CAPTURE);
        AppPreferences.getInstance(main.get());
        // Set before add is pressed, so the press goes past the tutorial.
        AppPreferences.editor.putBoolean("isTutorialShown", true).commit();
        main.get().addButton.performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        options.findViewById(R.id.tvCamera).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());

        // CameraActivity is built by hand from the captured intent, because Robolectric does not
        // launch started activities by itself.
        CameraActivity cameraActivity = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        CameraFragment camera = (CameraFragment) cameraActivity.getFragmentManager().findFragmentById(R.id.container);
        // the system hands the screen's surface to the preview
        camera.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        assertTrue(shadowOf(camera.camera).isPreviewing());

        camera.recordButton.performClick();
        // Sixty-five seconds of main looper time; the timer should then read "01:05", one minute
        // and five seconds.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        // Polled, because the Timer ticks on its own thread.
        assertTrue(Host.waitFor(() -> "01:05".contentEquals(camera.timerView.getText())));

        camera.recordButton.performClick();
        Intent back = shadowOf(cameraActivity).getNextStartedActivity();
        assertEquals("Camera", back.getStringExtra("From"));
        assertEquals(camera.videoFile.getAbsolutePath(), back.getStringExtra("PATH_VIDEO"));
        assertTrue(cameraActivity.isFinishing());
        // Delivers the intent through onNewIntent, the path that the CLEAR_TOP and SINGLE_TOP
        // flags take while MainActivity is alive.
        main.newIntent(back);
        ShadowLooper.idleMainLooper();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsRecordFragment);
        // videoPath is a static field of MainActivity and is read without an instance.
        assertEquals(camera.videoFile.getAbsolutePath(), MainActivity.videoPath);
    }
}
