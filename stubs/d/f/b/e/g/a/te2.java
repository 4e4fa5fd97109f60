// Stands in for the AdMob initialiser (names in the code: d.f.b.e.g.a.te2): initialising keeps the
// application context and runs the completion callback, if one is given, on the main looper.
package d.f.b.e.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class te2 {

    private static te2 instance;

    public Context context;

    /** The shared instance. */
    public static synchronized te2 b() {
        if (instance == null) {
            instance = new te2();
        }
        return instance;
    }

    /** Initialises with the context; appId and onComplete may be null. */
    public void a(Context context, String appId, Runnable onComplete) {
        this.context = context.getApplicationContext();
        if (onComplete != null) {
            new Handler(Looper.getMainLooper()).post(onComplete);
        }
    }
}
