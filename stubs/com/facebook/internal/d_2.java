// Stands in for the Facebook callback manager (names in the code: com.facebook.internal.d_2): the callbacks
// by request code that onActivityResult routes results to.
package com.facebook.internal;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import d.e.g_2;

public class d_2 implements g_2 {

    /** Takes a result that came back under its request code. */
    public interface a_2 {

        void a(int resultCode, Intent data);
    }

    /** The request codes of the SDK's activities. */
    public enum b_2 {
        Login;

        /** The request code: 0xface onwards. */
        public int b() {
            return 0xface + ordinal();
        }
    }

    /** This manager's callbacks by request code. */
    public final Map<Integer, a_2> a = new HashMap<>();

    /** The callback registered for every manager under requestCode: none is, here. */
    public static a_2 a(Integer requestCode) {
        return null;
    }
}
