/*
 * Receives success, failure and progress callbacks and, for each one, posts a matching task to the
 * service's handler, so the resulting state changes run on that handler's thread rather than the
 * caller's.
 */
package app.media;

import a.a_2;

import com.news.vokal.services.FfmpegService;

public class FfmpegCallback implements a_2 {

    public final FfmpegService service;

    public FfmpegCallback(FfmpegService service) {
        this.service = service;
    }

    @Override
    public void onSuccess() {
        service.handler.post(new MediaScanTask(this));
    }

    @Override
    public void onFailure() {
        service.handler.post(new ProgressErrorTask(this));
    }

    @Override
    public void onProgress(float progress) {
        service.handler.post(new ProgressUpdateTask(this, progress));
    }
}
