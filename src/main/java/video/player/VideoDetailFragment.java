package video.player;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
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

import d.f.b.c.a0;
import d.f.b.c.e1.d0;
import d.f.b.c.e1.l;
import d.f.b.c.e1.t;
import d.f.b.c.e1.w;
import d.f.b.c.g1.m;
import d.f.b.c.h1.o.h_2;
import d.f.b.c.i1.k_2;
import d.f.b.c.i1.o;
import d.f.b.c.i1.r;
import d.f.b.c.j1.e0;
import d.f.b.c.l0;
import d.f.b.c.n;
import d.f.b.c.n0;
import d.f.b.c.s;
import d.f.b.c.t0;
import d.f.b.c.u;
import d.f.b.c.v;
import d.f.b.c.x;
import d.f.b.c.y;
import d.f.b.c.z;

import java.io.IOException;
import java.util.Collections;

/**
 * Plays the single URL passed in the "url" argument. It builds the player when the fragment
 * becomes visible, releases it when hidden, and forwards full-screen taps to the hosting context.
 */
public class VideoDetailFragment extends Fragment implements d.f.b.c.h1.e_2.d_2, l0, View.OnClickListener {
    public PlayerView playerView;
    public t0 player;
    public boolean playWhenReady = true;
    public int resumeWindow;
    public t mediaSource;
    public d.f.b.c.g1.d_2 trackSelector;
    public d.f.b.c.g1.d_2.d_3 trackSelectionParameters;
    public k_2.a_2 mediaDataSourceFactory;
    public String videoUrl;
    public OnFullscreenListener listener;
    public ProgressBar progressBar;
    public View replayLayout, nextPlayControlLayout, errorLayout;
    public ImageView  nextButton;
    public d0 lastTrackGroups;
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
        ImageView iv = playerView.findViewById(R.id.full_screen);
        iv.setImageResource(R.drawable.dbv_ic_fullscreen);
        // The full-screen button lives inside the player view's controller layout, so it is looked
        // up through playerView.
        playerView.findViewById(R.id.full_screen).setOnClickListener(this);
        playerView.setUseController(true);
        // 2000000 ms is about 33 minutes. Together with hide-on-touch turned off, the controller
        // stays visible.
        playerView.setControllerShowTimeoutMs(2000000);
        playerView.setControllerHideOnTouch(false);
        // Default track selection parameters with the maximum video size limited to 1279x719
        d.f.b.c.g1.d_2.d_3 defaultParameters = new d.f.b.c.g1.d_2().e.get();
        d.f.b.c.g1.d_2.e_2 builder = new d.f.b.c.g1.d_2.e_2(defaultParameters, null);
        builder.e = 1279;
        builder.f = 719;
        // The arguments are positional, and builder.a to builder.d are interleaved with the
        // others. Keep this order matching the constructor.
        trackSelectionParameters = new d.f.b.c.g1.d_2.d_3(builder.e, builder.f, builder.g, builder.h, builder.i,
                builder.j, builder.k, builder.l, builder.m, builder.n, builder.a, builder.o, builder.p, builder.q,
                builder.r, builder.s, builder.b, builder.c, builder.d, builder.t, builder.u, builder.v, builder.w,
                builder.x, builder.y);
        // This starts every new view with playWhenReady true, even if a previous release stored
        // false.
        resetPlaybackState();
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A context that does not implement OnFullscreenListener leaves listener null, and
            // full-screen taps are then ignored in onClick.
            listener = (OnFullscreenListener) context;
        } catch (ClassCastException e) {
            //do nothing
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
            nextPlayControlLayout.setVisibility(View.GONE);
            replayLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.replay) {
            replayLayout.setVisibility(View.GONE);
            nextPlayControlLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            resetPlaybackState();
            // After releasePlayer the player is null until initializePlayer runs again, so replay
            // then only resets the overlays and the saved state.
            if (player != null) {
                player.a(0, 0L);
                player.a(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DemoApp app = DemoApp.getInstance(getContext());
        r defaultHttpDataSourceFactory = new r(app.context, new d.f.b.c.i1.t(app.userAgent));
        d.f.b.c.i1.h0.b_2 cache = app.getCache();
        mediaDataSourceFactory = new d.f.b.c.i1.h0.d_2(cache, defaultHttpDataSourceFactory, new d.f.b.c.i1.w(), null, 2, null);
        DemoApp demoApp = DemoApp.getInstance(getContext());
        Context parent = getContext();
        String str = "ExoPlayerDemo";
        demoApp.userAgent = e0.a(parent, str);
        demoApp.context = parent;

        Bundle bundle = getArguments();
        if (bundle != null) {
             // videoUrl stays null without a "url" argument. Uri.parse then throws when
             // initializePlayer runs.
             videoUrl = bundle.getString("url");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Only one lifecycle pair builds and frees the player: above 23 it is onStart/onStop,
        // otherwise onResume/onPause, so each path runs exactly once.
        if (e0.a > 23) {
            initializePlayer();
            if (playerView != null) {
                View surfaceView = playerView.c_4;
                if (surfaceView instanceof h_2)
                    ((h_2) surfaceView).onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null player is also rebuilt here, which retries after initializePlayer returned early,
        // for example when cleartext was refused.
        if (e0.a <= 23 || player == null) {
            initializePlayer();
            if (playerView != null) {
                View surfaceView = playerView.c_4;
                if (surfaceView instanceof h_2)
                    ((h_2) surfaceView).onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (e0.a <= 23) {
            if (playerView != null) {
                View surfaceView = playerView.c_4;
                if (surfaceView instanceof h_2)
                    ((h_2) surfaceView).onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (e0.a > 23) {
            if (playerView != null) {
                View surfaceView = playerView.c_4;
                if (surfaceView instanceof h_2)
                    ((h_2) surfaceView).onPause();
            }
            releasePlayer();
        }
    }


    public final void initializePlayer() {
        if (player == null) {
            Uri[] uris = new Uri[1];
            uris[0] = Uri.parse(videoUrl);
            // Extensions are indexed in step with uris, so both arrays must have the same length.
            String[] extensions = {""};

            // Cleartext (http) playback must be permitted by the network security policy
            boolean cleartextPermitted = true;
            if (e0.a >= 24) {
                for (Uri uri : uris) {
                    if ("http".equals(uri.getScheme())) {
                        NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
                        String host = uri.getHost();
                        c.v.t.a((Object) host);
                        if (!policy.isCleartextTrafficPermitted(host)) {
                            cleartextPermitted = false;
                            break;
                        }
                    }
                }
            }
            // Returning here leaves player null, so nothing is prepared and the next onResume
            // tries again.
            if (!cleartextPermitted) {
                String message = getString(R.string.error_cleartext_not_permitted);
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                return;
            }

            d.f.b.c.g1.b_2.d_2 trackSelectionFactory = new d.f.b.c.g1.b_2.d_2();
            DemoApp app = DemoApp.getInstance(getContext());
            u renderersFactory = new u(app.context);
            renderersFactory.b = 0;
            trackSelector = new d.f.b.c.g1.d_2(trackSelectionFactory);
            d.f.b.c.g1.d_2.d_3 parameters = trackSelectionParameters;
            if (parameters == null) {
                // throw null raises a NullPointerException, so initializePlayer must not run
                // before onCreateView has set trackSelectionParameters.
                throw null;
            }
            if (!trackSelector.e.getAndSet(parameters).equals(parameters)) {
                m.a_2 invalidationListener = trackSelector.a;
                if (invalidationListener != null) {
                    ((z) invalidationListener).h.a(11);
                }
            }
            // Clearing this makes the unsupported-track check in PlayerEventListener run again for
            // the new player.
            lastTrackGroups = null;

            c.v.t.c(true);
            // These checks use the same numbers passed to the constructor below: 1250 and 2500
            // against 7500, and 7500 against 40000. Keep both places in step.
            s.a(1250, 0, "bufferForPlaybackMs", "0");
            s.a(2500, 0, "bufferForPlaybackAfterRebufferMs", "0");
            s.a(7500, 1250, "minBufferMs", "bufferForPlaybackMs");
            s.a(7500, 2500, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            s.a(40000, 7500, "maxBufferMs", "minBufferMs");
            Context context = getContext();
            d.f.b.c.g1.d_2 selector = trackSelector;
            c.v.t.c(true);
            o allocator = new o(true, 65536);
            s loadControl = new s(allocator, 7500, 7500, 40000, 1250, 2500, -1, true, 0, false);
            Looper looper = e0.a();
            d.f.b.c.v0.a_2.a_3 analyticsCollector = new d.f.b.c.v0.a_2.a_3();
            d.f.b.c.i1.e_2 bandwidthMeter = x.a(context);
            player = new t0(context, renderersFactory, selector, loadControl, null, bandwidthMeter, analyticsCollector, looper);

            PlayerEventListener eventListener = new PlayerEventListener();
            player.e();
            player.c_4.h.addIfAbsent(new n.a_2(eventListener));
            player.a(playWhenReady);
            d.f.b.c.j1.m eventLogger = new d.f.b.c.j1.m(trackSelector);
            player.e();
            player.m.a.add(eventLogger);
            playerView.setPlayer(player);
            playerView.setPlaybackPreparer(this);


            t[] mediaSources = new t[uris.length];

            for (int i = 0; i < uris.length; i++) {
                Uri uri = uris[i];
                String ext = extensions[i];
                // Only types 0 to 3 have a source. Any other value aborts with
                // IllegalStateException.
                int type = e0.a(uri, ext);

                l mediaSource;
                switch (type) {
                    case 0:
                        mediaSource = new DashMediaSource.Factory(mediaDataSourceFactory)
                            .createMediaSource(uri);
                        break;
                    case 1:
                        mediaSource = new SsMediaSource.Factory(mediaDataSourceFactory)
                            .createMediaSource(uri);
                        break;
                    case 2:
                        mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory)
                            .createMediaSource(uri);
                        break;
                    case 3:
                        mediaSource = new w(uri, mediaDataSourceFactory,
                            new d.f.b.c.a1.e_2(), new d.f.b.c.i1.u(),
                            null, 1048576, null);
                        break;
                    default: {
                        throw new IllegalStateException("Unsupported type: " + type);
                    }
                }
                mediaSources[i] = mediaSource;
            }
            // Only the first source is used. With a single URI it is the only one.
            mediaSource = mediaSources[0];
        }

        // This runs on every call, including when the player already existed and only the stored
        // mediaSource is reused. The cleartext early return skips it.
        player.a(mediaSource, true, false);
    }

    public final void releasePlayer() {
        if (player != null) {
            if (trackSelector != null) {
                // The parameters and playWhenReady are saved here so that the next
                // initializePlayer starts from them instead of the defaults.
                trackSelectionParameters = trackSelector.e.get();
            }
            if (player != null) {
                playWhenReady = player.Q();
                resumeWindow = player.a0();
                Math.max(0, player.O());
            }
            // Release the player and the resources it holds
            t0 releasedPlayer = player;
            releasedPlayer.e();
            releasedPlayer.n.a(true);
            y exoPlayer = releasedPlayer.c_4;
            Log.i("ExoPlayerImpl", "Release " + Integer.toHexString(System.identityHashCode(exoPlayer)) + " ["
                    + "ExoPlayerLib/2.10.4" + "] [" + e0.e + "] [" + a0.a() + "]");
            exoPlayer.f.g();
            exoPlayer.e.removeCallbacksAndMessages(null);
            exoPlayer.t_2 = exoPlayer.a(false, false, 1);
            releasedPlayer.d();
            Surface surface = releasedPlayer.q;
            if (surface != null) {
                if (releasedPlayer.r) {
                    surface.release();
                }
                releasedPlayer.q = null;
            }
            t playerMediaSource = releasedPlayer.A;
            if (playerMediaSource != null) {
                playerMediaSource.a(releasedPlayer.m);
                releasedPlayer.A = null;
            }
            if (releasedPlayer.G) {
                throw null;
            }
            releasedPlayer.l.a(releasedPlayer.m);
            releasedPlayer.B = Collections.emptyList();
            // Clearing these three fields makes the next initializePlayer build a new player,
            // track selector and media source. trackSelectionParameters is kept.
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    public class PlayerErrorMessageProvider implements d.f.b.c.j1.k_2<v> {
    }

    public class PlayerEventListener implements n0.a_2 {

        @Override
        public void a(boolean playWhenReady, int playbackState) {
            if (playWhenReady) {
                switch (playbackState) {
                    case 3:
                        setKeepScreenOn(true);
                        playerView.setUseController(true);
                        progressBar.setVisibility(View.GONE);
                        break;
                    case 1:
                        setKeepScreenOn(false);
                        progressBar.setVisibility(View.GONE);
                        break;
                    case 2:
                        setKeepScreenOn(true);
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    // At the end of playback the controller is turned off and the replay overlay
                    // is shown. The next button is shown only if nextAutoPlayEnabled is set.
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
                // While playWhenReady is false, only the spinner is hidden. The keep-screen-on
                // flag and the overlays stay as they were.
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void a(d0 trackGroups, d.f.b.c.g1.k_2 trackSelections) {
            // This is a reference comparison, so the unsupported video or audio toasts appear at
            // most once per new track groups instance.
            if (trackGroups != lastTrackGroups) {
                d.f.b.c.g1.f_2.a_2 mappedTrackInfo = trackSelector.c;
                if (mappedTrackInfo != null) {
                    if (mappedTrackInfo.a(2) == 1) {
                        String message = getString(R.string.error_unsupported_video);
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }
                    if (mappedTrackInfo.a(1) == 1) {
                        String message = getString(R.string.error_unsupported_audio);
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }
                }
                lastTrackGroups = trackGroups;
            }
        }

        @Override
        public void a(v e) {
            int type = e.a;
            if (type == 0) {
                boolean isBehindLiveWindow = false;
                c.v.t.c(type == 0);
                Throwable sourceError = e.b;
                c.v.t.a(sourceError);
                // Errors of type 0 must carry an IOException here. Any other Throwable makes this
                // cast throw a ClassCastException.
                Throwable cause = (IOException) sourceError;
                // The whole cause chain is walked, and the loop stops at the first matching cause.
                while (cause != null) {
                    if (cause instanceof d.f.b.c.e1.m) {
                        isBehindLiveWindow = true;
                        break;
                    }
                    cause = cause.getCause();
                }
                if (isBehindLiveWindow) {
                    resetPlaybackState();
                    // The player is still non-null here, so initializePlayer builds nothing new
                    // and only re-prepares the existing player with the stored mediaSource.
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
        // A detached fragment has no activity, so the call does nothing then.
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
        // releasePlayer overwrites this from the player. Replay and live-window recovery put it
        // back to -1.
        resumeWindow = -1;
    }
}
