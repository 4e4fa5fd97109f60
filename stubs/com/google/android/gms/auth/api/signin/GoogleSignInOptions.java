// Stands in for the Google sign-in options (com.google.android.gms.auth.api.signin.GoogleSignInOptions): what
// the sign-in asks for (scopes, server client id ...). Scopes are plain scope strings here.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import d.f.b.e.b.a.d.d.a_2;

public class GoogleSignInOptions {

    /** The email scope. */
    public static final String l = "email";
    /** The OpenID scope, needed for an id token. */
    public static final String m = "openid";
    /** The games-lite scope, covered by the games scope. */
    public static final String n = "https://www.googleapis.com/auth/games_lite";
    /** The games scope. */
    public static final String o = "https://www.googleapis.com/auth/games";

    /** The default options: the user's id and basic profile. */
    public static final GoogleSignInOptions p = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(m, "profile")), null, false, false, false, null, null, new HashMap<>());

    /** The scopes. */
    public final ArrayList b;
    /** The account to sign in, or null. */
    public final Account c_4;
    /** Whether a server auth code is requested. */
    public final boolean f;
    /** Whether the server auth code forces a refresh token. */
    public final boolean g;
    /** The server client id, or null. */
    public final String h;
    /** The hosted domain, or null. */
    public final String i;
    /** The extensions by type. */
    public final Map<Integer, a_2> j;

    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, a_2> extensions) {
        this.b = scopes;
        this.c_4 = account;
        this.f = serverAuthCodeRequested;
        this.g = forceCodeForRefreshToken;
        this.h = serverClientId;
        this.i = hostedDomain;
        this.j = extensions;
    }

    /** A copy of the extensions by type. */
    public static Map<Integer, a_2> a(Map<Integer, a_2> extensions) {
        return new HashMap<>(extensions);
    }
}
