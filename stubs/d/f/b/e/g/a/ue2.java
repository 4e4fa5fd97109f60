// Stands in for the AdMob interstitial's internal state (names in the code: d.f.b.e.g.a.ue2): e, the loaded
// ad, stays null because no ad is ever loaded.
package d.f.b.e.g.a;

import android.os.RemoteException;

public class ue2 {

    /** The loaded ad; null here. */
    public LoadedAd e;

    /** A loaded ad. */
    public interface LoadedAd {

        /** Whether it is ready to show. */
        boolean o() throws RemoteException;
    }
}
