/*
 * Feeds an ExpandableListView from a list of Group objects. The group count, each group's child
 * count and the child lookups all read the shared groups list, so that list must be set and
 * non-null before the view asks for anything. Group rows come from the custom_home_drawer_row
 * layout and show the group's title and icon; child rows reuse the same layout but get no data
 * bound to them.
 */
package app.news.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.news.vokal.R;
import com.news.vokal.model.Group;

import java.util.List;

public class DrawerExpandableAdapter
        extends BaseExpandableListAdapter {

    public List<Group> groups;

    public LayoutInflater inflater;

    /**
     * Constructor.
     * @param context the context
     * @param groups the groups
     */
    public DrawerExpandableAdapter(final Context context, final List<Group> groups) {
        this.groups = groups;
        // The inflater is made once from the given context and reused by both row builders.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(final int groupposition, final int childposition) {
        Group group = groups.get(groupposition);
        // An out-of-range group or child position throws from the list get rather than returning
        // null.
        return group.children.get(childposition);
    }

    @Override
    public long getChildId(final int groupposition, final int childposition) {
        // Ids are just the positions, which is why hasStableIds below reports false: an id does
        // not follow an item if the list is reordered.
        return childposition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(final int groupposition, final int childposition, final boolean islastchild,
            View convertView, final ViewGroup parent) {


        // A recycled row is returned as it is; only a missing one is inflated, and nothing in it
        // is filled for the child.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_home_drawer_row, null);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupposition) {
        Group group = groups.get(groupposition);
        return group.children.size();
    }

    @Override
    public Object getGroup(int groupposition) {
        return groups.get(groupposition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupposition) {
        // As with children, the group id is its position in the list, so it changes if groups are
        // inserted or removed.
        return groupposition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupposition, boolean isexpanded, View convertview, ViewGroup parent) {

        if (convertview == null) {
            convertview = inflater.inflate(R.layout.custom_home_drawer_row, null);
        }

        // Both views are looked up on every bind, so a recycled row always gets this group's title
        // and icon rather than those of the group it showed before.
        TextView drawerTitleTextView = convertview
                .findViewById(R.id.custom_home_row_drawer_title2);
        ImageView chdImage = convertview.findViewById(R.id.chdimage);
        drawerTitleTextView.setText(groups.get(groupposition).title);
        chdImage.setImageResource(groups.get(groupposition).iconRes);


        return convertview;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list not to rely on ids across data changes, which matches
        // position-based ids.
        return false;

    }

    @Override
    public boolean isChildSelectable(int groupposition, int childposition) {
        return true;
    }

}
