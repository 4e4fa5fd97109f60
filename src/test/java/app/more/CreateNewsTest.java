/*
 * Covers the making of a news item. The add button asks for the capture permissions through
 * Dexter. The chooser's gallery path refuses videos over 200 MB. The submit form on
 * NewsRecordFragment has its checks, uploads, confirmation and failure handling. recordFragment
 * reaches the form directly with an intent shaped like the camera's, and addToGallery prepares the
 * picked video. Request counts read before each step tell this step's requests to the test backend
 * from earlier ones.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;
import com.news.vokal.MainActivity;
import com.news.vokal.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Map;

import app.prefs.AppPreferences;
import app.share.ShareHelper;
import backend.BackendServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class CreateNewsTest {

    /**
     * The three permissions the capture flow asks for; once they are granted, Dexter's screen
     * reports success.
     */
    public static final String[] CAPTURE = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"};

    /**
     * A relative path, so it resolves against the working directory the tests run in.
     */
    public static final File CLIP = new File("stubs/backend/media/clip.mp4");

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
    }

    /** Hands a video to the running MainActivity as CameraFragment does, which shows NewsRecordFragment. */
    public static NewsRecordFragment recordFragment(ActivityController<MainActivity> main, String videoPath) {
        // Carries the same extras as CameraFragment.stopRecording; newIntent delivers it to the
        // running activity.
        main.newIntent(new Intent(main.get(), MainActivity.class).putExtra("From", "Camera")
                .putExtra("PATH_VIDEO", videoPath));
        // Runs the pending fragment transaction, so the container holds the new fragment.
        ShadowLooper.idleMainLooper();
        return (NewsRecordFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The gallery's part: a video in the media store, the file at its path either the clip or a sparse length. */
    private static Uri addToGallery(String name, long length) throws Exception {
        // For the inserted row, the media store gives a file path in the _data column, and the
        // clip is copied there.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        Cursor row = resolver.query(uri, new String[]{"_data"}, null, null, null);
        row.moveToFirst();
        File video = new File(row.getString(0));
        row.close();
        video.getParentFile().mkdirs();
        // Files.copy refuses a target that already exists, so each call needs a name not used
        // before in the test.
        Files.copy(CLIP.toPath(), video.toPath());
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            // setLength here only grows the file. A length of 0 keeps the clip as it is, while
            // 201L << 20 = 210,763,776 bytes, one MiB over 200 MiB, makes it large without writing
            // any content.
            file.setLength(Math.max(length, file.length()));
        }
        return uri;
    }

    @Test
    public void plusAfterTheTutorialAsksPermissionsAndPicksAGalleryVideoOfAtMost200Mb() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Host.startMain("pick@test.example").get();
        AppPreferences.getInstance(app);
        AppPreferences.editor.putBoolean("isTutorialShown", true).commit();

        main.addButton.performClick();
        // Without the permissions, the add button first starts Dexter's permission activity.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        // Granted before DexterActivity is built, so its check passes and the chooser dialog
        // follows.
        shadowOf(app).grantPermissions(CAPTURE);
        Robolectric.buildActivity(DexterActivity.class, ask).setup();
        // Lets Dexter's result reach MainActivity on the main thread.
        ShadowLooper.idleMainLooper();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Create news", text(options, R.id.tv_chooser_title));
        assertEquals("Record a video", text(options, R.id.tvCamera));
        assertEquals("Choose from gallery", text(options, R.id.tvGallery));

        options.findViewById(R.id.tvGallery).performClick();
        // The gallery choice starts a pick intent for a result, and the test answers it directly.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(addToGallery("big.mp4", 201L << 20)));
        // Too large: refused with a toast, and no form is shown.
        assertEquals("Video size must be less than 200MB", ShadowToast.getTextOfLatestToast());
        assertTrue(!(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsRecordFragment));

        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(addToGallery("clip.mp4", 0)));
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsRecordFragment);
        // The path MainActivity keeps points to a file as long as the clip.
        assertEquals(CLIP.length(), new File(MainActivity.videoPath).length());
    }

    @Test
    public void submitNeedsTermsAndAHeadlineThenUploadsTheVideoAsPendingNews() throws Exception {
        ActivityController<MainActivity> main = Host.startMain("submit@test.example");
        NewsRecordFragment record = recordFragment(main, CLIP.getAbsolutePath());
        // Terms are checked before the headline: with neither given, only the terms toast shows.
        record.submitButton.performClick();
        assertEquals("You have to accept terms and condition", ShadowToast.getTextOfLatestToast());
        record.termsCheckBox.performClick();
        record.submitButton.performClick();
        assertEquals("Add HeadLines first.", ShadowToast.getTextOfLatestToast());

        // Counted before submitting, so get(uploads) and get(items) read the requests this submit
        // sends.
        int uploads = server.received("/bulletin/UploadServlet").size();
        int items = server.received("/bulletin/UploadedData").size();
        // Cleared so that the wait below succeeds only on a dialog shown by this submit.
        ShareHelper.confirmDialog = null;
        record.headlineInput.setText("Bridge reopened after repairs");
        record.submitButton.performClick();
        assertTrue(Host.waitFor(() -> ShareHelper.confirmDialog != null && ShareHelper.confirmDialog.isShowing()));
        // The file goes to UploadServlet as type NEWS, and the item goes to UploadedData with the
        // headline and a URL ending in the file name.
        assertEquals("NEWS", server.received("/bulletin/UploadServlet").get(uploads).get("type"));
        Map<String, String> item = server.received("/bulletin/UploadedData").get(items);
        assertEquals("Bridge reopened after repairs", item.get("headlines"));
        assertTrue(item.get("fileUrl"), item.get("fileUrl").endsWith("clip.mp4"));

        // Confirming returns the container to the home feed.
        ShareHelper.confirmDialog.findViewById(R.id.bt_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);

        // The profile screen lists the user's own items, where the new one shows as PENDING.
        main.get().profileImage.performClick();
        ShadowLooper.idleMainLooper();
        UpdateProfileFragment profile = main.get().preferenceHelper;
        // Null entries in the list are skipped.
        assertTrue(Host.waitFor(() -> profile.newsAdapter.newsList.stream().anyMatch(n -> n != null
                && "Bridge reopened after repairs".equals(n.getHeadline()) && "PENDING".equals(n.getStatus()))));

        // a video gone since it was picked fails, though the upload before it went through
        NewsRecordFragment gone = recordFragment(main, CLIP.getAbsolutePath() + ".gone");
        gone.termsCheckBox.performClick();
        gone.headlineInput.setText("Gone");
        gone.submitButton.performClick();
        assertTrue(Host.waitFor(() -> "Failed".equals(ShadowToast.getTextOfLatestToast())));
        // Only the earlier item reached UploadedData; the missing file stopped this submit before
        // its item was sent.
        assertEquals(items + 1, server.received("/bulletin/UploadedData").size());
    }

    @Test
    public void aRefusedUploadSaysFailedAndOneEndingAfterTheActivityIsGoneEndsQuietly() throws Exception {
        ActivityController<MainActivity> main = Host.startMain("submit-fail@test.example");
        NewsRecordFragment record = recordFragment(main, CLIP.getAbsolutePath());
        record.termsCheckBox.performClick();
        record.headlineInput.setText("Bridge reopened after repairs");
        String otp = AppPreferences.getInstance(main.get()).getOtp();
        // An OTP the backend rejects makes the submit fail with "Failed" and hides the progress
        // dialog.
        AppPreferences.editor.putString("otp", "expired").commit();
        record.submitButton.performClick();
        assertTrue(Host.waitFor(() -> "Failed".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!ShareHelper.progressDialog.isShowing());

        // Puts the real OTP back for the second submit.
        AppPreferences.editor.putString("otp", otp).commit();
        int items = server.received("/bulletin/UploadedData").size();
        record.submitButton.performClick();
        // The activity is destroyed while the upload is still running; the wait checks that the
        // request still arrives and that the progress dialog ends hidden.
        main.pause().stop().destroy();
        assertTrue(Host.waitFor(() -> server.received("/bulletin/UploadedData").size() > items
                && !ShareHelper.progressDialog.isShowing()));
    }
}
