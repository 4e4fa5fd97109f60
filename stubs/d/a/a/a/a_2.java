// Stands in for the Play install referrer client (shrunk name d.a.a.a.a_2): the app store's record of how the app was
// installed.
package d.a.a.a;

public abstract class a_2 {

    /** Connects; the listener learns the response code (0 OK, 2 feature not supported). */
    public abstract void a(c_2 listener);

    /** What the store recorded at install; only after the connection answered OK. */
    public abstract d_2 a();
}
