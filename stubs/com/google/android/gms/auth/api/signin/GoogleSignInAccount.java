// Stands in for the Google sign-in account (com.google.android.gms.auth.api.signin.GoogleSignInAccount): the
// account the user picked, as the sign-in result carries it.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    /** The id token. */
    public final String c_4;
    /** The email address. */
    public final String e;
    /** The display name. */
    public final String l;
    /** The photo URL. */
    public final Uri g;

    public GoogleSignInAccount(String idToken, String email, String displayName, Uri photoUrl) {
        this.c_4 = idToken;
        this.e = email;
        this.l = displayName;
        this.g = photoUrl;
    }
}
