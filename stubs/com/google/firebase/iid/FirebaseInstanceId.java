// Stands in for Firebase's instance id (com.google.firebase.iid.FirebaseInstanceId): no Firebase server is here, so
// the instance token is made on the device the first time it is needed and kept in the app's preferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    /** The application context; its preferences keep the token. */
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /** Called by FirebaseInitProvider when the app's process starts. */
    static synchronized void init(Context context) {
        instance = new FirebaseInstanceId(context.getApplicationContext());
    }

    /** The instance of the app's process. */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseInstanceId is not set up: FirebaseInitProvider has not been created");
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("FirebaseInstanceId", Context.MODE_PRIVATE);
    }

    /** Makes and keeps the token if there is none yet. */
    private synchronized void makeTokenIfNone() {
        if (preferences().getString("token", null) == null) {
            // No onNewToken call follows a token made here, unlike Firebase, where a new token
            // reaches FirebaseMessagingService.onNewToken.
            preferences().edit().putString("token", UUID.randomUUID().toString()).commit();
        }
    }

    /** The token kept on the device, or null when none was made yet; then one is made for later calls. */
    public String getToken() {
        String token = preferences().getString("token", null);
        makeTokenIfNone();
        return token;
    }

    /** The token as a completed task; made first if there is none. */
    public Task<InstanceIdResult> getInstanceId() {
        makeTokenIfNone();
        String token = preferences().getString("token", null);
        return Tasks.forResult(() -> token);
    }
}
