// Stands in for the Facebook callback manager: the callbacks by request code that onActivityResult routes results to.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

public class CallbackManagerImpl implements CallbackManager {

    /** Takes a result that came back under its request code. */
    public interface Callback {

        void onActivityResult(int resultCode, Intent data);
    }

    /** The request codes of the SDK's activities. */
    public enum RequestCodeOffset {
        Login;

        /** The request code: 0xface onwards. */
        public int toRequestCode() {
            // The base is fixed here; the SDK adds ordinal to a configurable offset that defaults
            // to 0xface.
            return 0xface + ordinal();
        }
    }

    /** This manager's callbacks by request code. */
    public final Map<Integer, Callback> callbacks = new HashMap<>();

    /** The callback registered for every manager under requestCode: none is, here. */
    public static Callback getStaticCallback(Integer requestCode) {
        return null;
    }
}
