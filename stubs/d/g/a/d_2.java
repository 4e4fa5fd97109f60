// Stands in for a library registry (shrunk name d.g.a.d_2) that only app/util/text/StringHelper calls: one shared
// instance that keeps what is registered with it.
package d.g.a;

import java.util.ArrayList;
import java.util.List;

import k.a.a.a.a_2;

public class d_2 {

    private static final d_2 instance = new d_2();

    private final List<a_2> registered = new ArrayList<>();

    /** The shared instance. */
    public static d_2 a() {
        return instance;
    }

    /** Registers the given entry. */
    public synchronized void a(a_2 entry) {
        registered.add(entry);
    }
}
