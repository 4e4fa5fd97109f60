/*
 * Empty abstract base for fragments built on the platform Fragment class.
 */
package app.more;

import android.app.Fragment;

public abstract class BaseFragment extends Fragment {

}
