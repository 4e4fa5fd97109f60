// Stands in for the Play services binder interface (shrunk name d.f.b.e.e.a_2) that only app/util/text/StringHelper
// reads from a Parcel.
package d.f.b.e.e;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {

    class a_3 {

        /** The interface behind the binder: the local object when it is one, else a wrapper of the binder. */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(a_2.class.getName());
            return local instanceof a_2 ? (a_2) local : () -> binder;
        }
    }
}
