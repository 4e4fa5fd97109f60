/*
 * Response callback that, on success, records in the shared preferences that the address step is
 * done; on error it only logs the code.
 */
package app.loading;

import android.content.Context;
import android.util.Log;

import app.network.ResponseCallback;

import app.prefs.AppPreferences;

public final class AddressDoneListener implements ResponseCallback {

    public final Context context;

    public AddressDoneListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String pincodes) {
        // Called so that the static editor exists before it is used below.
        AppPreferences.getInstance(context);
        AppPreferences.editor.putBoolean("isAddressDone", true);
        AppPreferences.editor.commit();
    }

    @Override
    public void onError(int errCode) {
        Log.e("Error Intro:", "=>" + errCode);
    }

}
