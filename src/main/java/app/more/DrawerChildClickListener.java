/*
 * A single shared listener that forwards every drawer child click to NavigationDrawerFragment's
 * static handler.
 */
package app.more;

import android.view.View;
import android.widget.ExpandableListView;

import com.news.vokal.fragment.NavigationDrawerFragment;

public final class DrawerChildClickListener implements ExpandableListView.OnChildClickListener {
    public static final DrawerChildClickListener instance = new DrawerChildClickListener();

    private DrawerChildClickListener() {
    }

    @Override
    public final boolean onChildClick(ExpandableListView it, View view, int groupPosition, int childPosition, long id) {
        NavigationDrawerFragment.onDrawerChildClick(it, view, groupPosition, childPosition, id);
        // Returning false reports the click as unhandled, so the list still runs its default child
        // click behaviour.
        return false;
    }
}
