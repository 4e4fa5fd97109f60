/*
 * Obtains the AdManager and FacebookAdManager singletons with this Application once at process
 * start, before any activity is created.
 */
package com.news.vokal;

import android.app.Application;

import app.ads.AdManager;
import app.ads.FacebookAdManager;

public class VokalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AdManager.getInstance(this);
        FacebookAdManager.getInstance(this);
    }
}
