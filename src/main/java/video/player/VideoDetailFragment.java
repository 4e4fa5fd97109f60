/*
 * Plays one video URL in a fragment with ExoPlayer, streaming through a cache-backed HTTP data
 * source and showing buffering, end-of-video and fullscreen controls. onCreate builds the data
 * source factory and reads the URL argument. The lifecycle callbacks create the player in onStart
 * or onResume and release it in onStop or onPause, depending on API level. initializePlayer builds
 * the player, picks a DASH, SmoothStreaming, HLS or progressive source from the URI and prepares
 * it, while releasePlayer saves track parameters and play-when-ready state for the next build. The
 * inner listener drives the spinner, keep-screen-on flag and replay overlay from player events,
 * and re-prepares after a behind-live-window error.
 */
package video.player;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import video.player.DemoApp;
import video.player.R;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Collections;

/**
 * Acts as its own controller visibility listener, as the playback preparer that PlayerView calls
 * on retry, and as the click handler for the fullscreen, replay and cancel views.
 */
public class VideoDetailFragment extends Fragment implements PlayerControlView.VisibilityListener, PlaybackPreparer, View.OnClickListener {
    public PlayerView playerView;
    public SimpleExoPlayer player;
    /**
     * Saved from the player on release and applied to the next player; resetPlaybackState sets it
     * back to true.
     */
    public boolean playWhenReady = true;
    /**
     * Window index saved on release; resetPlaybackState sets it to -1.
     */
    public int resumeWindow;
    /**
     * Source for the current player; cleared on release so the next initializePlayer rebuilds it.
     */
    public MediaSource mediaSource;
    public DefaultTrackSelector trackSelector;
    /**
     * Outlives the player: set in onCreateView, copied back from the selector on release and
     * applied to each new selector, so track choices survive a release and rebuild.
     */
    public DefaultTrackSelector.Parameters trackSelectionParameters;
    /**
     * Built once in onCreate and shared by every media source factory in initializePlayer.
     */
    public DataSource.Factory mediaDataSourceFactory;
    /**
     * Read from the "url" argument in onCreate; initializePlayer parses it, so it must be set
     * before the player is built.
     */
    public String videoUrl;
    /**
     * Null when the host does not implement OnFullscreenListener; fullscreen clicks are then
     * ignored.
     */
    public OnFullscreenListener listener;
    public ProgressBar progressBar;
    public View replayLayout, nextPlayControlLayout, errorLayout;
    public ImageView  nextButton;
    /**
     * Compared by reference in onTracksChanged so the unsupported-track toasts show once per new
     * track group array; reset to null with each new player.
     */
    public TrackGroupArray lastTrackGroups;
    /**
     * Decides whether the next button is shown once playback ends.
     */
    public boolean nextAutoPlayEnabled = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group,
        Bundle savedInstanceState) {
        View rootView =
            inflater.inflate(R.layout.fragment_video_detail_view, group, false);
        progressBar = rootView.findViewById(R.id.progressBar);
        replayLayout = rootView.findViewById(R.id.replay_layout);
        nextPlayControlLayout = rootView.findViewById(R.id.next_play_control_layout);
        errorLayout = rootView.findViewById(R.id.error_layout);
        nextButton = rootView.findViewById(R.id.next);
        playerView = rootView.findViewById(R.id.player_view);
        playerView.setControllerVisibilityListener(this);
        playerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
        playerView.requestFocus();
        // The fullscreen button lives inside the controller layout, so it is looked up through
        // playerView rather than the root view.
        ImageView iv = playerView.findViewById(R.id.full_screen);
        iv.setImageResource(R.drawable.dbv_ic_fullscreen);
        playerView.findViewById(R.id.full_screen).setOnClickListener(this);
        playerView.setUseController(true);
        // 2,000,000 ms is about 33 minutes; with hide-on-touch turned off, the controller
        // effectively stays on screen once shown.
        playerView.setControllerShowTimeoutMs(2000000);
        playerView.setControllerHideOnTouch(false);
        // Default track selection parameters with the maximum video size limited to 1279x719
        DefaultTrackSelector.Parameters defaultParameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT;
        // For example, a 1280x720 track exceeds both limits, while 1024x576 fits within them.
        trackSelectionParameters = defaultParameters.buildUpon().setMaxVideoSize(1279, 719).build();
        // Each new view starts with autoplay on and no saved window.
        resetPlaybackState();
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails when the host does not implement the interface; the exception is
        // swallowed, leaving listener unchanged.
        try {
            listener = (OnFullscreenListener) context;
        } catch (ClassCastException e) {
            //do nothing
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each of these views routes to onClick, which branches on the view id.
        view.findViewById(R.id.replay).setOnClickListener(this);
        view.findViewById(R.id.next).setOnClickListener(this);
        view.findViewById(R.id.btn_retry).setOnClickListener(this);
        view.findViewById(R.id.iv_video_replay).setOnClickListener(this);
        view.findViewById(R.id.iv_auto_next_play_view).setOnClickListener(this);
        view.findViewById(R.id.cancel_button_next_auto_play).setOnClickListener(this);
        view.findViewById(R.id.iv_play_icon_upon_thumb).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.full_screen) {
            if(listener != null)
            {
                listener.onFullscreenClick();
            }
        } else if (view.getId() == R.id.cancel_button_next_auto_play) {
            // Cancelling auto-next swaps the next-play overlay for the replay overlay.
            nextPlayControlLayout.setVisibility(View.GONE);
            replayLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.replay) {
            // Replay hides every overlay, restores autoplay and restarts window 0 at position 0;
            // without a player only the overlays change.
            replayLayout.setVisibility(View.GONE);
            nextPlayControlLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            resetPlaybackState();
            if (player != null) {
                player.seekTo(0, 0L);
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DemoApp app = DemoApp.getInstance(getContext());
        // HTTP requests carry the app's user agent, and DefaultDataSourceFactory also serves
        // non-HTTP URIs such as local files.
        DefaultDataSourceFactory defaultHttpDataSourceFactory = new DefaultDataSourceFactory(app.context, new DefaultHttpDataSource.Factory().setUserAgent(app.userAgent));
        Cache cache = app.getCache();
        // Reads are served from the cache when the data is present, otherwise from the network;
        // with a null write sink nothing is written to the cache, and FLAG_IGNORE_CACHE_ON_ERROR
        // bypasses the cache after a cache error.
        mediaDataSourceFactory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(defaultHttpDataSourceFactory).setCacheReadDataSourceFactory(new FileDataSource.Factory()).setCacheWriteDataSinkFactory(null).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR).setEventListener(null);
        DemoApp demoApp = DemoApp.getInstance(getContext());
        Context parent = getContext();
        String str = "ExoPlayerDemo";
        // The factory above captured the app's values when it was built; these assignments affect
        // later readers such as the renderer factory in initializePlayer.
        demoApp.userAgent = Util.getUserAgent(parent, str);
        demoApp.context = parent;

        // Without arguments videoUrl stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
             videoUrl = bundle.getString("url");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // On API 24 and above the player lives from onStart to onStop; on 23 and below it lives
        // from onResume to onPause, and onPause and onStop mirror the same split.
        if (Util.SDK_INT > 23) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player == null check also rebuilds on newer APIs when onStart left no player, for
        // example after the cleartext check refused the URL.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }


    /**
     * Builds and configures a player only when none exists, then prepares the current source in
     * every case, so a call with a live player (from preparePlayback or a behind-live-window
     * error) just re-prepares the existing source.
     */
    public final void initializePlayer() {
        if (player == null) {
            // One URI, paired by index with the extension hint below.
            Uri[] uris = new Uri[1];
            uris[0] = Uri.parse(videoUrl);
            String[] extensions = {""};

            // Cleartext (http) playback must be permitted by the network security policy
            boolean cleartextPermitted = true;
            // On API 24 and above, an http URI whose host the network security policy bars from
            // cleartext aborts the build with a toast and leaves player null; https URIs skip the
            // check.
            if (Util.SDK_INT >= 24) {
                for (Uri uri : uris) {
                    if ("http".equals(uri.getScheme())) {
                        NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
                        String host = uri.getHost();
                        // Throws if an http URI has no host.
                        Assertions.checkNotNull((Object) host);
                        if (!policy.isCleartextTrafficPermitted(host)) {
                            cleartextPermitted = false;
                            break;
                        }
                    }
                }
            }
            if (!cleartextPermitted) {
                String message = getString(R.string.error_cleartext_not_permitted);
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                return;
            }

            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DemoApp app = DemoApp.getInstance(getContext());
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(app.context);
            renderersFactory.setExtensionRendererMode(0);
            trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            DefaultTrackSelector.Parameters parameters = trackSelectionParameters;
            if (parameters == null) {
                // A null parameter set throws a NullPointerException here; onCreateView sets it
                // before any player is built.
                throw null;
            }
            trackSelector.setParameters(parameters);
            // Cleared so the new player's first track report runs the unsupported-track checks.
            lastTrackGroups = null;

            Context context = getContext();
            DefaultTrackSelector selector = trackSelector;
            // Buffers at least 7.5 s and at most 40 s of media, starts playback once 1.25 s is
            // buffered, and needs 2.5 s after a rebuffer.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(7500, 40000, 1250, 2500).build();
            // Player callbacks arrive on the calling thread's looper, or on the main looper if
            // that thread has none.
            Looper looper = Util.getCurrentOrMainLooper();
            AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);
            BandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
            player = new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(selector).setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).setAnalyticsCollector(analyticsCollector).setLooper(looper).build();

            PlayerEventListener eventListener = new PlayerEventListener();
            player.addListener(eventListener);
            // Restores the value saved by releasePlayer, or true after a reset.
            player.setPlayWhenReady(playWhenReady);
            EventLogger eventLogger = new EventLogger(trackSelector);
            player.addAnalyticsListener(eventLogger);
            playerView.setPlayer(player);
            // Lets the PlayerView retry control call preparePlayback.
            playerView.setPlaybackPreparer(this);


            MediaSource[] mediaSources = new MediaSource[uris.length];

            for (int i = 0; i < uris.length; i++) {
                Uri uri = uris[i];
                String ext = extensions[i];
                // The type is inferred from the URI and the extension hint; the switch sends 0 to
                // DASH, 1 to SmoothStreaming, 2 to HLS and C.TYPE_OTHER to progressive, each
                // reading through the cached factory.
                int type = Util.inferContentType(uri, ext);

                MediaSource mediaSource;
                switch (type) {
                    case 0:
                        mediaSource = new DashMediaSource.Factory(mediaDataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(uri));
                        break;
                    case 1:
                        mediaSource = new SsMediaSource.Factory(mediaDataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(uri));
                        break;
                    case 2:
                        mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(uri));
                        break;
                    case C.TYPE_OTHER:
                        mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory,
                            new DefaultExtractorsFactory()).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                            .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(uri));
                        break;
                    default: {
                        // Any other type throws, and the player already built above is left
                        // unprepared.
                        throw new IllegalStateException("Unsupported type: " + type);
                    }
                }
                mediaSources[i] = mediaSource;
            }
            // Only the first source is used, matching the single URI.
            mediaSource = mediaSources[0];
        }

        // The second argument resets the position to the default; the third keeps the player's
        // existing state.
        player.prepare(mediaSource, true, false);
    }

    /**
     * Saves state for the next initializePlayer before releasing; with no player it does nothing.
     */
    public final void releasePlayer() {
        if (player != null) {
            if (trackSelector != null) {
                // Keeps any track selection changes across the rebuild.
                trackSelectionParameters = trackSelector.getParameters();
            }
            if (player != null) {
                // Saved so the rebuilt player resumes or stays paused as the user left it.
                playWhenReady = player.getPlayWhenReady();
                resumeWindow = player.getCurrentWindowIndex();
                Math.max(0, player.getContentPosition());
            }
            // Release the player and the resources it holds
            player.release();
            // Nulling these makes the next initializePlayer build a fresh player, source and
            // selector.
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {
    }

    /**
     * PlayerView calls this on retry; with a live player it re-prepares the existing source.
     */
    @Override
    public void preparePlayback() {
        initializePlayer();
    }

    /**
     * PlayerView shows this on errors: the code is always 0 and the text is the exception's own
     * message.
     */
    public class PlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {
        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            return Pair.create(0, e.getMessage());
        }
    }

    /**
     * Mirrors player state into the fragment's views and window flags; it keeps no state of its
     * own and reads the fragment's fields.
     */
    public class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // States follow ExoPlayer's Player constants: 1 idle, 2 buffering, 3 ready, 4 ended.
            if (playWhenReady) {
                switch (playbackState) {
                    // Ready: keep the screen on, allow the controls and hide the spinner.
                    case 3:
                        setKeepScreenOn(true);
                        playerView.setUseController(true);
                        progressBar.setVisibility(View.GONE);
                        break;
                    case 1:
                        setKeepScreenOn(false);
                        progressBar.setVisibility(View.GONE);
                        break;
                    // Buffering keeps the screen on and shows the spinner.
                    case 2:
                        setKeepScreenOn(true);
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    // Ended: let the screen sleep, hide the controls so the replay overlay takes
                    // input, and show the next button only when auto-next is enabled.
                    case 4:
                        setKeepScreenOn(false);
                        playerView.setUseController(false);
                        progressBar.setVisibility(View.GONE);
                        replayLayout.setVisibility(View.VISIBLE);
                        if (nextAutoPlayEnabled) {
                            nextButton.setVisibility(View.VISIBLE);
                        } else {
                            nextButton.setVisibility(View.GONE);
                        }

                        break;
                }
            } else {
                // When play is not wanted, only the spinner is hidden; the keep-screen-on flag
                // keeps its last value.
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            // Reference comparison, so the checks run once per new TrackGroupArray instance.
            if (trackGroups != lastTrackGroups) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    // A toast appears when video or audio tracks exist but no renderer can play
                    // them; both toasts can show for one change.
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        String message = getString(R.string.error_unsupported_video);
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        String message = getString(R.string.error_unsupported_audio);
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }
                }
                lastTrackGroups = trackGroups;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            int type = e.type;
            // Type 0 is ExoPlaybackException's source error, whose cause is an IOException.
            if (type == 0) {
                boolean isBehindLiveWindow = false;
                Assertions.checkState(type == 0);
                Throwable sourceError = e.getCause();
                Assertions.checkNotNull(sourceError);
                Throwable cause = (IOException) sourceError;
                // Walks the cause chain; an IOException wrapping a BehindLiveWindowException is
                // matched on the second step.
                while (cause != null) {
                    if (cause instanceof BehindLiveWindowException) {
                        isBehindLiveWindow = true;
                        break;
                    }
                    cause = cause.getCause();
                }
                // The live stream fell behind its window: restore autoplay and re-prepare, which
                // resets the position to the default. Other errors are left for PlayerView to
                // show.
                if (isBehindLiveWindow) {
                    resetPlaybackState();
                    initializePlayer();
                }
            }
        }
    }

    /**
     * Sets whether the screen should stay on.
     *
     * @param keepScreenOn Whether the screen should stay on.
     */
    public final void setKeepScreenOn(boolean keepScreenOn) {
        Activity activity = getActivity();
        // Does nothing while the fragment is detached from an activity.
        if (activity != null) {
            if (keepScreenOn) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * Resets the stored playback state so that playback starts automatically again.
     */
    public final void resetPlaybackState() {
        playWhenReady = true;
        // -1 marks that no window is saved.
        resumeWindow = -1;
    }
}
