// Stands in for Firebase's push message (shrunk name d.f.c.o.b_2): the message's Bundle and its data map, which the
// receiving service builds from the Bundle on first read.
package d.f.c.o;

import android.os.Bundle;

import java.util.Map;

public class b_2 {

    /** The message as delivered. */
    public final Bundle a;

    /** Its data entries; null until first built. */
    public Map<String, String> b;

    public b_2(Bundle a) {
        this.a = a;
    }
}
