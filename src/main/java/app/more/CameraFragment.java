/*
 * Previews the back camera on a TextureView and records one MP4 through the old Camera API and
 * MediaRecorder. The camera is opened in onResume and released in onPause. The preview starts at
 * once, or when the TextureView reports its surface. The record button switches between
 * startRecording, which unlocks the camera to the recorder and starts a one-second Timer, and
 * stopRecording, which tears the recorder down through finishRecording and returns the path to
 * MainActivity. The recorder and the timer are set only while recording.
 */
package app.more;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.news.vokal.MainActivity;
import com.news.vokal.R;
import com.news.vokal.camera.AutoFitTextureView;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

/**
 * Records one video with the back camera. The first tap starts recording and the mm:ss timer; the
 * second stops it, hands the file to MainActivity under "From" = "Camera" and "PATH_VIDEO", and
 * finishes the camera screen.
 */
public class CameraFragment extends Fragment implements TextureView.SurfaceTextureListener {

    public AutoFitTextureView textureView;
    public TextView timerView;
    public Button recordButton;
    public Camera camera;
    public MediaRecorder mediaRecorder;
    public Timer timer;
    public File videoFile;
    /**
     * True only between a successful mediaRecorder.start and finishRecording; it picks the
     * button's action and whether onPause has to stop a recording.
     */
    public boolean recording;

    /**
     * RecordingTimerTask reads startTime and accumulatedMillis and writes the other two every second.
     */
    public long startTime, elapsedMillis, totalMillis, accumulatedMillis;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera, container, false);
        textureView = view.findViewById(R.id.camera_texture);
        timerView = view.findViewById(R.id.camera_timer);
        recordButton = view.findViewById(R.id.camera_record);
        recordButton.setOnClickListener(v -> {
            if (recording) {
                stopRecording();
            } else {
                startRecording();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opened anew on every resume because onPause releases it; the same Camera object is later
        // given to MediaRecorder.
        camera = Camera.open();
        // The back sensor is mounted landscape; the preview is turned for a phone held upright
        // and its size swapped to match.
        camera.setDisplayOrientation(90);
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        textureView.setAspectRatio(previewSize.height, previewSize.width);
        // When the surface already exists, no availability callback will come, so the preview has
        // to start here.
        if (textureView.isAvailable()) {
            startPreview(textureView.getSurfaceTexture());
        } else {
            textureView.setSurfaceTextureListener(this);
        }
    }

    /**
     * Leaving the screen mid-recording stops the recording without handing the file on.
     */
    @Override
    public void onPause() {
        // The recorder holds the camera, so it is stopped and the camera locked again before
        // release.
        if (recording) {
            finishRecording();
        }
        camera.release();
        camera = null;
        super.onPause();
    }

    public void startPreview(SurfaceTexture surface) {
        try {
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void startRecording() {
        // Each recording gets a fresh name from the millisecond clock, in the app's own Movies
        // folder.
        videoFile = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES), System.currentTimeMillis() + "_video.mp4");
        // MediaRecorder can take the camera only after this process has unlocked it.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        // MediaRecorder needs its sources set before the output format, and the format before the
        // file and the encoders; another order makes these calls throw.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // Written into the file so players turn the video by the same 90 degrees as the preview.
        mediaRecorder.setOrientationHint(90);
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            // Nothing is recording, so the camera goes back to the preview.
            e.printStackTrace();
            mediaRecorder.release();
            camera.lock();
            return;
        }
        mediaRecorder.start();
        recording = true;
        recordButton.setText("Stop");
        // The timer task counts from this uptime base, which does not jump when the wall clock
        // changes.
        startTime = SystemClock.uptimeMillis();
        timer = new Timer();
        // The first tick comes at once and then every 1000 ms, on the Timer's own thread.
        timer.schedule(new RecordingTimerTask(this), 0, 1000);
    }

    public void stopRecording() {
        finishRecording();
        // MainActivity is below this screen: it gets the file in onNewIntent, or in onCreate when
        // it has to be made anew.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("From", "Camera");
        intent.putExtra("PATH_VIDEO", videoFile.getAbsolutePath());
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Call only while recording: the timer and mediaRecorder are set only by a successful
     * startRecording. The timer is cancelled first, so no tick touches the view after the stop.
     */
    public void finishRecording() {
        timer.cancel();
        mediaRecorder.stop();
        mediaRecorder.release();
        mediaRecorder = null;
        // Takes the camera back from the recorder, so the preview and the later release work
        // again.
        camera.lock();
        recording = false;
        recordButton.setText("Record");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The surface can arrive while the camera is released after onPause; in that case onResume
        // starts the preview instead.
        if (camera != null) {
            startPreview(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
