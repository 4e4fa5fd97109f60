// Stands in for the Facebook login client; the code uses only its Request.
package com.facebook.login;

import java.util.ArrayList;
import java.util.Collection;

public class LoginClient {

    /** A login request: the permissions asked for. */
    public static class Request {

        public final ArrayList<String> permissions;

        public Request(Collection<String> permissions) {
            this.permissions = new ArrayList<>(permissions);
        }
    }
}
