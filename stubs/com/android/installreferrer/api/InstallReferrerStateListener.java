// Stands in for the Play install referrer state listener.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {

    /** Setup finished with this response code (InstallReferrerClient.InstallReferrerResponse). */
    void onInstallReferrerSetupFinished(int responseCode);

    /** The connection to the store was lost. */
    void onInstallReferrerServiceDisconnected();
}
