// Stands in for the Google sign-in intents (names in the code: d.f.b.e.b.a.d.d.h_2): makes the sign-in Intent,
// and reads the account the user picked from the result Intent. Whoever plays the account picker (a run or a
// test) answers with resultIntent(account).
package d.f.b.e.b.a.d.d;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

import d.f.b.e.b.a.d.c_2;

public final class h_2 {

    public static final Logger a = new Logger();

    private h_2() {
    }

    /** The Intent that asks the user to pick an account for these options. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.putStringArrayListExtra("scopes", new ArrayList<String>(options.b));
        intent.putExtra("serverClientId", options.h);
        return intent;
    }

    /** The result Intent carrying the picked account, as the account picker answers. */
    public static Intent resultIntent(GoogleSignInAccount account) {
        Intent data = new Intent();
        data.putExtra("idToken", account.c_4);
        data.putExtra("email", account.e);
        data.putExtra("displayName", account.l);
        data.putExtra("photoUrl", account.g == null ? null : account.g.toString());
        return data;
    }

    /** The sign-in result in data: null without data; the cancelled status (12501) without an account. */
    public static c_2 a(Intent data) {
        if (data == null) {
            return null;
        }
        if (!data.hasExtra("email")) {
            return new c_2(new Status(12501), null);
        }
        String photoUrl = data.getStringExtra("photoUrl");
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("idToken"),
                data.getStringExtra("email"), data.getStringExtra("displayName"),
                photoUrl == null ? null : Uri.parse(photoUrl));
        return new c_2(new Status(0), account);
    }

    /** Logs sign-in steps. */
    public static final class Logger {

        public void a(String message) {
            Log.d("GoogleSignIn", message);
        }
    }
}
