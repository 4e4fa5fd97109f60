// Stands in for the AdMob ad listener (com.google.android.gms.ads.AdListener). Subclasses override the callbacks;
// here only onAdFailedToLoad(int) is ever called, with the no-fill code, as no ad is ever loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Ad closed. */
    public void onAdClosed() {
    }

    /** Load failed with the given error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** Ad left the application. */
    public void onAdLeftApplication() {
    }

    /** Ad loaded. */
    public void onAdLoaded() {
    }

    /** Ad opened. */
    public void onAdOpened() {
    }

    /** Ad clicked. */
    public void onAdClicked() {
    }
}
