/*
 * Links a drawer layout and toolbar to the navigation drawer fragment. Opening the drawer
 * refreshes the fragment's groups, and both opening and closing ask the host activity to rebuild
 * its options menu.
 */
package app.more;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.news.vokal.fragment.NavigationDrawerFragment;

public class NavigationDrawerToggle extends ActionBarDrawerToggle {

    /**
     * This fragment is the target of every group refresh and menu invalidation for as long as the
     * toggle lives.
     */
    public final NavigationDrawerFragment drawerFragment;

    public NavigationDrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerFragment = fragment;
    }

    // Drawer opened
    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        NavigationDrawerFragment.refreshGroups(drawerFragment);
        // isAdded guards getActivity, which returns null once the fragment is detached.
        if (drawerFragment.isAdded()) {
            drawerFragment.getActivity().invalidateOptionsMenu();
        }
    }

    // Drawer closed
    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        if (drawerFragment.isAdded()) {
            drawerFragment.getActivity().invalidateOptionsMenu();
        }
    }
}
