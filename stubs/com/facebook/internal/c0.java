// Stands in for the Facebook SDK argument and state checks (names in the code: com.facebook.internal.c0).
package com.facebook.internal;

import d.e.m;
import d.e.q;

public final class c0 {

    private c0() {
    }

    /** Throws NullPointerException if arg is null. */
    public static void a(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    /** Throws if the SDK has not been initialised. */
    public static void b() {
        if (q.k == null) {
            throw new m("The SDK has not been initialized: its provider has not run.");
        }
    }
}
