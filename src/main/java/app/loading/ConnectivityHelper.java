/*
 * Tells whether the device is online by asking ConnectivityManager for the active network on every
 * call, and builds a device label from the Build fields; one lazily made shared instance holds no
 * state.
 */
package app.loading;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class ConnectivityHelper {

    /**
     * Created on the first getInstance call and reused after that; the object has no fields of its
     * own.
     */
    public static ConnectivityHelper instance;

    public static ConnectivityHelper getInstance() {
        if (instance == null) {
            instance = new ConnectivityHelper();
        }
        return instance;
    }

    public boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * True only while the active network is connected; no active network counts as offline.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Manufacturer and model, for example "Google Pixel".
     */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
