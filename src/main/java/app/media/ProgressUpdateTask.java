/*
 * Posts one progress update to the service as a whole percentage, logs it, and sets the shared
 * recording status to 1.
 */
package app.media;

import android.util.Log;

import app.state.AppState;

public class ProgressUpdateTask implements Runnable {

    public final FfmpegCallback owner;
    public final float progress;

    public ProgressUpdateTask(FfmpegCallback owner, float progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The cast to int truncates after scaling, so a fraction of 0.257 posts 25.
        owner.service.progress.postValue((int) (progress * 100));
        Log.d("mypercentage", "" + (int) (progress * 100));
        Log.d("onlyprogress", "" + progress);
        AppState.recordingStatus = 1;
    }
}
