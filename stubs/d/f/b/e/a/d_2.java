// Stands in for the AdMob ad request (names in the code: d.f.b.e.a.d_2) and its builder a_2.
package d.f.b.e.a;

public class d_2 {

    public static class a_2 {

        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}
