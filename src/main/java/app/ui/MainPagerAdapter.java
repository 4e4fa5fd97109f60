package app.ui;

import androidx.fragment.app.Fragment;

import c.m.d.q;
import c.m.d.y;

import java.util.ArrayList;
import java.util.List;

/**
 * fragments and titles are parallel lists. The count comes from fragments, so titles needs at
 * least as many entries.
 */
public class MainPagerAdapter extends y {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    /**
     * Constructor.
     *
     * @param fragmentManager the fragment manager
     */
    public MainPagerAdapter(final q fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(final int position) {
        return titles.get(position);
    }


}
