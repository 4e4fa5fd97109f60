// Stands in for the AdMob interstitial ad (names in the code: d.f.b.e.a.i_2): every load reports "no fill"
// to the listener; nothing is ever loaded, so there is nothing to show.
package d.f.b.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.e.g.a.ue2;

public class i_2 {

    /** Its state: e stays null, as no ad is ever loaded. */
    public final ue2 a = new ue2();

    public final Context context;
    public String adUnitId;
    public b_2 listener;

    public i_2(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: reports "no fill". */
    public void a(d_2 request) {
        if (listener != null) {
            // 3 is AdMob's "no fill" error code
            new Handler(Looper.getMainLooper()).post(() -> listener.a(3));
        }
    }

    /** Shows the ad: does nothing, as none is ever loaded. */
    public void a() {
    }
}
