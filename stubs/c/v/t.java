// Stands in for the Play services precondition checks (names in the code: c.v.t) used by the Google sign-in
// set-up in RegistrationActivity.
package c.v;

import com.google.android.gms.common.api.Status;

import d.f.b.e.d.m.b_2;

public final class t {

    private t() {
    }

    /** Throws NullPointerException if reference is null, else returns it. */
    public static <T> T b(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** Throws IllegalArgumentException if string is null or empty, else returns it. */
    public static String c(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /** Throws IllegalArgumentException with message if expression is false. */
    public static void b(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** The exception for a failed status. */
    public static b_2 a(Status status) {
        return new b_2(status);
    }
}
