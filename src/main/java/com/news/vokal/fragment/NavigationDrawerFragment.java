/*
 * Drawer fragment that shows the stored user name and photo above an expandable list of five fixed
 * entries built by populateGroups. The host activity must implement NavigationDrawerCallbacks:
 * onAttach casts it and onDetach clears it. onCreate and every group click report a position
 * through it. A group click closes the drawer and then, by position, starts the MainActivity
 * tutorial, opens a share chooser, opens the store listing, or opens a WebViewActivity page. This
 * class only reads drawerToggle, drawerLayout and fragmentContainerView, so they must be assigned
 * from outside before setupToolbar, onConfigurationChanged or a group click runs.
 */
package com.news.vokal.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.facebook.internal.Validate;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.news.vokal.MainActivity;
import com.news.vokal.R;
import com.news.vokal.WebViewActivity;
import com.news.vokal.model.Group;

import app.news.adapters.DrawerExpandableAdapter;
import app.prefs.AppPreferences;
import app.share.ShareHelper;
import app.state.AppState;

import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {

    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public ExpandableListView drawerListView;
    public View fragmentContainerView;
    /**
     * Built in onCreateView over the groups list.
     */
    public DrawerExpandableAdapter drawerAdapter = null;
    /**
     * Filled by populateGroups in onCreate, so it is non-null by the time onCreateView builds the
     * adapter.
     */
    public List<Group> groups = null;
    /**
     * The position last reported from onCreate and saved in onSaveInstanceState. Group clicks do
     * not change it.
     */
    public int selectedPosition = 0;
    /**
     * Set to the host activity in onAttach and cleared to null in onDetach.
     */
    public NavigationDrawerCallbacks callbacks;

    public NavigationDrawerFragment() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Requires drawerToggle to have been assigned, since this class never sets it.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        populateGroups();

        // After recreation the saved position is used; on a first creation it is 0.
        int position = savedInstanceState != null ? savedInstanceState.getInt("selected_navigation_drawer_position") : selectedPosition;
        selectedPosition = position;
        // onCreateView assigns drawerListView later, so on a new instance this check is false and
        // no item is checked.
        if (drawerListView != null) {
            drawerListView.setItemChecked(position, true);
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainerView, true);
        }
        // onAttach runs before onCreate, so the host is told the initial position here.
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false; the fragment framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);


        final CircularImageView circularImageView = (CircularImageView) view.findViewById(R.id.img_profile1);
        TextView textView = (TextView) view.findViewById(R.id.tvname);
        AppPreferences.getInstance(getActivity());
        // Shows "Welcome, " followed by the stored userName, or nothing after the comma when no
        // name is stored.
        textView.setText(String.format("Welcome, %s", AppPreferences.preferences.getString("userName", "")));


        AppPreferences.getInstance(getActivity());
        String image = AppPreferences.preferences.getString("photourl", "");
        Log.e("Image", image);
        // The photo is requested only when a URL is stored; otherwise the image view is left as
        // inflated.
        if (!TextUtils.isEmpty(image)) {

            Picasso imageLoader = Picasso.get();
            AppPreferences.getInstance(getActivity());
            // Picasso loads the image asynchronously into the view. The null callback means no
            // success or error handling is attached.
            imageLoader.load(AppPreferences.preferences.getString("photourl", "")).into(circularImageView, null);
        }

        // Expandable ListView
        drawerListView = (ExpandableListView) view.findViewById(R.id.fragment_navigationDrawer_ELV_drawerItems);
        // The adapter is given the groups list that onCreate built.
        drawerAdapter = new DrawerExpandableAdapter(getActivity(), groups);
        drawerListView.setAdapter(drawerAdapter);

        //All child clicks handler
        drawerListView.setOnChildClickListener(NavigationDrawerFragment::onDrawerChildClick);

        //Groups handler
        drawerListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {

            // The raw group index is reported to the host, and it matches the order set in
            // populateGroups.
            callbacks.onNavigationDrawerItemSelected(groupPosition);

            drawerLayout.closeDrawer(fragmentContainerView, true);

            // Position 0 casts the host to MainActivity, so a host of any other type throws
            // ClassCastException here.
            if (groupPosition == 0){

                MainActivity activity = (MainActivity)getActivity();
                activity.showTutorial(true);

            } else if (groupPosition == 1) {

                ShareHelper.getInstance();
                // This is the Facebook SDK's application context, not an activity, so
                // FLAG_ACTIVITY_NEW_TASK is needed to start activities from it.
                Context context = FacebookSdk.getApplicationContext();
                String category = AppState.selectedCategory;

                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                // The shared text is the selected category from AppState, a newline, then the
                // selected news id.
                shareIntent.putExtra("android.intent.extra.TEXT", category + " \n" + AppState.selectedNewsId);
                shareIntent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_share_subject));
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser wrapper also gets the new-task flag, because it too is started from
                // the application context.
                context.startActivity(Intent.createChooser(shareIntent, "Share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

            } else if (groupPosition == 2) {

                ShareHelper.getInstance();
                Context context = FacebookSdk.getApplicationContext();
                // Checks that the Facebook SDK is initialised before its applicationContext field
                // is read for the package name.
                Validate.sdkInitialized();
                Uri marketUri = Uri.parse("market://details?id=" + FacebookSdk.applicationContext.getPackageName());
                Intent rateIntent = new Intent("android.intent.action.VIEW", marketUri);
                // These flags keep the store page out of this app's history and open it in a
                // separate task.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    // No store app installed, open the store web page instead
                    Validate.sdkInitialized();
                    Uri webUri = Uri.parse("http://play.google.com/store/apps/details?id=" + FacebookSdk.applicationContext.getPackageName());
                    context.startActivity(new Intent("android.intent.action.VIEW", webUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }

            } else if (groupPosition == 3) {

                // Positions 3 and 4 or higher differ only in the page URL passed as key_url. This
                // startActivity goes through the fragment rather than the application context.
                Intent i = new Intent(FacebookSdk.getApplicationContext(), WebViewActivity.class);
                i.putExtra("key_url","http://newsportal.example/docs/Privacy.html");
                startActivity(i);
            } else {
                Intent i = new Intent(FacebookSdk.getApplicationContext(), WebViewActivity.class);
                i.putExtra("key_url","http://newsportal.example/docs/Terms.html");
                startActivity(i);
            }

            // Returning false lets the ExpandableListView apply its default group click, expanding
            // or collapsing the group.
            return false;
        });

        return view;

    }

    public final void populateGroups() {
        // Each call replaces groups with a new list of five childless entries, in the order the
        // click handler's positions depend on.
        groups = new ArrayList<>();

        groups.add(new Group(R.string.title_becameareporter, R.drawable.ic_reporter));
        groups.add(new Group(R.string.title_share_app, R.drawable.ic_share_app));
        groups.add(new Group(R.string.title_rateus, R.drawable.ic_rateus));

        groups.add(new Group(R.string.title_privacyandpolicy, R.drawable.ic_privacy_policy));
        groups.add(new Group(R.string.title_termandcontion, R.drawable.ic_termcon));


    }

    public static void refreshGroups(NavigationDrawerFragment fragment){
        fragment.populateGroups();
    }

    /**
     * Always returns false and leaves child clicks to the list's default handling; the groups
     * built here have no children.
     */
    public static boolean onDrawerChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets this fragment contribute items to the options menu.
        setHasOptionsMenu(true);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here, when the fragment is
            // attached, rather than later on a click.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back after recreation.
        outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    public void setupToolbar(Toolbar toolbar) {

        // syncState aligns the toggle's indicator with the drawer's open state, and then the
        // navigation icon is replaced with the menu icon.
        drawerToggle.syncState();
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_menu_24px));
    }


    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public static interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(int position);
    }
}
