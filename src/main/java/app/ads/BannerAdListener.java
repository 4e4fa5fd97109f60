package app.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * onAdLoaded() makes the banner visible and onAdFailedToLoad(int) sets it GONE, so a failed banner
 * takes no layout space.
 */
public class BannerAdListener extends AdListener {
	public final AdView adView;

	public BannerAdListener(AdManager manager, AdView adView) {
		this.adView = adView;
	}
	@Override
	public void onAdLoaded() {
		Log.e("Ad Banner loaded", "Success");
		adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.e("Ad Banner loaded", "" + errorCode);
		adView.setVisibility(View.GONE);
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdLeftApplication() {
	}

	@Override
	public void onAdOpened() {
	}

	@Override
	public void onAdClicked() {
	}

}
