// Stands in for the Facebook SDK argument and state checks.
package com.facebook.internal;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

public final class Validate {

    private Validate() {
    }

    /** Throws NullPointerException if arg is null. */
    public static void notNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    /** Throws if the SDK has not been initialised. */
    public static void sdkInitialized() {
        if (FacebookSdk.applicationContext == null) {
            // The SDK throws its subclass FacebookSdkNotInitializedException here; this throws the
            // base class.
            throw new FacebookException("The SDK has not been initialized: its provider has not run.");
        }
    }
}
