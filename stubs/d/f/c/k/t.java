// Stands in for Firebase's sender id lookup (shrunk name d.f.c.k.t).
package d.f.c.k;

import android.content.Context;

public class t {

    /** The sender the app's tokens are for: the app itself, named by its package. */
    public static String a(Context app) {
        return app.getPackageName();
    }
}
