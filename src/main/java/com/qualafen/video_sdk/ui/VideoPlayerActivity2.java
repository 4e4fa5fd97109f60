/*
 * Shows a VideoDetailFragment for the URL passed in the "video_url" intent extra, with none of the
 * orientation or system UI handling of the other player activity. It keeps the fragment in a field
 * and installs its own cookie manager as the process-wide default. Fullscreen clicks from the
 * fragment are accepted but do nothing.
 */
package com.qualafen.video_sdk.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import shared.video.Ids;
import shared.video.Layouts;

import video.player.OnFullscreenListener;
import video.player.VideoDetailFragment;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class VideoPlayerActivity2 extends AppCompatActivity implements OnFullscreenListener {

    /**
     * This manager is separate from VideoPlayerActivity's, so opening this activity replaces the
     * process default, and cookies stored through the other manager are no longer used.
     */
    public static final CookieManager cookieManager = new CookieManager();
    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public String videoUrl;
    public VideoDetailFragment fragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        final FragmentManager fm;
        super.onCreate(savedInstanceState);

        if (CookieHandler.getDefault() != cookieManager)
            CookieHandler.setDefault(cookieManager);
        setContentView(Layouts.activity_video_player_n);

        // With no extras at all, videoUrl stays null and the fragment still gets a null "url"
        // argument.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoUrl = extras.getString("video_url");
        }

        fragment = new VideoDetailFragment();
        Bundle arguments = new Bundle();

        arguments.putSerializable("url", videoUrl);
        fragment.setArguments(arguments);


        // A failed transaction is swallowed, so the screen can stay empty while the fragment field
        // still points at the uncommitted fragment.
        try {
            fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(Ids.videoContainer, fragment);
            fragmentTransaction.commit();

        } catch (IllegalStateException exception) {
        }
    }

    /**
     * Empty on purpose here: the fullscreen button has no effect in this activity.
     */
    @Override
    public void onFullscreenClick() {
    }
}
