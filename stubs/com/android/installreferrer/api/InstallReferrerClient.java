// Stands in for the Play install referrer client: the app store's record of how the app was installed.
package com.android.installreferrer.api;

import android.os.RemoteException;

public abstract class InstallReferrerClient {

    /** Connects; the listener learns the response code (OK or FEATURE_NOT_SUPPORTED). */
    public abstract void startConnection(InstallReferrerStateListener listener);

    /** What the store recorded at install; only after the connection answered OK. */
    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

    /** The response codes the connection answers with. */
    public @interface InstallReferrerResponse {
        /**
         * Only OK and FEATURE_NOT_SUPPORTED are defined here, while the library's
         * InstallReferrerResponse also defines codes such as SERVICE_UNAVAILABLE and
         * DEVELOPER_ERROR.
         */
        int OK = 0;
        int FEATURE_NOT_SUPPORTED = 2;
    }
}
