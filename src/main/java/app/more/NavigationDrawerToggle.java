package app.more;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import c.b.k.c_2;

import com.news.vokal.fragment.NavigationDrawerFragment;

public class NavigationDrawerToggle extends c_2 {

    public final NavigationDrawerFragment drawerFragment;

    public NavigationDrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerFragment = fragment;
    }

    // Drawer opened
    @Override
    public void a(View drawerView) {
        a(1.0f);
        if (e) {
            int i = this.g;
            a.a(i);
        }
        NavigationDrawerFragment.refreshGroups(drawerFragment);
        if (drawerFragment.isAdded()) {
            drawerFragment.getActivity().invalidateOptionsMenu();
        }
    }

    // Drawer closed
    @Override
    public void b(View drawerView) {
        a(0.0f);
        if (e) {
            int i = this.f;
            a.a(i);
        }
        if (drawerFragment.isAdded()) {
            drawerFragment.getActivity().invalidateOptionsMenu();
        }
    }
}
