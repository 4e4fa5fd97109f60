// Stands in for Firebase's instance id (com.google.firebase.iid.FirebaseInstanceId): no Firebase server is here, so
// the instance token is made on the device the first time it is needed and kept in the app's preferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import d.f.b.e.m.j0;
import d.f.b.e.m.k_2;
import d.f.c.k.a_2;
import d.f.c.k.e0;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    /** The application context; its preferences keep the token. */
    public final Context b;

    private FirebaseInstanceId(Context b) {
        this.b = b;
    }

    /** Called by FirebaseInitProvider when the app's process starts. */
    static synchronized void init(Context context) {
        instance = new FirebaseInstanceId(context.getApplicationContext());
    }

    /** The instance of the app's process. */
    public static synchronized FirebaseInstanceId g() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseInstanceId is not set up: FirebaseInitProvider has not been created");
        }
        return instance;
    }

    /** Checks that the app the instance belongs to is set. */
    public static void a(Context app) {
        if (app == null) {
            throw new IllegalArgumentException("No application context");
        }
    }

    private SharedPreferences preferences() {
        return b.getSharedPreferences("FirebaseInstanceId", Context.MODE_PRIVATE);
    }

    /** The token kept on the device, or null when none was made yet. */
    public e0 a() {
        String token = preferences().getString("token", null);
        return token == null ? null : new e0(token);
    }

    /** Whether a token has to be made. */
    public boolean a(e0 token) {
        return token == null;
    }

    /** Makes and keeps the token if there is none yet. */
    public synchronized void e() {
        if (preferences().getString("token", null) == null) {
            preferences().edit().putString("token", UUID.randomUUID().toString()).commit();
        }
    }

    /** The token for the given sender and scope, as a completed task; made first if there is none. */
    public k_2<a_2> a(String authorizedEntity, String scope) {
        e();
        return new j0<>(new a_2(preferences().getString("token", null)), null);
    }
}
