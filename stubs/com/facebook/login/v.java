// Stands in for the Facebook login result (names in the code: com.facebook.login.v): the access token the
// login gave.
package com.facebook.login;

import d.e.a_2;

public class v {

    private final a_2 accessToken;

    public v(a_2 accessToken) {
        this.accessToken = accessToken;
    }

    public a_2 getAccessToken() {
        return accessToken;
    }
}
