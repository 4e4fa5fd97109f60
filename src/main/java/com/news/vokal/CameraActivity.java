package com.news.vokal;

import android.app.Fragment;
import android.os.Bundle;

import c.b.k.j_2;
import c.b.k.l;

import app.more.CameraFragment;

public class CameraActivity extends j_2
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        l.a(true);
        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // existing CameraFragment itself, and replacing it would reset it.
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
