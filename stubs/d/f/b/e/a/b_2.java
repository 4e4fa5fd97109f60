// Stands in for the AdMob ad listener (names in the code: d.f.b.e.a.b_2). Subclasses override the callbacks;
// here only a(int) is ever called, with the no-fill code, as no ad is ever loaded.
package d.f.b.e.a;

public abstract class b_2 {

    /** Ad closed. */
    public void a() {
    }

    /** Load failed with the given error code. */
    public void a(int errorCode) {
    }

    /** Ad left the application. */
    public void c() {
    }

    /** Ad loaded. */
    public void d() {
    }

    /** Ad opened. */
    public void e() {
    }

    /** Ad clicked. */
    public void l() {
    }
}
