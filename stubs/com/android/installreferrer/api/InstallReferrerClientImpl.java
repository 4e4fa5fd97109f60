// Stands in for the Play install referrer client implementation. No app store is here: it answers "feature not
// supported" unless a run or test has said what the store recorded at install.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Bundle;

public class InstallReferrerClientImpl extends InstallReferrerClient {

    private static Bundle recorded;

    public final Context context;

    public InstallReferrerClientImpl(Context context) {
        this.context = context;
    }

    /**
     * For runs and tests only: what the store recorded at install (the referrer, when it was clicked and when the
     * install began, in seconds). A null referrer clears the record.
     */
    public static void setInstallReferrer(String referrer, long referrerClickSeconds, long installBeginSeconds) {
        if (referrer == null) {
            recorded = null;
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", referrer);
        bundle.putLong("referrer_click_timestamp_seconds", referrerClickSeconds);
        bundle.putLong("install_begin_timestamp_seconds", installBeginSeconds);
        recorded = bundle;
    }

    @Override
    public void startConnection(InstallReferrerStateListener listener) {
        // Calls the listener at once, on the calling thread, inside startConnection; the real
        // client answers later, once its binding to the store's service connects.
        listener.onInstallReferrerSetupFinished(recorded == null
                ? InstallReferrerResponse.FEATURE_NOT_SUPPORTED : InstallReferrerResponse.OK);
    }

    @Override
    public ReferrerDetails getInstallReferrer() {
        if (recorded == null) {
            throw new IllegalStateException("Service not connected");
        }
        return new ReferrerDetails(new Bundle(recorded));
    }
}
