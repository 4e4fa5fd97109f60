package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Handles {@link MediaScannerConnection.OnScanCompletedListener} callback
 */
public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * The scanned path and URI are ignored, so callers get no completion signal.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // This is a no-op
    }
}
