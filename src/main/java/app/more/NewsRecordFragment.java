/*
 * Lets a reporter dictate a headline and news text by speech, record a voice track over a
 * preselected video, merge the two and upload the result. While recording, the video plays muted
 * and MediaRecorder captures the voice. Stopping starts an ffmpeg merge in FfmpegService and a
 * RecordingWaitTask thread that polls AppState.recordingStatus; when it reads 2, the thread
 * switches videoUrl to the merged file and replays it with sound. Submit uploads whatever videoUrl
 * points to, and NewsUploadCallback then UploadSuccessCallback post the metadata and confirm.
 * Those callbacks read this fragment's public fields directly.
 */
package app.more;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.news.vokal.MainActivity;
import com.news.vokal.R;
import com.news.vokal.WebViewActivity;
import com.news.vokal.services.FfmpegService;
import com.qualafen.video_sdk.ui.VideoPlayerActivity;

import app.network.MultipartUploadTask;
import app.prefs.AppPreferences;
import app.share.ShareHelper;
import app.state.AppState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class NewsRecordFragment extends Fragment {
    /**
     * A new path is built for each recording; the field is null until the first recording starts.
     */
    public String audioPath = null;
    /**
     * Toggle state of the record button: true from the moment recording is started until the next
     * click or a failed start.
     */
    public boolean recording;
    public MediaRecorder recorder;
    /**
     * Must match the literal 101 passed to startActivityForResult in the headline touch listener,
     * or onActivityResult ignores the recognizer's result.
     */
    public int speechRequestCode = 101;
    /**
     * Static, so every instance shares it. 0 sends speech results to the headline field and any
     * other value to the news field; the shown code only ever assigns 0.
     */
    public static int activeField;
    public VideoView videoPreview;
    /**
     * The file that submit uploads: it starts as MainActivity.videoPath and is replaced by the
     * merged file once RecordingWaitTask sees a successful merge.
     */
    public String videoUrl;
    public Button submitButton;
    public EditText newsInput;
    public EditText headlineInput;
    public CheckBox termsCheckBox;
    public ImageView recordHeadlinesButton;
    public ImageView recordNewsButton;
    public String[] ffmpegCommand;
    /**
     * Length of the last prepared video in milliseconds, set asynchronously by playVideo's
     * prepared listener. It stays 0 until a video has been prepared, and at 0 the length check on
     * stop always refuses the recording.
     */
    public int durationMs;
    /**
     * An elapsedRealtime reading, so the measured recording length does not change if the wall
     * clock is adjusted. It is set only when recording starts successfully.
     */
    public long recordingStartedAt;
    public ImageView playButton;
    public TextView termsLink;
    /**
     * Output file of the merge; it is assigned while the ffmpeg command is built and read later by
     * RecordingWaitTask.
     */
    public File videoFile;

    public Random random;
    /**
     * Five letters drawn from these sixteen prefix each audio file name, such as "KDAPB", so
     * successive recordings get different names.
     */
    public String randomAlphabet = "ABCDEFGHIJKLMNOP";

    /**
     * Stops any running playback, then sets the path and starts the video. When the player is
     * prepared, mute zeroes its volume and durationMs is updated; this happens after start has
     * already been requested.
     */
    public final void playVideo(String path, final boolean mute) {
        if (videoPreview.isPlaying()) {
            videoPreview.stopPlayback();

        }
        videoPreview.setVideoPath(path);
        try {
            videoPreview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mute) {
                        mp.setVolume(0, 0);
                    }
                    durationMs = mp.getDuration();
                }
            });

            videoPreview.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the result of the recognizer activity opened on touch-down. Data is read only for
     * RESULT_OK, and index 0, the recognizer's top match, is joined to the existing text after a
     * space.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (activeField == 0) {
                headlineInput.setText(String.format("%s %s", headlineInput.getText().toString(), result.get(0)));

            } else {
                newsInput.setText(String.format("%s %s", headlineInput.getText().toString(), result.get(0)));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Created together with the fragment, so posted work runs on the thread that built it.
     * RecordingWaitTask uses it to get back from its worker thread.
     */
    public Handler handler = new Handler();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news, container, false);
        final SpeechRecognizer speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
        // A new recognizer is created on every onCreateView, so each one is destroyed together
        // with its view.
        getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                speechRecognizer.destroy();
            }
        });
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The recognition language comes from a string resource, so it follows the app's localized
        // resources.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, getString(R.string.speaklanguage));
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            public void onBeginningOfSpeech() {
            }

            public void onBufferReceived(byte[] bArr) {
            }

            public void onEndOfSpeech() {
            }

            public void onError(int n) {
            }

            public void onEvent(int n, Bundle bundle) {
            }

            public void onPartialResults(Bundle bundle) {
            }

            public void onReadyForSpeech(Bundle bundle) {
            }

            public void onRmsChanged(float f) {
            }

            // Unlike onActivityResult, this replaces the target field's text instead of appending
            // to it.
            public void onResults(Bundle bundle) {
                ArrayList<String> arrayList = bundle.getStringArrayList("results_recognition");
                EditText editText = NewsRecordFragment.this.headlineInput;
                if (NewsRecordFragment.activeField != 0) {
                    editText = NewsRecordFragment.this.newsInput;
                }
                editText.setText(arrayList.get(0));
            }
        });

        termsLink = view.findViewById(R.id.term_condition);
        headlineInput = view.findViewById(R.id.newsrecordheadlines);
        newsInput = view.findViewById(R.id.newsrecordnews);
        videoPreview = view.findViewById(R.id.videopreview);
        termsCheckBox = view.findViewById(R.id.newscheckbox);
        submitButton = view.findViewById(R.id.newssumbit);
        recordHeadlinesButton = view.findViewById(R.id.recordheadlinesbutton);
        playButton = view.findViewById(R.id.iv_play);
        videoUrl = MainActivity.videoPath;

        random = new Random();
        recordNewsButton = view.findViewById(R.id.newsrecordbutton);

        recordHeadlinesButton.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Opens the system recognizer screen; its result comes back to
                        // onActivityResult with request code 101.
                        startActivityForResult(intent, 101);
                        headlineInput.setHint("Listening...");
                        NewsRecordFragment.activeField = 0;
                        break;
                    case MotionEvent.ACTION_UP:
                        speechRecognizer.stopListening();
                        headlineInput.setHint("You will see input here");
                        break;
                }
                return false;
            }
        });

        // Plays the current videoUrl, original or merged, in a separate player activity.
        playButton.setOnClickListener(v -> {
            Intent intent1 = new Intent(getActivity(), VideoPlayerActivity.class);

            intent1.putExtra("video_url", videoUrl);
            getActivity().startActivity(intent1);
        });


        recordNewsButton.setOnClickListener(view1 -> {
            Toast toast = null;
            if (!NewsRecordFragment.this.recording) {
                NewsRecordFragment.this.recordNewsButton.setImageResource(R.drawable.ic_pause_circle_outline_24px);
                // Plays the source video silently so the speaker can narrate in time with it; this
                // also refreshes durationMs for the length check when recording stops.
                NewsRecordFragment.this.playVideo(MainActivity.videoPath, true);
                NewsRecordFragment.this.recording = true;
                NewsRecordFragment.this.newsInput.setText("");
                NewsRecordFragment.this.newsInput.setHint("Listening...");
                StringBuilder stringBuilder = new StringBuilder();
                // Builds a path such as the external storage root followed by
                // /KDAPBAudioRecording.3gp.
                stringBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                stringBuilder.append("/");
                StringBuilder stringBuilder2 = new StringBuilder(5);
                for (int i = 0; i < 5; i++) {
                    stringBuilder2.append(NewsRecordFragment.this.randomAlphabet.charAt(NewsRecordFragment.this.random.nextInt(NewsRecordFragment.this.randomAlphabet.length())));
                }
                stringBuilder.append(stringBuilder2.toString());
                stringBuilder.append("AudioRecording.3gp");
                NewsRecordFragment.this.audioPath = stringBuilder.toString();
                NewsRecordFragment fragmentADRegisterFormC = NewsRecordFragment.this;
                fragmentADRegisterFormC.recorder = new MediaRecorder();
                NewsRecordFragment.this.recorder.setAudioSource(1);
                NewsRecordFragment.this.recorder.setOutputFormat(1);
                NewsRecordFragment.this.recorder.setAudioEncoder(3);
                NewsRecordFragment.this.recorder.setOutputFile(NewsRecordFragment.this.audioPath);
                try {
                    NewsRecordFragment.this.recorder.prepare();
                    NewsRecordFragment.this.recorder.start();
                    NewsRecordFragment.this.recordingStartedAt = SystemClock.elapsedRealtime();
                    toast = Toast.makeText(NewsRecordFragment.this.getActivity(), "Recording started", Toast.LENGTH_LONG);
                } catch (IllegalStateException | IOException iOExeption) {
                    iOExeption.printStackTrace();
                    NewsRecordFragment.this.recorder.release();
                    NewsRecordFragment.this.recording = false;
                    NewsRecordFragment.this.recordNewsButton.setImageResource(R.drawable.ic_play_arrow_24px);
                    toast = Toast.makeText(NewsRecordFragment.this.getActivity(), "Recording failed", Toast.LENGTH_SHORT);
                }

            } else {
                NewsRecordFragment.this.recording = false;
                NewsRecordFragment.this.recordNewsButton.setImageResource(R.drawable.ic_play_arrow_24px);
                // This branch is reached only after a successful start, because a failed start
                // resets recording to false.
                NewsRecordFragment.this.recorder.stop();
                NewsRecordFragment.this.recorder.release();
                // the voice may be as long as the video that played while it was recorded
                if (SystemClock.elapsedRealtime() - NewsRecordFragment.this.recordingStartedAt <= durationMs) {
                    // For example, with a 30000 ms video a 12000 ms recording passes (12000 <=
                    // 30000), while a 31000 ms recording is refused with the toast below.
                    String videoPath = MainActivity.videoPath;
                    String audioPath = NewsRecordFragment.this.audioPath;
                    String mediaDirectory = Environment.getExternalStorageDirectory() + "/bulletin";

                    File media = new File(mediaDirectory);
                    if (!media.exists()) {
                        media.mkdir();
                    }
                    // A millisecond timestamp followed by the user id, so each merge writes to a
                    // new file name.
                    String fileName = System.currentTimeMillis() + "_" + AppPreferences.
                            getInstance(getActivity()).getUserId();

                    // In the command, -c:v copy keeps the video stream without re-encoding, the
                    // mixed audio is encoded as AAC, and -shortest ends the output when the
                    // shorter stream ends.
                    String videoFullName = fileName + ".mp4";
                    // Mute the video's own sound and mix in the recorded audio
                    ffmpegCommand = new String[]{"ffmpeg", "-i", videoPath,
                            "-i", audioPath, "-filter_complex",
                            "[0:a]volume=0.0[a0];[1:a]volume=1.0[a1];[a0][a1]amix=inputs=2[a]",
                            "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-c:a", "aac", "-shortest",
                            (videoFile = new File(media, videoFullName)).getAbsolutePath()};

                    // Must be set to 1 before the waiting thread starts. Otherwise the thread
                    // could read a leftover 2 from an earlier merge and try to play videoFile
                    // before it is written.
                    AppState.recordingStatus = 1;
                    ShareHelper.showProgressDialog(NewsRecordFragment.this.requireActivity());
                    RecordingWaitTask recordCallbackADRegisterFormC = new RecordingWaitTask(NewsRecordFragment.this);
                    new Thread(recordCallbackADRegisterFormC).start();

                    FragmentActivity context = NewsRecordFragment.this.getActivity();
                    Intent serviceIntent = new Intent(context, FfmpegService.class);
                    // The duration is passed in whole seconds; integer division turns 30500 ms
                    // into "30".
                    serviceIntent.putExtra("duration", String.valueOf(durationMs / 1000));
                    serviceIntent.putExtra("command", ffmpegCommand);
                    serviceIntent.putExtra("type", "nonsticker");
                    serviceIntent.putExtra("destination", videoFile.getAbsolutePath());

                    // The early return skips the shared toast at the end. RecordingWaitTask learns
                    // the merge outcome through AppState.recordingStatus.
                    NewsRecordFragment.this.getActivity().startService(serviceIntent);
                    return;
                } else {
                    Log.i("Lengthsie", NewsRecordFragment.this.audioPath.length() + "and " + MainActivity.videoPath.length());
                    toast = Toast.makeText(NewsRecordFragment.this.getActivity(), "Audio Size should be video size lenth or less", Toast.LENGTH_SHORT);
                }
            }
            toast.show();
        });

        this.submitButton.setOnClickListener(view1 -> {
            Toast toast = null;
            if (NewsRecordFragment.this.termsCheckBox.isChecked()) {
                // The headline must be non-blank after trimming; the news text is not checked.
                if (NewsRecordFragment.this.headlineInput.getText() == null || NewsRecordFragment.this.headlineInput.getText().toString().trim().length() <= 0) {
                    toast = Toast.makeText(NewsRecordFragment.this.getActivity(), "Add HeadLines first.", Toast.LENGTH_SHORT);
                } else {
                    ShareHelper.showProgressDialog(NewsRecordFragment.this.requireActivity());
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("type", "NEWS");
                    // Uploads the file at videoUrl as multipart data tagged type NEWS. The
                    // callback receives the response as the uploaded file's URL and sends the
                    // metadata next.
                    new MultipartUploadTask("http://bulletin.example/bulletin/UploadServlet", videoUrl,
                            hashMap, new NewsUploadCallback(NewsRecordFragment.this)).execute();

                    // Returning here skips the toast at the end, which is still null on this path.
                    return;
                }
            } else {
                toast = Toast.makeText(NewsRecordFragment.this.getActivity(), "You have to accept terms and condition", Toast.LENGTH_SHORT);
            }
            // Every path that reaches this line has set toast; the upload path returns before it.
            toast.show();
        });

        this.termsLink.setOnClickListener(view1 -> {
            Intent policyIntent = new Intent(getContext(), WebViewActivity.class);
            // Opens the terms page in the app's web view activity, passing the address under the
            // key_url extra.
            policyIntent.putExtra("key_url", "http://bulletin.example/bulletin/NewsPolicy.html");
            startActivity(policyIntent);
        });

        return view;

    }
}
