// Stands in for the Play install referrer state listener (shrunk name d.a.a.a.c_2).
package d.a.a.a;

public interface c_2 {

    /** Setup finished with this response code (0 OK, 2 feature not supported). */
    void a(int responseCode);

    /** The connection to the store was lost. */
    void a();
}
