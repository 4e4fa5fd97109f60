// Stands in for the Play install referrer details: the store's record as a Bundle.
package com.android.installreferrer.api;

import android.os.Bundle;

public class ReferrerDetails {

    public final Bundle mOriginalBundle;

    public ReferrerDetails(Bundle mOriginalBundle) {
        this.mOriginalBundle = mOriginalBundle;
    }
}
