// Stands in for the Facebook SDK's context holder (names in the code: d.e.q): k is the application context,
// set by com.facebook.internal.FacebookInitProvider when the app starts, as the real SDK sets it.
package d.e;

import android.content.Context;

import com.facebook.internal.c0;

public final class q {

    /** The application context, once the SDK is initialised. */
    public static volatile Context k;

    private q() {
    }

    /** The application context; throws if the SDK is not initialised. */
    public static Context a() {
        c0.b();
        return k;
    }
}
