// Stands in for Firebase's push message (com.google.firebase.messaging.RemoteMessage): the message's Bundle and its
// data map, built from the Bundle on first read.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The message's data entries: its string values, without the reserved keys. The map is built once and cached,
     * so later reads reuse it; values that are not strings are dropped.
     */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> entries = new ArrayMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    entries.put(key, (String) value);
                }
            }
            data = entries;
        }
        return data;
    }
}
