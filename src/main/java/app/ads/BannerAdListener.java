package app.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdView;

import d.f.b.e.a.b_2;

/**
 * d() makes the banner visible and a(int) sets it GONE, so a failed banner takes no layout space.
 */
public class BannerAdListener extends b_2 {
	public final AdView adView;

	public BannerAdListener(AdManager manager, AdView adView) {
		this.adView = adView;
	}
	@Override
	public void d() {
		Log.e("Ad Banner loaded", "Success");
		adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(int errorCode) {
		Log.e("Ad Banner loaded", "" + errorCode);
		adView.setVisibility(View.GONE);
	}

	@Override
	public void a() {
	}

	@Override
	public void c() {
	}

	@Override
	public void e() {
	}

	@Override
	public void l() {
	}

}
