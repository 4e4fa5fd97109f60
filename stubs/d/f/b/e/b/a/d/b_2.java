// Stands in for the Google sign-in client (names in the code: d.f.b.e.b.a.d.b_2): holds the context and the
// options the sign-in Intent is made from.
package d.f.b.e.b.a.d;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class b_2 {

    public final Context a;
    public final GoogleSignInOptions c_4;

    public b_2(Activity activity, GoogleSignInOptions options) {
        this.a = activity;
        this.c_4 = options;
    }

    /** Which sign-in implementation is at hand (see i_2.a): 2, the direct one. */
    public int b() {
        return 2;
    }
}
