// Stands in for the Facebook SDK's context holder: applicationContext is the application context, set by
// com.facebook.internal.FacebookInitProvider when the app starts, as the real SDK sets it.
package com.facebook;

import android.content.Context;

import com.facebook.internal.Validate;

public final class FacebookSdk {

    /** The application context, once the SDK is initialised. */
    public static volatile Context applicationContext;

    private FacebookSdk() {
    }

    /** The application context; throws if the SDK is not initialised. */
    public static Context getApplicationContext() {
        Validate.sdkInitialized();
        return applicationContext;
    }
}
