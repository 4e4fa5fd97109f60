// Stands in for Firebase's messaging service (com.google.firebase.messaging.FirebaseMessagingService): no push server
// is here, so whoever plays its part (a run or a test) creates the service and calls onNewToken(String) with a new
// token and onMessageReceived(RemoteMessage) with a message built from a Bundle.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A new instance token was made. */
    public void onNewToken(String newToken) {
    }

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
