// Stands in for the Facebook access token (names in the code: d.e.a_2): the token a login gave, with the
// profile of the account that logged in.
package d.e;

import android.os.Bundle;

public class a_2 {

    /** The token of the last login, or null. */
    public static a_2 current;

    /** The token string. */
    public final String f;
    /** The account's profile fields (id, first_name, last_name, email). */
    public final Bundle profile;

    public a_2(String token, Bundle profile) {
        this.f = token;
        this.profile = profile;
    }

    /** The token of the last login, or null. */
    public static a_2 c() {
        return current;
    }
}
