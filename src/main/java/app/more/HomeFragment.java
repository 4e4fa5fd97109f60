/*
 * Shows a horizontal category strip above a snapping vertical news feed, and tracks the device
 * location that the feed requests carry. onCreateView wires both lists, loads the first page of
 * the category picked by AppState.pendingCount and builds a Google API client. loadNews chooses
 * between starting the list anew and paging after the last news id, and fetchNews posts the
 * request and appends the parsed items to newsAdapter. The static fields newsList, categoryId,
 * isLoading, pageIndex and pagingState are shared by all instances and carry the paging state
 * between loadNews, the scroll listener and the response callbacks. Once the client connects,
 * location fixes are saved to preferences, where fetchNews reads them, and the address is looked
 * up once on a worker thread.
 */
package app.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.news.vokal.R;
import com.news.vokal.WebViewActivity;
import com.news.vokal.model.News;
import com.news.vokal.model.SearchModelFilter;
import com.news.vokal.model.UserAddress;

import app.loading.ConnectivityHelper;
import app.network.GenericApiTask;
import app.network.ResponseCallback;
import app.news.adapters.EndlessScrollListener;
import app.news.adapters.NewsAdapter;
import app.prefs.AppPreferences;
import app.share.ShareHelper;
import app.state.AppState;
import sdk.core.ContextProvider;
import shared.broadcast.BroadcastHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * loadNews replaces its newsList when a new list starts, and fetchNews compares list identity
     * to spot replies for an older list.
     */
    public NewsAdapter newsAdapter;
    /**
     * Scratch list for one parsed page before it is appended to the adapter. loadNews reassigns it
     * and each successful reply clears it.
     */
    public static ArrayList<News> newsList = new ArrayList<>();
    /**
     * Category that loadMore keeps paging in. onCreateView sets it, and so does a tap on a non-web
     * category.
     */
    public static String categoryId = "0";
    /**
     * Stays 0 until a non-web category is tapped, then becomes 1. While it is 0 no chip is
     * highlighted, even though selectedPosition defaults to 0.
     */
    public int categorySelected;
    public LinearLayoutManager layoutManager;
    public boolean canLoadMore = false;
    /**
     * Set to true by loadMore and back to false when the page request succeeds, fails or is
     * skipped while offline.
     */
    public static boolean isLoading = false;
    /**
     * loadNews resets it to 0 when starting a new list and then increments it on every call, so
     * the first page leaves it at 1.
     */
    public static int pageIndex = 0;
    /**
     * 0 means the next loadNews starts the list anew. 1 means it pages after the current items,
     * with a null loading placeholder possibly at the end of the adapter list.
     */
    public static int pagingState = 0;
    public ProgressBar progressBar;
    /**
     * Holds the language id read from preferences, and it is sent as langID.
     */
    public String savedLocation;
    /**
     * Limits the address lookup to one per fragment instance, although fixes keep arriving every 3
     * seconds.
     */
    public boolean addressRequested = false;
    public Location location;
    public GoogleApiClient apiClient;

    /**
     * Requests one page of news and appends it to the adapter. When offline, no request is made
     * and the loading state is reset as after a failed request. A response that comes after the
     * list was started anew (another category) is dropped. Latitude and longitude come from preferences written by
     * onLocationChanged, so they are empty strings until the first fix arrives.
     */
    public final void fetchNews(String LNewsId, String catagory, String langID) {
        // For the first page, pagingState is still 0 at this point, because loadNews sets it to 1
        // only after this call returns. So only a paging request removes a placeholder here.
        if (!ConnectivityHelper.getInstance().isConnected(ContextProvider.getApplicationContext())) {
            isLoading = false;
            if (pagingState == 1) {
                newsAdapter.removeLoadingItem();
            }
            return;
        }
        // This captures the list object itself, not a copy. loadNews assigns a fresh list on a
        // category change, and that fresh list fails the identity checks in the callbacks.
        final List<News> requestedList = newsAdapter.newsList;
        HashMap<String, String> params = new HashMap<>();
        params.put("Lnewsid", LNewsId);
        params.put("catagory", catagory);
        params.put("langID", langID);
        params.put("lat",AppPreferences.getInstance(getContext()).getString("LatitudeValue",""));
        params.put("long",AppPreferences.getInstance(getContext()).getString("LongitudeValue",""));
        GenericApiTask requestSender = new GenericApiTask("https://news.example/api/getNewsV2", params, true, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // A stale reply returns before touching isLoading or the placeholder, so the state
                // set up by the newer request stays intact.
                if (requestedList != newsAdapter.newsList) {
                    return;
                }
                try {
                    // Clearing the shared list first ensures only this reply's items are appended
                    // below.
                    newsList.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("news");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        News n = new News();
                        // An entry with an "adddisplay" key becomes an ad slot with only that flag
                        // set and no newsid. This is why loadNews steps over such slots when
                        // paging.
                        if (jsonArray.getJSONObject(i).has("adddisplay")) {
                            n.setAdddisplay(true);
                        } else {
                            n.setImageType(jsonArray.getJSONObject(i).optString("imageType"));
                            // getString throws JSONException when a key is missing. The outer
                            // catch then skips addAll, so none of this page reaches the adapter.
                            // imageType uses optString and yields "" when absent.
                            n.setType(jsonArray.getJSONObject(i).getString("type"));
                            n.setReporterName(jsonArray.getJSONObject(i).getString("reporter_name"));
                            n.setComment_count(jsonArray.getJSONObject(i).getString("comment_count"));
                            n.setDiscription(jsonArray.getJSONObject(i).getString("discription"));
                            n.setNews_location(jsonArray.getJSONObject(i).getString("news_location"));
                            n.setFlag_count(jsonArray.getJSONObject(i).getString("flag_count"));
                            n.setImage_url(jsonArray.getJSONObject(i).getString("image_url"));
                            n.setShare_count(jsonArray.getJSONObject(i).getString("share_count"));
                            String ID = jsonArray.getJSONObject(i).getString("newsid");
                            n.setNewsid(ID);
                            String sDate = jsonArray.getJSONObject(i).getString("datetime");
                            // Converts the raw datetime into relative text before it is stored on
                            // the item.
                            sDate = ShareHelper.timeAgo(HomeFragment.this.getContext(), sDate);
                            n.setDatetime(sDate);
                            n.setAudiourl(jsonArray.getJSONObject(i).getString("audiourl"));
                            n.setVideo_url(jsonArray.getJSONObject(i).getString("video_url"));
                            n.setDislikes_count(jsonArray.getJSONObject(i).getString("dislikes_count"));
                            n.setDetailed_news_url(jsonArray.getJSONObject(i).getString("detailed_news_url"));
                            n.setHeadline(jsonArray.getJSONObject(i).getString("headline"));
                            n.setViews(jsonArray.getJSONObject(i).getString("views"));
                            n.setLikes(jsonArray.getJSONObject(i).getString("likes"));
                            try {
                                long current = SystemClock.currentThreadTimeMillis();
                                long after = SystemClock.currentThreadTimeMillis();
                                String diffStr = ID + "[Time Diff is: " + (after - current) + ":::";
                                // no trace writer is set, so this always ends in the handler below
                                throw null;
                            } catch (Exception e) {
                                Log.i("ALEX News ID:", e.getMessage());
                                Log.i("ALEX News ID:", ID);
                                n.setBitmap(null);
                            }
                        }
                        newsList.add(n);
                    }
                    // The progress bar is hidden only after the whole page has parsed. A failed
                    // parse leaves it showing.
                    HomeFragment.this.progressBar.setVisibility(View.GONE);
                    // The placeholder is removed before appending, so it does not end up between
                    // the old items and the new page.
                    if (pagingState == 1) {
                        newsAdapter.removeLoadingItem();
                    }
                    if (newsAdapter.newsList == null) {
                        newsAdapter.newsList = new ArrayList<>();
                    }
                    newsAdapter.newsList.addAll(newsList);
                    // A full refresh is used rather than a range insert, so every row is rebound.
                    newsAdapter.notifyDataSetChanged();
                    isLoading = false;
                } catch (Exception e2) {
                    isLoading = false;
                    if (pagingState == 1) {
                        newsAdapter.removeLoadingItem();
                    }
                }
            }
            @Override
            public void onError(int Serror) {
                System.out.println("ERROR" + Serror);
                // The stale check is repeated here so that an error for an older list does not
                // clear the loading state of the current one.
                if (requestedList != newsAdapter.newsList) {
                    return;
                }
                isLoading = false;
                if (pagingState == 1) {
                    newsAdapter.removeLoadingItem();
                }
            }
        });
        requestSender.execute();
    }

    /**
     * Builds and connects the location client. A successful connect reaches onConnected and then
     * requestLocationUpdates. Any exception while building is only printed and leaves apiClient as
     * it was, so no updates are ever requested.
     */
    public final synchronized void buildApiClient() {
        try {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
            // Auto-management ties the client's connect and disconnect to the activity's
            // lifecycle, using client id 0.
            builder.enableAutoManage(getActivity(), 0, this);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            apiClient = builder.build();
            apiClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless apiClient is connected, the "isAddressDone" preference is still false
     * and fine location permission is granted. No permission prompt is shown from here.
     */
    public final void requestLocationUpdates() {
        LocationListener locationListener = this;
        if (apiClient != null && apiClient.isConnected()) {
            // The return value is discarded. The next line reads the static
            // AppPreferences.preferences directly.
            AppPreferences.getInstance(getContext());
            if (!AppPreferences.preferences.getBoolean("isAddressDone", false)) {
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    // The last known location can be null. In that case location stays null until
                    // the first onLocationChanged.
                    location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    // Fixes are asked for every 3000 ms. Priority 100 is
                    // LocationRequest.PRIORITY_HIGH_ACCURACY.
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(3000);
                    locationRequest.setPriority(100);
                    List<LocationRequest> locationRequests = new ArrayList<>();
                    locationRequests.add(locationRequest);
                    // Fixes are delivered to onLocationChanged on this fragment until
                    // onDestroyView removes the listener.
                    LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, locationListener);
                    // The same request is checked against the device settings. setAlwaysShow makes
                    // the settings dialog appear without a "never" option.
                    PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient,
                            new LocationSettingsRequest.Builder()
                                    .addAllLocationRequests(locationRequests)
                                    .setAlwaysShow(true)
                                    .build());
                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(@NonNull LocationSettingsResult result) {
                            Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    // Permission is checked again in the asynchronous callback
                                    // before the last location is read.
                                    if (ContextCompat.checkSelfPermission(ContextProvider.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                                        location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                                    }
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Request code 1 is the case handled in onActivityResult.
                                        // If the intent cannot be sent, the failure is ignored and
                                        // no updates change.
                                        status.startResolutionForResult(HomeFragment.this.getActivity(), 1);
                                    } catch (IntentSender.SendIntentException ignored) {
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onLocationChanged(Location gLocation) {
        // The field is overwritten even with null, but only a non-null fix is saved.
        location = gLocation;
        if (gLocation != null) {
            Double latitude = location.getLatitude();
            Double longitude = location.getLongitude();
            AppPreferences.getInstance(getContext());
            if (AppPreferences.preferences != null) {
                // Double.toString gives text such as "12.5". commit writes synchronously, so the
                // next fetchNews already sends it as "lat".
                AppPreferences.preferences.edit().putString("LatitudeValue", latitude.toString()).commit();
            }
            AppPreferences.getInstance(getContext());
            if (AppPreferences.preferences != null) {
                AppPreferences.preferences.edit().putString("LongitudeValue", longitude.toString()).commit();
            }
            // The in-memory flag blocks repeats within this instance, and the preference blocks
            // them across instances.
            if (!addressRequested) {
                AppPreferences.getInstance(getContext());
                if (!AppPreferences.preferences.getBoolean("isAddressDone", false)) {
                    addressRequested = true;
                    final FragmentActivity mContext = getActivity();
                    // the geocoder may look the address up over the network, so not on this thread
                    new Thread(() -> sendLocationAddress(mContext, latitude, longitude)).start();
                }
            }
        }
    }

    /**
     * Runs on a worker thread. It builds a UserAddress from the first geocoder match and always
     * broadcasts it, with only the coordinates when nothing is found or the lookup fails.
     */
    private void sendLocationAddress(FragmentActivity context, Double latitude, Double longitude) {
        UserAddress LoctionAddress = new UserAddress();
        LoctionAddress.setLatitude(latitude);
        LoctionAddress.setLongitude(longitude);
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // At most one match is requested, and only index 0 is used.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            // When there is no match, the UserAddress keeps just latitude and longitude, and no
            // "fulladress" preference is written.
            if (addresses == null || addresses.size() <= 0) {
                String sfullAddresss = "" + latitude + longitude;
            } else {
                Address address = addresses.get(0);
                String sfullAddresss = address.getAddressLine(0);
                String city = address.getLocality();
                // City and substate are both taken from getLocality.
                String substate = address.getLocality();
                String state = address.getAdminArea();
                String countryName = address.getCountryName();
                String countryCode = address.getCountryCode();
                LoctionAddress = new UserAddress(substate, state, countryName, countryCode, city, sfullAddresss, latitude, longitude);
                AppPreferences.getInstance(context);
                // Uses the static editor, with getInstance called just before it as in the other
                // preference writes here.
                AppPreferences.editor.putString("fulladress", sfullAddresss);
                AppPreferences.editor.commit();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The broadcast sits in finally, so it still goes out after an IOException, carrying
            // the coordinates-only address.
            BroadcastHelper.sendUserAddress(context, LoctionAddress);
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the updates asked for in requestLocationUpdates end with the view that built the client
        if (apiClient != null && apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Location updates start only once the client reports a connection.
        requestLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * When the connection fails, no updates are requested. The feed still loads, with empty lat
     * and long values.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the settings resolution started in requestLocationUpdates. Accepting it
        // retries the request, and declining it closes the whole activity.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        requestLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        getActivity().finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value read here is the language id, and fetchNews sends it as langID.
        savedLocation = AppPreferences.getInstance(getContext()).getLanguageId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.Recyleviw);
        RecyclerView recyclerView1 = (RecyclerView) rootView.findViewById(R.id.Recyleviw1);
        progressBar = (ProgressBar) rootView.findViewById(R.id.main_progress);
        // The strip shows AppState.searchFilters. The click handler indexes that same list by
        // position.
        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), AppState.searchFilters);
        newsAdapter = new NewsAdapter(getActivity(), true);
        newsAdapter.fragmentManager = getChildFragmentManager();
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        this.layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Snapping makes the vertical feed settle one item at a time, like a pager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView1);
        recyclerView.setLayoutManager(categoryLayoutManager);
        recyclerView1.setLayoutManager(this.layoutManager);
        recyclerView1.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(categoryAdapter);
        recyclerView1.setAdapter(newsAdapter);
        // The listener calls loadMore based on the two overrides below. loadMore then appends a
        // null placeholder row and requests the next page of categoryId.
        recyclerView1.addOnScrollListener(new EndlessScrollListener(this.layoutManager) {
            @Override
            public boolean isLoading() {
                return HomeFragment.this.canLoadMore;
            }

            @Override
            public boolean isLastPage() {
                return HomeFragment.isLoading;
            }

            @Override
            public void loadMore() {
                HomeFragment.isLoading = true;
                // The null entry is the loading row that removeLoadingItem takes out again when
                // the page ends. loadNews skips over it when picking the last news id.
                newsAdapter.newsList.add(null);
                newsAdapter.notifyDataSetChanged();
                loadNews(categoryId);
            }
        });
        String catId = "0";
        pagingState = 0;
        // A pending count of 2 opens category "98" and 3 opens "99". 0 and any other value open
        // "0".
        switch (AppState.pendingCount) {
            case 2:
                catId = "98";
                break;
            case 3:
                catId = "99";
                break;
            case 0:
                catId = "0";
                break;
        }
        loadNews(catId);
        // Stored after loading, so later loadMore calls page in the same category.
        categoryId = catId;
        // The pending count is consumed here, so a recreated view starts at category "0".
        AppState.pendingCount = 0;
        // A new client is built on every view creation, and onDestroyView removes its updates.
        buildApiClient();
        return rootView;
    }

    /**
     * Adapter for the horizontal category chips. A tap either opens a web page or restarts the
     * feed for that category, and it highlights the chosen chip.
     */
    public class CategoryAdapter extends RecyclerView.Adapter {
        public List<SearchModelFilter> categories;
        public int selectedPosition;

        public CategoryAdapter(Context context, List<SearchModelFilter> data) {
            this.categories = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_horizental, parent, false);
            return new CategoryViewHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            categoryViewHolder.titleText.setText(categories.get(position).getName());
            categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "Web" action opens the filter's action URL in WebViewActivity. It leaves
                    // the feed and the highlight unchanged.
                    if (AppState.searchFilters.get(position).getAction().equalsIgnoreCase("Web")) {

                        Intent i = new Intent(getContext(), WebViewActivity.class);
                        i.putExtra("key_url", AppState.searchFilters.get(position).getActionUrl());
                        startActivity(i);
                    } else {
                        selectedPosition = position;
                        categorySelected = 1;
                        try {
                            // Resetting to 0 makes loadNews replace the adapter list. Replies
                            // still pending for the old category are then dropped.
                            pagingState = 0;
                            categoryId = AppState.searchFilters.get(position).getId();
                            loadNews(categoryId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Rebinding every chip moves the highlight to the new selection.
                    notifyDataSetChanged();
                }
            });
            // Only the tapped chip gets white text and the selected background. All other chips,
            // and all chips before the first tap, get the grey unselected style.
            if (selectedPosition == position && categorySelected == 1) {
                categoryViewHolder.titleText.setTextColor(Color.WHITE);
                categoryViewHolder.titleText.setBackgroundResource(R.drawable.bollywood);
            } else {
                categoryViewHolder.titleText.setTextColor(Color.parseColor("#5b5b5b"));
                categoryViewHolder.titleText.setBackgroundResource(R.drawable.unselect);
            }
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public View itemView;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                titleText = (TextView) itemView.findViewById(R.id.textview1);
            }
        }
    }

    /**
     * With pagingState 0, it empties the adapter, fetches the first page and switches to paging.
     * With pagingState 1, it fetches after the last news id already shown. An empty adapter list
     * in paging mode sends nothing.
     */
    public final void loadNews(String catId) {
        newsList = new ArrayList<>();
        if (pagingState == 1) {
            if (newsAdapter.newsList.size() > 0) {
                // the last entry is the loading placeholder, so page after the last news item
                // before it (ad slots carry no news id)
                List<News> items = newsAdapter.newsList;
                // Example: for [A id 10, B id 11, ad slot, null placeholder], size 4 gives last =
                // 2. The ad has no id, so last drops to 1 and the request pages after B's id 11.
                int last = items.size() - 2;
                while (last > 0 && items.get(last).getNewsid() == null) {
                    last--;
                }
                // The loop stops at index 0, so if no earlier item has an id, index 0 is used
                // whatever its id.
                fetchNews(items.get(last).getNewsid(), catId, savedLocation);
            }
        } else {
            // A new list object also invalidates replies still pending for the previous list,
            // through the identity check in fetchNews.
            newsAdapter.newsList = new ArrayList<>();
            newsAdapter.notifyDataSetChanged();
            fetchNews("99999999", catId, savedLocation);
            // pagingState is set only after fetchNews returns, so that call still sees 0.
            pagingState = 1;
            pageIndex = 0;
        }
        // Example: a new list sets pageIndex to 0 and this makes it 1. Each paging call adds one
        // more.
        pageIndex++;
    }
}
