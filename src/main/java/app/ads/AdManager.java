package app.ads;

import android.content.Context;

import d.f.b.e.a.i_2;
import d.f.b.e.g.a.te2;

public class AdManager {
	public static AdManager instance;
	public Context context;
	public i_2 interstitialAd;
	public String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	/**
	 * Only the first call creates the instance; later calls return it and ignore their context
	 * argument.
	 */
	public static AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager(context);
		}
		return instance;
	}

	public AdManager(Context context) {
		this.context = context;
		te2.b().a(this.context, null,
				null);
	}

}
