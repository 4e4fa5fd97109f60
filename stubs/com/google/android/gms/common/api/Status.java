// Stands in for the Play services status (com.google.android.gms.common.api.Status) shared by Google sign-in
// and the location-settings check: a status code and, where the user can fix the problem, the Intent of the
// screen that does.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class Status {

    /** The failure status used when no result came back (code 8, internal error). */
    public static final Status g = new Status(8);

    public final int statusCode;
    public final Intent resolution;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, Intent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** Whether this is the success status (code 0). */
    public boolean h() {
        return statusCode == 0;
    }

    /** Starts the screen that resolves the problem, for a result under requestCode. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolution == null) {
            throw new IntentSender.SendIntentException("no resolution");
        }
        activity.startActivityForResult(resolution, requestCode);
    }
}
