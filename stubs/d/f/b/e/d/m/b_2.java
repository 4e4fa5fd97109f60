// Stands in for the Play services API exception (names in the code: d.f.b.e.d.m.b_2): a failure with its
// Status.
package d.f.b.e.d.m;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {

    public final Status status;

    public b_2(Status status) {
        super(status.getStatusCode() + ": sign-in failed");
        this.status = status;
    }
}
