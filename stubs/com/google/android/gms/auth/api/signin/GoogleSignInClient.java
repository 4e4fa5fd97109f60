// Stands in for the Google sign-in client (com.google.android.gms.auth.api.signin.GoogleSignInClient): makes
// the Intent that asks the user to pick an account for its options.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.putStringArrayListExtra("scopes", options.scopes);
        intent.putExtra("serverClientId", options.serverClientId);
        return intent;
    }
}
