// Stands in for the Facebook login client (names in the code: com.facebook.login.o); the code uses only its
// request, d_2.
package com.facebook.login;

import java.util.ArrayList;
import java.util.Collection;

public class o {

    /** A login request: the permissions asked for. */
    public static class d_2 {

        public final ArrayList<String> permissions;

        public d_2(Collection<String> permissions) {
            this.permissions = new ArrayList<>(permissions);
        }
    }
}
