/*
 * Keeps one lazily created instance that initializes the Mobile Ads SDK with the first context
 * passed in. Later getInstance calls return that instance and ignore their context.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdManager {
	public static AdManager instance;
	public Context context;
	public InterstitialAd interstitialAd;
	public String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	public static AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager(context);
		}
		return instance;
	}

	public AdManager(Context context) {
		this.context = context;
		MobileAds.initialize(this.context);
	}

}
