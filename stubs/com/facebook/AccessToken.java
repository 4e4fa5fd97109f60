// Stands in for the Facebook access token: the token a login gave, with the profile of the account that logged in.
package com.facebook;

import android.os.Bundle;

public class AccessToken {

    /** The token of the last login, or null. */
    public static AccessToken current;

    /** The token string. */
    public final String token;
    /** The account's profile fields (id, first_name, last_name, email). */
    public final Bundle profile;

    public AccessToken(String token, Bundle profile) {
        this.token = token;
        this.profile = profile;
    }

    /** The token of the last login, or null. */
    public static AccessToken getCurrentAccessToken() {
        // Unlike the real SDK, no token cached earlier is reloaded.
        return current;
    }
}
