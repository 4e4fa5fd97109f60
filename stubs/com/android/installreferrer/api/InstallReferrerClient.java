// Stands in for the Play install referrer client: the app store's record of how the app was installed.
package com.android.installreferrer.api;

import android.os.RemoteException;

public abstract class InstallReferrerClient {

    /** Connects; the listener learns the response code (0 OK, 2 feature not supported). */
    public abstract void startConnection(InstallReferrerStateListener listener);

    /** What the store recorded at install; only after the connection answered OK. */
    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;
}
