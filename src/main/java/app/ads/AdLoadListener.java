package app.ads;

import android.util.Log;

import d.f.b.e.a.b_2;

/**
 * The manager argument is not kept; only d() and a(int) log, both under the tag "Ad loaded".
 */
public class AdLoadListener extends b_2 {
	public AdLoadListener(AdManager manager) {
	}
	@Override
	public void d() {
		Log.e("Ad loaded", "Success");
	}
	@Override
	public void a(int errorCode) {
		Log.e("Ad loaded", "" + errorCode);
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
