// Stands in for the Google sign-in implementation table (names in the code: d.f.b.e.b.a.d.i_2): a maps an
// implementation (b_2.b() - 1) to the caller's case: 1 fallback, 2 direct, 3 none.
package d.f.b.e.b.a.d;

public final class i_2 {

    public static final int[] a = {1, 2, 3};

    private i_2() {
    }
}
