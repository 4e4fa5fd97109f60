// Stands in for the Play services task executors (names in the code: d.f.b.e.m.m): a runs work on the main
// thread.
package d.f.b.e.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class m {

    /** Posts each runnable to the main looper. */
    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
