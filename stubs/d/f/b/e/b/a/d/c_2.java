// Stands in for the Google sign-in result (names in the code: d.f.b.e.b.a.d.c_2): a status and, on success,
// the picked account.
package d.f.b.e.b.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class c_2 {

    public final Status a;
    public final GoogleSignInAccount b;

    public c_2(Status status, GoogleSignInAccount account) {
        this.a = status;
        this.b = account;
    }
}
