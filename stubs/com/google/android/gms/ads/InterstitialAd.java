// Stands in for the AdMob interstitial ad (com.google.android.gms.ads.InterstitialAd): every load reports "no fill"
// to the listener; nothing is ever loaded, so there is nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    public final Context context;
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: reports "no fill". */
    public void loadAd(AdRequest request) {
        // No check that setAdUnitId was called; the SDK's loadAd throws IllegalStateException
        // without one.
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
        }
    }

    /** Whether an ad is loaded and ready to show: never, here. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad: does nothing, as none is ever loaded. */
    public void show() {
    }
}
