/*
 * On failure, posts -1 as the progress value and sets the shared recording status to -1.
 */
package app.media;

import app.state.AppState;

public class ProgressErrorTask implements Runnable {

    public final FfmpegCallback owner;

    public ProgressErrorTask(FfmpegCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.service.progress.postValue(-1);
        AppState.recordingStatus = -1;
    }
}
