/*
 * Screen where the user picks a state, a city and a language, with a paged news history list
 * below. On view creation it resets paging and requests the first page, and separately requests
 * states and languages. Picking a state saves it to preferences and requests that state's cities;
 * the callbacks fill the spinners through the public adapter fields. loadNews chooses between a
 * first-page request from news id "0" and a paging request that continues from the last real news
 * id in the adapter, and fetchNews sends the request and appends the parsed items. Paging state is
 * held in static fields, so every instance of this fragment shares it.
 */
package app.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.news.vokal.MainActivity;
import com.news.vokal.R;
import com.news.vokal.model.LanguageModel;
import com.news.vokal.model.News;
import com.news.vokal.model.StateandLanguage;

import app.news.adapters.CityAdapter;
import app.news.adapters.EndlessScrollListener;
import app.news.adapters.LanguageAdapter;
import app.news.adapters.NewsAdapter;
import app.news.adapters.StateSpinnerAdapter;
import app.network.AppLaunchApi;
import app.network.CityListParser;
import app.network.GenericApiTask;
import app.network.ResponseCallback;
import app.network.StateLanguageParser;
import app.loading.ConnectivityHelper;
import app.loading.LoadingDialog;
import app.prefs.AppPreferences;
import app.share.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The item-click and selection methods it implements have empty bodies; each spinner gets its own
 * anonymous listener in onCreateView instead.
 */
public class UpdateProfileFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    public NewsAdapter newsAdapter;
    public TextView noRecordView;

    /**
     * Public so that CityListCallback and StateLanguageCallback can attach their adapters; the
     * listeners below index into those adapters' lists by position.
     */
    public Spinner stateSpinner, languageSpinner, citySpinner;
    /**
     * Set by CityListCallback to the first city, or null for an empty list, then overwritten
     * whenever the city spinner reports a selection.
     */
    public String selectedCity;
    public CityAdapter cityAdapter;
    public StateSpinnerAdapter stateAdapter;
    public LanguageAdapter languageAdapter;
    /**
     * Static, and set to "99" on every loadNews call; loadMore passes it back into loadNews.
     */
    public static String category = "0";
    /**
     * Scratch list for one response. loadNews replaces it, onSuccess clears and refills it, and
     * its items are then appended to the adapter's own list.
     */
    public static ArrayList<News> newsList = new ArrayList<>();
    /**
     * True from loadMore until fetchNews's success, failure or error path resets it.
     */
    public static boolean loading = false;
    /**
     * Reset to 0 on a first load and incremented on every loadNews call; this class only writes
     * it.
     */
    public static int pageIndex = 0;
    /**
     * 0 makes the next loadNews start over with the first page; 1 makes it page onward from the
     * last loaded news id.
     */
    public static int pageState = 0;
    public LinearLayoutManager linearLayoutManager;
    public String languageId;
    /**
     * Read only by the scroll listener in onCreateView; this class never sets it.
     */
    public boolean lastPage = false;
    /**
     * Reads the saved language id once; it is then sent with every news request.
     */
    public UpdateProfileFragment() {
        languageId = AppPreferences.getInstance(this.getContext()).getLanguageId();
    }

    public NestedScrollView scrollView;
    /**
     * Name of the chosen state, also saved under "state" in preferences.
     */
    public String selectedState;

    /**
     * Inflates the layout, wires up the news list and the scroll paging, starts the first news
     * request and the state/language request, and only then attaches the spinner listeners.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {



        View layout = inflater.inflate(R.layout.update_profile, container, false);

        scrollView = layout.findViewById(R.id.nested_scroll_view);

        citySpinner = layout.findViewById(R.id.spinner_city);
        stateSpinner = layout.findViewById(R.id.spinner_state);
        languageSpinner = layout.findViewById(R.id.spinner_lanuagep);

        noRecordView = layout.findViewById(R.id.no_record_found);


        TextView language1 = layout.findViewById(R.id.languagename);
        // getInstance is called for its side effect of preparing the static preferences that the
        // next line reads; if no full language name was saved, the default string is shown.
        AppPreferences.getInstance(getActivity());
        language1.setText(AppPreferences.preferences.getString("languagefullname", ""));

        TextView submit = layout.findViewById(R.id.submit);

        LoadingDialog dialog = new LoadingDialog(getActivity());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Nested scrolling is turned off so the list moves with the surrounding NestedScrollView,
        // which is why a first page scrolls scrollView, not the list, back to the top.
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.Recyleviw1);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setNestedScrollingEnabled(false);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        newsAdapter = new NewsAdapter(getActivity(), false);
        // The adapter gets this fragment's child fragment manager, not the activity's.
        newsAdapter.fragmentManager = getChildFragmentManager();

        recyclerView.setAdapter(newsAdapter);

        // The listener is given the layout manager to judge the scroll position; its two gate
        // methods read this fragment's lastPage and loading fields.
        recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public boolean isLoading() {
                return lastPage;
            }

            @Override
            public boolean isLastPage() {
                return loading;
            }

            @Override
            public void loadMore() {
                // Set before the request so the gate sees it on the next scroll event; fetchNews
                // resets it on every outcome.
                loading = true;

                // a null entry is shown as the loading row
                newsAdapter.newsList.add(null);
                newsAdapter.notifyDataSetChanged();

                // After the first load, category always holds "99", so each further page asks for
                // the same category as the first page.
                loadNews(category);

            }
        });

        // pageState 0 forces loadNews into its first-page branch: the adapter is emptied, id "0"
        // is sent, and pageState becomes 1 for later scrolls.
        pageState = 0;
        loadNews("99");


        // Offline, no state list is requested, so the spinners stay empty and no city request
        // follows.
        if (ConnectivityHelper.getInstance().isNetworkAvailable(com.facebook.FacebookSdk.getApplicationContext())) {
            AppLaunchApi stateandlanguage = new AppLaunchApi();
            StateLanguageCallback stateLanguageCallback = new StateLanguageCallback(UpdateProfileFragment.this);
            // StateLanguageParser is given fresh lists, a one-element StateandLanguage array and
            // the callback; StateLanguageCallback then builds both adapters from the parsed
            // result.
            GenericApiTask stateApitask = new GenericApiTask("http://newsapp.example/api/getStates", new HashMap<>(), true, new StateLanguageParser(stateandlanguage, new ArrayList<>(), new ArrayList<>(), new StateandLanguage[]{new StateandLanguage()}, stateLanguageCallback));
            stateApitask.execute();

        } else {
            // Ensures the SDK is initialised before its static application context is read on the
            // next line; it throws otherwise.
            com.facebook.internal.Validate.sdkInitialized();
            Toast.makeText(com.facebook.FacebookSdk.applicationContext, "Network Error", Toast.LENGTH_SHORT).show();
        }




        // Each selection saves the state name and id, then reloads the cities. A spinner also
        // reports its initial selection once an adapter is set, so the first state's cities load
        // without any user action.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // String.valueOf turns a null name into "null" instead of failing, while a null
                // entry at position i throws through requireNonNull.
                selectedState = String.valueOf(Objects.requireNonNull(stateAdapter.states.get(i)).getStateName());
                AppPreferences.getInstance(getActivity());
                AppPreferences.editor.putString("state", selectedState);
                // commit writes synchronously before the next key is put.
                AppPreferences.editor.commit();

                String stateId = Objects.requireNonNull(stateAdapter.states.get(i)).getStateId();
                AppPreferences.getInstance(getActivity());
                AppPreferences.editor.putString("stateid", stateId);
                AppPreferences.editor.commit();
                // Replaces the city adapter once the response arrives; the previous state's cities
                // stay visible until then.
                getCityList(stateId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Overwrites the first-city default that CityListCallback put into selectedCity,
                // and saves both name and id.
                selectedCity = String.valueOf(cityAdapter.cities.get(i).getCityName());
                AppPreferences.getInstance(getActivity());
                AppPreferences.editor.putString("city", selectedCity);
                AppPreferences.editor.commit();


                String cityid = cityAdapter.cities.get(i).getCityid();
                AppPreferences.getInstance(getActivity());
                AppPreferences.editor.putString("cityid", cityid);
                AppPreferences.editor.commit();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Submit only opens MlaFragment in the container and keeps this screen on the back stack;
        // the choices were already saved as each spinner changed.
        submit.setOnClickListener(v -> {

            MlaFragment fragmentDemo = new MlaFragment();
            FragmentManager fm = getActivity().getSupportFragmentManager();
            @SuppressLint("ResourceType") FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.container, fragmentDemo);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        });
        // A language change saves the choice, switches the resource locale and restarts
        // MainActivity.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is skipped, so the initial selection reported when the adapter is
                // attached does not cause a restart; only picking another entry does.
                if (i > 0) {
                    LanguageModel languageModel = languageAdapter.languages.get(i);
                    // Prevents writing preferences or restarting when the fragment is detached or
                    // its activity is already finishing.
                    if (languageModel != null && getActivity() != null && !getActivity().isFinishing()) {

                        AppPreferences.getInstance(getActivity());
                        // Three keys are saved: the id, the code under "languagename", and the
                        // full name that onCreateView shows at the top of the screen.
                        AppPreferences.editor.putString("languageid", languageModel.getLanguageId());
                        AppPreferences.editor.commit();
                        AppPreferences.getInstance(getActivity());
                        AppPreferences.editor.putString("languagename", languageModel.getLanguageCode());
                        AppPreferences.editor.commit();
                        AppPreferences.getInstance(getActivity());
                        AppPreferences.editor.putString("languagefullname", languageModel.getLanguageName());
                        AppPreferences.editor.commit();

                        Resources res = getActivity().getResources();
                        DisplayMetrics dm = res.getDisplayMetrics();
                        android.content.res.Configuration conf = res.getConfiguration();
                        // Updates the shared resource configuration in place with the language
                        // code, before the activity is restarted.
                        conf.setLocale(new Locale(languageModel.getLanguageCode()));
                        res.updateConfiguration(conf, dm);

                        // The current activity finishes first and a new MainActivity start is
                        // requested with a Recreate_Activity extra set to true.
                        getActivity().finish();
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        // REORDER_TO_FRONT brings an existing MainActivity instance in the task to
                        // the front instead of creating a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("Recreate_Activity", true);
                        startActivity(intent);

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return layout;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }


    /**
     * Chooses between a first page and the next page using pageState. Example: a first call with
     * pageState 0 empties the adapter, fetches from id "0", and sets pageState to 1 and pageIndex
     * to 0; the last line then makes pageIndex 1. A later loadMore takes the paging branch and
     * pageIndex becomes 2.
     */
    public final void loadNews(String cat) {
        category = "99";
        // Replaced before each request; onSuccess fills whichever list the static field holds when
        // the response arrives.
        newsList = new ArrayList<>();
        if (pageState == 1) {
            // With an empty adapter there is nothing to page from, so no request is sent, although
            // pageIndex still increments below.
            if(newsAdapter.newsList.size()>0 ) {
                List<News> newsList = newsAdapter.newsList;
                // the last entry is the loading row; ad slots before it carry no news id
                int last = newsList.size() - 2;
                // Example: [news a, ad, news b, ad, loading row] has size 5, so the search starts
                // at index 3 (an ad with a null id), steps to index 2, and pages from b's id. The
                // loop stops at index 0 without checking it.
                while (last > 0 && newsList.get(last).getNewsid() == null) {
                    last--;
                }
                fetchNews(newsList.get(last).getNewsid(), cat, languageId);
            }

        } else {
            // A fresh list is set and the adapter notified so the old items disappear before the
            // first page arrives.
            newsAdapter.newsList = new ArrayList<>();
            newsAdapter.notifyDataSetChanged();
            // Sends news id "0" as the starting point and category "99".
            fetchNews("0", "99", languageId);
            pageState = 1;
            pageIndex = 0;
        }
        pageIndex = pageIndex + 1;
    }



    /**
     * Sends the last news id, category, language, user id and OTP, then turns the JSON "news"
     * array into News items appended to the adapter. Without a network connection nothing is sent
     * and no callback runs.
     */
    public final void fetchNews(String Lnewsid1, String category1, String languageId1) {

        if (ConnectivityHelper.getInstance().isNetworkAvailable(com.facebook.FacebookSdk.getApplicationContext())) {

            // Parameter keys are sent exactly as written here.
            HashMap<String, String> param = new HashMap<>();
            param.put("Lnewsid", Lnewsid1);
            param.put("catagory", category1);
            param.put("langID", languageId1);

            param.put("userid", AppPreferences.getInstance(getContext()).getUserId());
            param.put("otp", AppPreferences.getInstance(getContext()).getOtp());
            // loadNews moves to paging right after sending the first page, so the page is told here
            final int requestPageState = pageState;

            GenericApiTask task = new GenericApiTask("https://newsapp.example/api/getNewsCreateHistory", param, true, new ResponseCallback() {
                // Clears loading and, for a paging request, removes the loading row added by
                // loadMore; a first-page request has no such row.
                @Override
                public void onError(int code) {
                    System.out.println("ERROR" + code);
                    loading = false;
                    if (requestPageState == 1) {

                        newsAdapter.removeLoadingItem();
                    }
                }

                // Parses the whole page into the static scratch list first, then updates the
                // adapter and views, so a parse failure leaves the adapter's items as they were.
                @Override
                public void onSuccess(String result2) {

                    try {
                        try {
                            // Empties the scratch list so that only this response's items are
                            // appended.
                            newsList.clear();
                            JSONObject json = new JSONObject(result2);
                            JSONArray jsonArrays = json.getJSONArray("news");
                            for (int i = 0; i < jsonArrays.length(); i++) {
                                News news = new News();

                                // An entry with an "adddisplay" key becomes an ad slot. No other
                                // field is read and no newsid is set, and loadNews skips such
                                // entries when it looks for a paging id.
                                if (jsonArrays.getJSONObject(i).has("adddisplay")) {
                                    news.setAdddisplay(true);
                                } else {

                                    // getString throws on a missing key, which jumps to the catch
                                    // below and drops the whole page, not just this item.
                                    String reporter_name = jsonArrays.getJSONObject(i).getString("reporter_name");
                                    news.setReporterName(reporter_name);
                                    String comment_count = jsonArrays.getJSONObject(i).getString("comment_count");
                                    news.setComment_count(comment_count);
                                    String discription = jsonArrays.getJSONObject(i).getString("discription");
                                    news.setDiscription(discription);
                                    String news_location = jsonArrays.getJSONObject(i).getString("news_location");
                                    news.setNews_location(news_location);

                                    String flag_count = jsonArrays.getJSONObject(i).getString("flag_count");
                                    news.setFlag_count(flag_count);

                                    String image = jsonArrays.getJSONObject(i).getString("image_url");
                                    news.setImage_url(image);

                                    String shares = jsonArrays.getJSONObject(i).getString("share_count");
                                    news.setShare_count(shares);

                                    String newsid = jsonArrays.getJSONObject(i).getString("newsid");
                                    news.setNewsid(newsid);

                                    // The raw datetime is replaced by the relative text from
                                    // ShareHelper.timeAgo, so the item keeps no original
                                    // timestamp.
                                    String strDate = jsonArrays.getJSONObject(i).getString("datetime");
                                    String dateString = ShareHelper.timeAgo(getContext(), strDate);
                                    news.setDatetime(dateString);
                                    Log.i("Time Diff=>", dateString);

                                    String audiourl = jsonArrays.getJSONObject(i).getString("audiourl");
                                    news.setAudiourl(audiourl);

                                    String video_url = jsonArrays.getJSONObject(i).getString("video_url");
                                    news.setVideo_url(video_url);

                                    String dislikes = jsonArrays.getJSONObject(i).getString("dislikes_count");
                                    news.setDislikes_count(dislikes);


                                    String details = jsonArrays.getJSONObject(i).getString("detailed_news_url");
                                    news.setDetailed_news_url(details);

                                    String headL = jsonArrays.getJSONObject(i).getString("headline");
                                    news.setHeadline(headL);

                                    String views = jsonArrays.getJSONObject(i).getString("views");
                                    news.setViews(views);

                                    String likes = jsonArrays.getJSONObject(i).getString("likes");
                                    news.setLikes(likes);

                                    // optString, unlike the getString calls above, lets a missing
                                    // status pass without failing the page.
                                    String status = jsonArrays.getJSONObject(i).optString("status");
                                    news.setStatus(status);

                                    try {
                                        long _start = SystemClock.currentThreadTimeMillis();
                                        long _end = SystemClock.currentThreadTimeMillis();
                                        String _diff = newsid + "[Time Diff is: " + (_end - _start) + ":::";
                                        // no bitmap is loaded here, so the item always ends up without one
                                        throw new NullPointerException();
                                    } catch (Exception e) {
                                        Log.i("ALEX News ID:", String.valueOf(e.getMessage()));
                                        Log.i("ALEX News ID:", newsid);
                                        news.setBitmap(null);
                                    }
                                }
                                // Ad slots and news items are kept in the order the server sent
                                // them.
                                newsList.add(news);
                            }

                            // A paging request removes the loading row before appending; a
                            // first-page request instead scrolls the outer view to the top.
                            if (requestPageState == 1) {
                                newsAdapter.removeLoadingItem();
                            } else {
                                scrollView.scrollTo(0, 0);
                            }

                            // Follows only this response's item count, ad slots included.
                            if (newsList != null && newsList.size() > 0) {
                                noRecordView.setVisibility(View.GONE);
                            } else {
                                noRecordView.setVisibility(View.VISIBLE);
                            }
                            if (newsAdapter.newsList == null) {
                                newsAdapter.newsList = new ArrayList<>();
                            }
                            // Items are appended, so the first page fills the list loadNews
                            // emptied and later pages extend it.
                            newsAdapter.newsList.addAll(newsList);

                            newsAdapter.notifyDataSetChanged();

                            // Reset only after the new items are in the adapter.
                            loading = false;
                        } catch (Exception e) {
                            // Any parse or view failure ends the request the same way as a network
                            // error: loading is cleared and a paging request loses its loading
                            // row.
                            loading = false;
                            if (requestPageState == 1) {

                                newsAdapter.removeLoadingItem();
                            }
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            });
            task.execute();
        }

    }

    /**
     * Requests the cities of one state by id; CityListCallback then replaces the city adapter and
     * selects the first city. Offline it only shows a toast, and the previous state's cities stay
     * in the spinner.
     */
    public void getCityList(String stateid) {
        HashMap<String, String> param = new HashMap<>();

        param.put("state", stateid);

        if (ConnectivityHelper.getInstance().isNetworkAvailable(com.facebook.FacebookSdk.getApplicationContext())) {
            AppLaunchApi cityList = new AppLaunchApi();
            CityListCallback cityListCallback = new CityListCallback(UpdateProfileFragment.this);
            GenericApiTask cityType = new GenericApiTask("http://newsapp.example/api/getCity", param, true, new CityListParser(cityList, new ArrayList<>(), cityListCallback));
            cityType.execute();
        } else {
            Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_SHORT).show();
        }
    }


}
