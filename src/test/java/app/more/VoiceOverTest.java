/*
 * Records a voice over a camera video in NewsRecordFragment and runs the FfmpegService the
 * fragment starts to merge them. Real ffmpeg on the host builds the input files: a test video with
 * its own sound, and a sine tone written to the fragment's audio path in place of the microphone.
 * recordOver drives the record button, the player's prepared callback and the looper clock in that
 * order, then builds and starts the service from the Intent the app queued.
 * AppState.recordingStatus reports the outcome: 2 after a merge, -1 after a failure.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;

import com.news.vokal.MainActivity;
import com.news.vokal.services.FfmpegService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.state.AppState;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class VoiceOverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        main = Host.startMain("voice@test.example", CreateNewsTest.CAPTURE);
    }

    private static void ffmpeg(String... args) throws Exception {
        // -y overwrites an existing output file and -loglevel error limits ffmpeg's console output
        // to errors.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        command.addAll(Arrays.asList(args));
        // The exit code must be 0, so a bad command fails the test here rather than later inside
        // the app.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    /**
     * Records seconds of voice over the 2 s video (the app's clock may pass a few ms more): record, the player's and the microphone's part, stop; then the
     * host runs the service started.
     */
    private FfmpegService recordOver(NewsRecordFragment record, int seconds) throws Exception {
        record.recordNewsButton.performClick();
        assertEquals("Recording started", ShadowToast.getTextOfLatestToast());
        // Registers a 2000 ms duration for the video's data source, so the prepared player reports
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.videoUrl), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(record.videoUrl);
        player.prepare();
        // Calls the preview's prepared listener by hand with that player, giving the fragment the
        // video's duration.
        shadowOf(record.videoPreview).getOnPreparedListener().onPrepared(player);
        // A tone of the given length is written to audioPath, standing in for the microphone
        // recording.
        ffmpeg("-f", "lavfi", "-i", "sine=duration=" + seconds, "-f", "wav", record.audioPath);
        // Advances the clock by the same number of seconds, so the app measures roughly the tone's
        // length (1 s against the 2 s video).
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        record.recordNewsButton.performClick();
        // Null when the fragment refused the recording and started no service, in which case
        // recordOver returns null.
        Intent start = shadowOf(app).getNextStartedService();
        // Creates the service from the queued Intent and delivers one start with flags 0 and
        // startId 1.
        return start == null ? null : Robolectric.buildService(FfmpegService.class, start).create()
                .startCommand(0, 1).get();
    }

    private static File video(String name) {
        // Created if missing, since the shadow's external storage directory may not exist yet.
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        return new File(dir, name);
    }

    @Test
    public void theRecordedVoiceIsMergedOverTheVideoAndPreviewed() throws Exception {
        // a camera video with its own sound, its path as long as the app's recordings' paths
        File video = video("camera_video_with_sound.mp4");
        // A 2 s, 10 fps, 160x120 test pattern with a sine soundtrack, in yuv420p pixel format.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine", "-t", "2",
                "-pix_fmt", "yuv420p", video.getPath());
        NewsRecordFragment record = CreateNewsTest.recordFragment(main, video.getPath());
        FfmpegService service = recordOver(record, 1);
        assertTrue(Host.waitFor(() -> AppState.recordingStatus == 2));
        // Progress rose above 0 during the merge.
        assertTrue(service.progress.getValue() > 0);
        assertEquals("Video processed successfully", ShadowToast.getTextOfLatestToast());
        // The fragment switches videoFile and videoUrl to the merged file, and the preview plays
        // that path.
        assertTrue(Host.waitFor(() -> record.videoFile.getPath().equals(record.videoUrl)));
        assertEquals(record.videoFile.getPath(), shadowOf(record.videoPreview).getVideoPath());
        assertTrue(record.videoFile.length() > 0);
    }

    @Test
    public void aFailedMergeIsMarkedAndAVoiceLongerThanTheVideoIsRefused() throws Exception {
        File broken = video("camera_video_not_playable.mp4");
        // Plain text instead of media, so the merge fails.
        Files.write(broken.toPath(), "no video here".getBytes());
        NewsRecordFragment record = CreateNewsTest.recordFragment(main, broken.getPath());
        recordOver(record, 1);
        assertTrue(Host.waitFor(() -> AppState.recordingStatus == -1));
        // On failure videoUrl keeps the original path.
        assertEquals(broken.getPath(), record.videoUrl);

        // 3 s of voice over the 2 s video: the fragment shows a toast and starts no service, so
        // recordOver returns null.
        assertNull(recordOver(CreateNewsTest.recordFragment(main, broken.getPath()), 3));
        assertEquals("Audio Size should be video size lenth or less", ShadowToast.getTextOfLatestToast());
    }
}
