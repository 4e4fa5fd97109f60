// Stands in for the Play install referrer client implementation (shrunk name d.a.a.a.b_2). No app store is here: it
// answers "feature not supported" unless a run or test has said what the store recorded at install.
package d.a.a.a;

import android.content.Context;
import android.os.Bundle;

public class b_2 extends a_2 {

    private static Bundle recorded;

    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    /**
     * For runs and tests only: what the store recorded at install (the referrer, when it was clicked and when the
     * install began, in seconds). A null referrer clears the record.
     */
    public static void setInstallReferrer(String referrer, long referrerClickSeconds, long installBeginSeconds) {
        if (referrer == null) {
            recorded = null;
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", referrer);
        bundle.putLong("referrer_click_timestamp_seconds", referrerClickSeconds);
        bundle.putLong("install_begin_timestamp_seconds", installBeginSeconds);
        recorded = bundle;
    }

    @Override
    public void a(c_2 listener) {
        listener.a(recorded == null ? 2 : 0);
    }

    @Override
    public d_2 a() {
        if (recorded == null) {
            throw new IllegalStateException("Service not connected");
        }
        return new d_2(new Bundle(recorded));
    }
}
