/*
 * Runs after processing succeeds: it asks the media scanner to index the output file, tells the
 * user, and sets the shared recording status to 2.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.state.AppState;

import java.io.File;

public class MediaScanTask implements Runnable {

    public final FfmpegCallback owner;

    public MediaScanTask(FfmpegCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // destinationPath must already hold the path of the finished file when this task runs.
        File outputFile = new File(owner.service.destinationPath);
        owner.service.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outputFile)));

        Toast.makeText(owner.service.getApplicationContext(), "Video processed successfully", Toast.LENGTH_LONG).show();
        AppState.recordingStatus = 2;
    }
}
