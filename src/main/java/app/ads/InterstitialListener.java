/*
 * Logs each Audience Network interstitial event under the tag of the FacebookAdManager it is
 * given, and does nothing else with the events.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialListener implements InterstitialAdListener {

	/**
	 * Must not be null, since every callback reads its tag.
	 */
	public final FacebookAdManager manager;

	public InterstitialListener(FacebookAdManager manager) {
		this.manager = manager;
	}

	/**
	 * Displayed, dismissed and error events log at error level. Loaded, clicked and impression
	 * events log at debug level.
	 */
	@Override
	public void onInterstitialDisplayed(Ad ad) {
		// Interstitial ad displayed callback
		Log.e(manager.tag, "Interstitial ad displayed.");
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		// Interstitial dismissed callback
		Log.e(manager.tag, "Interstitial ad dismissed.");
	}

	@Override
	public void onError(Ad ad, AdError adError) {

		// Ad error callback
		Log.e(manager.tag,
				"Interstitial ad failed to load: " + adError.getErrorMessage());
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Ad loaded callback
		Log.d(manager.tag,
				"Interstitial ad is loaded and ready to be displayed!");
	}

	@Override
	public void onAdClicked(Ad ad) {
		// Ad clicked callback
		Log.d(manager.tag, "Interstitial ad clicked!");
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		// Ad impression logged callback
		Log.d(manager.tag, "Interstitial ad impression logged!");
	}
}
