/*
 * Serves a ViewPager's pages from two parallel lists that callers fill directly, where the
 * fragment and the title at the same index make one page. The page count comes only from
 * fragments, so every fragment needs a title added with it, or the title lookup for that page
 * throws.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * These lists are final, but their contents are not; add to both before the pager first asks
     * for pages.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    /**
     * Constructor.
     *
     * @param fragmentManager the fragment manager
     */
    public MainPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment getItem(final int position) {
        return fragments.get(position);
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
