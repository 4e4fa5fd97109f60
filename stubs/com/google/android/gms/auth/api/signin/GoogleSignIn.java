// Stands in for Google sign-in (com.google.android.gms.auth.api.signin.GoogleSignIn): gives the client, and reads
// the account the user picked from the result Intent. Whoever plays the account picker (a run or a test) answers
// with resultIntent(account).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The result Intent carrying the picked account, as the account picker answers. */
    public static Intent resultIntent(GoogleSignInAccount account) {
        Intent data = new Intent();
        data.putExtra("idToken", account.getIdToken());
        data.putExtra("email", account.getEmail());
        data.putExtra("displayName", account.getDisplayName());
        data.putExtra("photoUrl", account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString());
        return data;
    }

    /**
     * The picked account as a completed task; without data it fails with the internal error status, without an
     * account with the cancelled status (12501).
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        // Any Intent without an email extra counts as cancelled; the SDK instead reads the status
        // the picker put in the Intent.
        if (!data.hasExtra("email")) {
            return Tasks.forException(new ApiException(new Status(12501)));
        }
        String photoUrl = data.getStringExtra("photoUrl");
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("idToken"), data.getStringExtra("email"),
                data.getStringExtra("displayName"), photoUrl == null ? null : Uri.parse(photoUrl)));
    }
}
