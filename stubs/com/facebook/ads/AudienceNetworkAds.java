// Stands in for the Audience Network initialiser (com.facebook.ads.AudienceNetworkAds): keeps the
// application context.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static Context context;

    public static void initialize(Context context) {
        AudienceNetworkAds.context = context.getApplicationContext();
    }
}
