/*
 * Keeps one lazily created instance that initializes the Audience Network SDK with the first
 * context given. Its tag field is the log tag that InterstitialListener uses for every message.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

public class FacebookAdManager {
	public static FacebookAdManager instance;
	public Context context;
	public final String tag = FacebookAdManager.class.getName();
	public InterstitialAd interstitialAd;

	public static FacebookAdManager getInstance(Context context) {
		if (instance == null) {
			instance = new FacebookAdManager(context);
		}
		return instance;
	}

	public FacebookAdManager(Context context) {
		this.context = context;
		AudienceNetworkAds.initialize(this.context);
	}

}
