// Stands in for the Play services helper class the code names d.f.b.e.d.r.b_2 (a log helper and a null check).
package d.f.b.e.d.r;

import android.util.Log;

public class b_2 {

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
