/*
 * Runs on a worker thread that NewsRecordFragment starts when a recording stops, and blocks that
 * thread until the merge status changes. All UI work is posted through the fragment's handler
 * rather than done on this thread.
 */
package app.more;

import app.share.ShareHelper;
import app.state.AppState;

// Waits while the FFmpeg merge runs (status 1) and plays the result once it succeeded (status 2)
public class RecordingWaitTask implements Runnable {
    public final NewsRecordFragment fragment;

    public RecordingWaitTask(NewsRecordFragment fragmentADRegisterFormC) {
        this.fragment = fragmentADRegisterFormC;
    }


    @Override
    public void run() {
        int status;
        while ((status = AppState.recordingStatus) == 1) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
        }
        // Any status other than 1 or 2 ends the wait without playing the video or closing the
        // progress dialog.
        if (status == 2) {
            fragment.handler.post(new Runnable() {
                @Override
                public void run() {
                    // videoUrl is switched first, so a later submit uploads the merged file
                    // instead of the original.
                    fragment.videoUrl = fragment.videoFile.getAbsolutePath();
                    ShareHelper.dismissProgressDialog();
                    fragment.playVideo(fragment.videoFile.getAbsolutePath(), false);
                }
            });
        }

    }

}
