// Stands in for the AdMob initialiser (com.google.android.gms.ads.MobileAds): initialising keeps the
// application context.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static Context context;

    /** Initialises with the context. */
    public static void initialize(Context context) {
        MobileAds.context = context.getApplicationContext();
    }
}
