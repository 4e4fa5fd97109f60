// Stands in for Firebase's instance id result (shrunk name d.f.c.k.a_2): the token a token task completes with.
package d.f.c.k;

public class a_2 {

    private final String token;

    public a_2(String token) {
        this.token = token;
    }

    /** The instance token. */
    public String a() {
        return token;
    }
}
