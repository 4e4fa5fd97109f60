/*
 * Gives out the application context through the Facebook SDK's own static accessor.
 */
package sdk.core;

import android.content.Context;

public final class ContextProvider {

    /**
     * The application context that the SDK keeps once its provider has started.
     */
    public static Context getApplicationContext() {
        return com.facebook.FacebookSdk.getApplicationContext();
    }
}
