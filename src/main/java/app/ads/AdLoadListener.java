package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * The manager argument is not kept; only onAdLoaded() and onAdFailedToLoad(int) log, both under the
 * tag "Ad loaded".
 */
public class AdLoadListener extends AdListener {
	public AdLoadListener(AdManager manager) {
	}
	@Override
	public void onAdLoaded() {
		Log.e("Ad loaded", "Success");
	}
	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.e("Ad loaded", "" + errorCode);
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
