// Stands in for the Play services helper class the code names d.f.b.e.d.r.b_2 (completed-task
// factories used by Google sign-in, and a log helper).
package d.f.b.e.d.r;

import android.util.Log;

import d.f.b.e.m.j0;
import d.f.b.e.m.k_2;

public class b_2 {

    /** A task completed with the given failure. */
    public static <T> k_2<T> a(Exception exception) {
        return new j0<>(null, exception);
    }

    /** A task completed with the given result. */
    public static <T> k_2<T> b(T result) {
        return new j0<>(result, null);
    }

    /** Logs an error with its cause (used by app/util/text/StringHelper). */
    public static void c(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }

    /** Checks that reference is not null, else throws with the given message (used by StringHelper). */
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
