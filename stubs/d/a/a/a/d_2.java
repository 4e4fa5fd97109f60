// Stands in for the Play install referrer details (shrunk name d.a.a.a.d_2): the store's record as a Bundle.
package d.a.a.a;

import android.os.Bundle;

public class d_2 {

    public final Bundle a;

    public d_2(Bundle a) {
        this.a = a;
    }
}
