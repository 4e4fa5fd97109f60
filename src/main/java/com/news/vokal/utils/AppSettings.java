/*
 * Holds one helper that sends the user to the system's details page for this app.
 */
package com.news.vokal.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class AppSettings {

    /**
     * Opens this app's page in the system settings, where the user can grant the permissions.
     */
    public static void open(Activity activity) {
        // The "package" URI scheme, together with this app's package name, selects which app's
        // page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
