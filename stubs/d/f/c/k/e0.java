// Stands in for Firebase's stored token record (shrunk name d.f.c.k.e0).
package d.f.c.k;

public class e0 {

    private final String token;

    public e0(String token) {
        this.token = token;
    }

    /** The token of the record, or null when there is no record. */
    public static String a(e0 record) {
        return record == null ? null : record.token;
    }
}
