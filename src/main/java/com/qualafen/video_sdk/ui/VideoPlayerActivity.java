/*
 * Shows a VideoDetailFragment for the URL passed in the "video_url" intent extra, and manages
 * screen orientation around it. The fullscreen button forces the opposite orientation and records
 * that choice in currentOrientation. When system auto-rotate is on, a sensor listener follows the
 * device but skips the request that would undo a button choice; once it acts, it clears that
 * choice. Configuration changes switch the window between immersive fullscreen in landscape and a
 * stable layout in portrait. The listener is enabled in onResume and disabled in onPause, and the
 * activity installs its own process-wide cookie manager.
 */
package com.qualafen.video_sdk.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import shared.video.Ids;
import shared.video.Layouts;

import video.player.OnFullscreenListener;
import video.player.VideoDetailFragment;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class VideoPlayerActivity extends AppCompatActivity implements OnFullscreenListener {

    /**
     * Static, so every instance of this activity shares one cookie store; the static block limits
     * it to accepting cookies only from the server that sent them.
     */
    public static final CookieManager cookieManager = new CookieManager();
    public OrientationEventListener orientationListener;
    /**
     * Holds -1 when the fullscreen button has made no pending choice; otherwise it holds
     * ActivityInfo.SCREEN_ORIENTATION_PORTRAIT or SCREEN_ORIENTATION_LANDSCAPE.
     */
    public int currentOrientation;
    public String videoUrl;
    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public VideoPlayerActivity(){
        this.currentOrientation = -1;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the activity's current configuration, not newConfig; any other orientation value
        // leaves the system UI flags unchanged.
        switch (this.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                this.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                this.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        final FragmentManager fm;
        super.onCreate(savedInstanceState);

        // CookieHandler.setDefault is process-wide, so other HTTP code in the app also stores
        // cookies in this manager from here on.
        if (CookieHandler.getDefault() != cookieManager)
            CookieHandler.setDefault(cookieManager);
        setContentView(Layouts.activity_video_player_n);

        // A missing extra leaves videoUrl null, and it is still passed to the fragment under
        // "url".
        videoUrl = getIntent().getStringExtra("video_url");


        Fragment fragment = new VideoDetailFragment();
        Bundle arguments = new Bundle();

        arguments.putSerializable("url", videoUrl);
        fragment.setArguments(arguments);


        // An IllegalStateException from the transaction is swallowed, so the activity stays open
        // with an empty container.
        try {
            fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(Ids.videoContainer, fragment);
            fragmentTransaction.commit();

        } catch (IllegalStateException exception) {
        }

        // Rate 3 is SensorManager.SENSOR_DELAY_NORMAL.
        this.orientationListener = new OrientationEventListener(this, 3) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Reads the system auto-rotate setting, using 0 when it is unset, so with
                // auto-rotate off the sensor never changes orientation.
                if (Settings.System.getInt(VideoPlayerActivity.this.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {

                    // Follow the sensor unless the orientation was just picked with the fullscreen button
                    if ((orientation > 85 && orientation < 95) || (orientation > 265 && orientation < 275)) {
                        // The device is on its side (86–94 or 266–274 degrees). If the user last
                        // tapped to portrait, that choice wins and the tilt is ignored.
                        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            return;
                        if (VideoPlayerActivity.this.getResources().getConfiguration().orientation !=
                                Configuration.ORIENTATION_UNDEFINED)
                            VideoPlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    } else if ((orientation > 350 && orientation <= 360) || (orientation > 170 && orientation < 190)) {
                        // The device is near upright or upside down. If the user last tapped to
                        // landscape, the activity stays in landscape.
                        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                            return;
                        if (VideoPlayerActivity.this.getResources().getConfiguration().orientation !=
                                Configuration.ORIENTATION_PORTRAIT)
                            VideoPlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    } else {
                        // Any other angle, including ORIENTATION_UNKNOWN (-1) when the device lies
                        // flat, returns without clearing a button choice.
                        return;
                    }

                    // Reached only when the sensor window does not conflict with the button
                    // choice. For example, after a tap to landscape, tilting to 90 degrees
                    // requests landscape and resets the value to -1, so later turning upright goes
                    // back to portrait.
                    currentOrientation = -1;
                }
            }
        };
    }

    @Override
    public void onFullscreenClick() {
        // Toggles from the current configuration and records the choice so that the sensor
        // listener does not immediately reverse it.
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait without closing; a second press in portrait
        // finishes the activity.
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turning the listener off while paused stops sensor callbacks from changing the
        // orientation of a background activity.
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.orientationListener != null) {
            this.orientationListener.enable();
        }
    }
}
