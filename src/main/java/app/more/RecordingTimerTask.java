/*
 * Timer task that refreshes CameraFragment's recording clock. Each run moves to the UI thread,
 * adds the time since startTime to accumulatedMillis, and shows the total as minutes and seconds
 * in timerView. All of its state lives on the fragment.
 */
package app.more;

import android.os.SystemClock;
import android.util.Log;

import java.util.TimerTask;

public class RecordingTimerTask extends TimerTask {

    @Override
    public void run() {
        // A detached fragment has no activity, so that tick is skipped.
        if(fragment.getActivity() != null) {
        fragment.getActivity().runOnUiThread(() -> {
            try {
                fragment.elapsedMillis = (SystemClock.uptimeMillis() - fragment.startTime);
                fragment.totalMillis = fragment.accumulatedMillis + fragment.elapsedMillis;
                // Example: totalMillis 125400 gives 125 s, which is 2 min and 5 s, shown as 02:05.
                // Minutes are not wrapped at 60.
                int totalSec = (int) (fragment.totalMillis / 1000);
                int totalMin = totalSec / 60;
                totalSec = totalSec % 60;
                String timer = String.format("%02d", totalMin) +
                        ":" + String.format("%02d", totalSec);
                Log.e("Camera Time ","=> "+timer);
                fragment.timerView.setText(timer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        }
    }

    public RecordingTimerTask(CameraFragment cameraFragment) {
        fragment = cameraFragment;
    }
    public final CameraFragment fragment;


}
