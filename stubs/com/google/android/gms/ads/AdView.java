// Stands in for the AdMob banner view (com.google.android.gms.ads.AdView): a plain View the layout inflates;
// every load reports "no fill" to its listener and nothing is ever shown in it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import d.f.b.e.a.b_2;
import d.f.b.e.a.d_2;

public class AdView extends View {

    public b_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: reports "no fill". */
    public void a(d_2 request) {
        if (listener != null) {
            // 3 is AdMob's "no fill" error code
            new Handler(Looper.getMainLooper()).post(() -> listener.a(3));
        }
    }
}
