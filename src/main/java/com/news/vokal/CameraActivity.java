/*
 * Hosts CameraFragment inside the camera_activity layout, turning on vector drawables from
 * resources first so the fragment's views can use them.
 */
package com.news.vokal;

import android.app.Fragment;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.more.CameraFragment;

public class CameraActivity extends AppCompatActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Only on a fresh start; after a restore the fragment manager re-adds the saved fragment,
        // so adding here too would stack a second one.
        if (savedInstanceState == null)
        {
            Fragment fragment = new CameraFragment();
            fragment.setArguments(new Bundle());
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }
}
