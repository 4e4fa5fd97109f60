/*
 * Runs the app's main screen: a toolbar, a navigation drawer, a bottom tab bar and a container
 * where fragments are stacked on a back stack. onCreate applies the stored language, wires views
 * and listeners, preloads two interstitial ads, asks for location permissions and stores itself in
 * AppState.mainActivity until onDestroy clears it. Adding news goes through a tutorial check, then
 * permission checks, then a camera or gallery chooser. Results return through onActivityResult by
 * request code: 110 for the gallery, 100 and 101 for capture results, 102 for the tutorial. Video
 * paths from the gallery or from camera extras end in NewsRecordFragment.
 */
package com.news.vokal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.karumi.dexter.Dexter;
import com.news.vokal.fragment.NavigationDrawerFragment;
import com.news.vokal.newsintro.NewsIntroActivity;
import com.news.vokal.utils.AppSettings;
import com.news.vokal.utils.CustomTextView;

import app.ads.AdLoadListener;
import app.ads.AdManager;
import app.ads.FacebookAdManager;
import app.ads.InterstitialListener;
import app.network.ResponseCallback;
import app.more.HomeFragment;
import app.more.MoreFragment;
import app.more.NewsRecordFragment;
import app.more.UpdateProfileFragment;
import app.more.NavigationDrawerToggle;
import app.prefs.AppPreferences;
import app.share.ShareHelper;
import app.state.AppState;
import app.ui.MainCallback;
import app.ui.MainPermissionListener;
import app.ui.MainPermissionResultListener;
import app.ui.MediaScanCompletedListener;
import app.network.AppLaunchApi;
import app.network.GenericApiTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks, View.OnClickListener {
    public NavigationDrawerFragment drawerFragment;
    public TextView notificationCountView;
    public ImageView notificationImage;
    public ImageView profileImage;
    public ImageView homeImage;
    public ImageView headlinesImage;
    public ImageView trendingImage;
    public ImageView moreImage;
    public RelativeLayout addButton;
    public Toolbar toolbar;

    /**
     * Static, so it outlives any one instance; set from the PATH_VIDEO extra or the gallery query,
     * and scanned when result 101 arrives.
     */
    public static String videoPath;
    /**
     * Set by openCamera before the capture starts and read when result 100 comes back, so the
     * media scanner indexes the new file.
     */
    public static String imagePath;

    public UpdateProfileFragment preferenceHelper;
    /**
     * Request code for the gallery video pick started in showOptionsDialog and matched first in
     * onActivityResult.
     */
    public int videoRequestCode = 110;

    /**
     * Taken from the Recreate_Activity extra; onNavigationDrawerItemSelected uses it to choose
     * between reloading launch data and showing HomeFragment.
     */
    public boolean recreateActivity = false;

    /**
     * Holds the last tutorial response so showTutorial can skip the network; onStop empties it, so
     * the first request after the activity stops fetches again.
     */
    public static String tutorialCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Runs before setContentView so the layout is inflated with strings in the stored
        // language.
        applySavedLocale();

        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Vokal");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);

        profileImage = findViewById(R.id.img_profile);
        notificationImage = findViewById(R.id.img_notification);
        addButton = (RelativeLayout) findViewById(R.id.news_add_button);

        homeImage = (ImageView) findViewById(R.id.home);
        trendingImage = (ImageView) findViewById(R.id.iv_trending);
        moreImage = (ImageView) findViewById(R.id.iv_more);
        headlinesImage = findViewById(R.id.iv_headlines);

        notificationCountView = (TextView) findViewById(R.id.count);

        findViewById(R.id.ll_home).setOnClickListener(this);
        findViewById(R.id.ll_headlines).setOnClickListener(this);
        findViewById(R.id.ll_trending).setOnClickListener(this);
        findViewById(R.id.ll_more).setOnClickListener(this);
        // onCreate already runs on the main thread, so this runs at once and shows or hides the
        // badge from AppState.savedCount.
        runOnUiThread(this::updateNotificationCount);

        ShareHelper.createProgressDialog(this);

        // Reuses the parameter for the launch intent's extras; the saved state has already gone to
        // super.onCreate.
        if ((bundle = getIntent().getExtras()) != null) {
            recreateActivity = bundle.getBoolean("Recreate_Activity");

            // A missing From key defaults to an empty string, so the comparison cannot fail on
            // null; a return from the camera opens the recording screen with PATH_VIDEO.
            if (bundle.getString("From", "").equalsIgnoreCase("Camera")) {
                videoPath = bundle.getString("PATH_VIDEO", "");
                showRecordedVideo();
            }
            String act = bundle.getString("jsonActionUrl");
            // TextUtils.isEmpty covers both a missing and an empty jsonActionUrl, so only a real
            // value opens WebViewActivity.
            if (!TextUtils.isEmpty(act)) {
                Intent i = new Intent(MainActivity.this, WebViewActivity.class);
                i.putExtra("key_url", act);
                startActivity(i);

            }
        }

        // Each onCreate puts a fresh interstitial into the singleton and starts loading it, so one
        // may be ready when onBackPressed reaches the exit dialog.
        AdManager adManager = AdManager.getInstance(this);
        adManager.interstitialAd = new com.google.android.gms.ads.InterstitialAd(adManager.context);
        adManager.interstitialAd.setAdUnitId(adManager.adUnitId);
        adManager.interstitialAd.setAdListener(new AdLoadListener(adManager));
        adManager.interstitialAd.loadAd(new AdRequest.Builder().build());

        // This interstitial is tried first on exit; the one above is used only when this one
        // cannot be shown.
        FacebookAdManager facebookAdManager = FacebookAdManager.getInstance(this);
        facebookAdManager.interstitialAd = new InterstitialAd(facebookAdManager.context, "YOUR_PLACEMENT_ID");
        facebookAdManager.interstitialAd.setAdListener(new InterstitialListener(facebookAdManager));
        facebookAdManager.interstitialAd.loadAd();

        // Location permissions are asked for at start-up; MainPermissionListener receives the
        // answer.
        Dexter.withActivity(this).withPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION").withListener(new MainPermissionListener(this)).check();

        // One profile fragment is created here and the same instance is passed to addFragment on
        // each profile tap.
        preferenceHelper = new UpdateProfileFragment();
        // The drawer fragment comes from the framework fragment manager, and its container view,
        // layout and toggle are set here directly; onBackPressed relies on drawerLayout and
        // fragmentContainerView to close an open drawer.
        NavigationDrawerFragment fragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
        drawerFragment = fragment;
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        Toolbar drawerToolbar = toolbar;
        fragment.fragmentContainerView = fragment.getActivity().findViewById(R.id.navigation_drawer);
        fragment.drawerLayout = drawerLayout;
        drawerLayout.setStatusBarBackgroundColor(com.facebook.FacebookSdk.getApplicationContext().getResources().getColor(R.color.gray_dark));
        fragment.drawerToggle = new NavigationDrawerToggle(fragment, fragment.getActivity(), fragment.drawerLayout,
                drawerToolbar, R.string.app_name, R.string.app_name);
        // post runs setupToolbar on a later pass of the main thread, after the drawer layout is
        // attached.
        fragment.drawerLayout.post(() -> fragment.setupToolbar(drawerToolbar));
        fragment.drawerLayout.setDrawerListener(fragment.drawerToggle);

        profileImage.setOnClickListener(view -> {
            addFragment(preferenceHelper);
        });

        // Same flow as checkPermissionsAndOpenOptions: without the tutorial flag the tutorial
        // opens first, and its result 102 leads back to that method.
        addButton.setOnClickListener(view -> {
            // initializes the shared preferences
            AppPreferences.getInstance(MainActivity.this);
            if (AppPreferences.preferences.getBoolean("isTutorialShown", false)) {
                // A result of 0 is PackageManager.PERMISSION_GRANTED, so all five permissions must
                // be granted for the chooser to open; otherwise Dexter asks for camera, storage
                // and audio, and MainPermissionResultListener with 2 handles the answer.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") == 0 &&
                        ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 &&
                        ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO") == 0 &&
                        ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0
                        && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0
                )
                    showOptionsDialog();
                else
                    Dexter.withActivity(this).withPermissions("android.permission.CAMERA",
                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                            .withListener(new MainPermissionResultListener(this, 2)).check();
            } else {
                showTutorial(false);
            }
        });

        // Hides the badge and zeroes AppState.savedCount, so a later updateNotificationCount keeps
        // the badge hidden.
        notificationImage.setOnClickListener(v -> {
            notificationCountView.setVisibility(View.GONE);
            AppState.savedCount = 0;
            Intent intent = new Intent(this, NotificationActivity.class);
            startActivity(intent);
        });

        // initializes the shared preferences
        AppPreferences.getInstance(this);
        if (!AppPreferences.preferences.getString("fcmToken", "").isEmpty()) {
            Task<InstanceIdResult> tokenTask = FirebaseInstanceId.getInstance().getInstanceId();
            OnCompleteListener<InstanceIdResult> completeListener = task -> {

                if (!task.isSuccessful())
                    return;

                // The token goes to two stores: AppPreferences under fcmToken, written at once
                // with commit, and a separate preferences file under FCM_TOKEN, written in the
                // background with apply.
                String token = Objects.requireNonNull(task.getResult()).getToken();
                AppPreferences.getInstance(this);
                AppPreferences.editor.putString("fcmToken", token);
                AppPreferences.editor.commit();
                getSharedPreferences("com.example.vokalnew.SHAREDPREF", MODE_PRIVATE)
                        .edit().putString("FCM_TOKEN", token).apply();
                Log.e("Token", "FCM token received");
            };
            // The listener runs on the main thread executor, so it can touch preferences and the
            // UI directly.
            tokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);
        }

        // Set last, so code reading AppState.mainActivity sees a fully wired instance; onDestroy
        // clears it.
        AppState.mainActivity = this;
    }

    /**
     * Builds a Locale from the stored languagename code and pushes it into the current Resources
     * configuration. Only resources loaded afterwards change, so text already on screen stays as
     * it is; this is why it is called before navigation steps.
     */
    public void applySavedLocale() {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // initializes the shared preferences
        AppPreferences.getInstance(this);
        Locale locale = new Locale(AppPreferences.preferences.getString("languagename", ""));
        conf.setLocale(locale);

        res.updateConfiguration(conf, dm);
    }

    /**
     * The position argument is ignored. Recreate_Activity is read again from the current intent:
     * when true a progress dialog opens and AppLaunchApi is called with user id, OTP and language
     * id, with MainCallback receiving the result; otherwise a new HomeFragment is added.
     */
    @Override
    public void onNavigationDrawerItemSelected(int position) {
        if (getIntent().getExtras() != null) {
            recreateActivity = getIntent().getExtras().getBoolean("Recreate_Activity");
        }

        applySavedLocale();

        if (recreateActivity) {

            ShareHelper.showProgressDialog(this);
            new AppLaunchApi().fetchAppLaunch(AppPreferences.getInstance(this).getUserId(), AppPreferences.getInstance(this).getOtp(), AppPreferences.getInstance(this).getLanguageId(), new MainCallback(this));


        } else {
            addFragment(new HomeFragment());
        }
    }

    /**
     * AppState.chooserInfo must be set before this runs, because its getters are called directly
     * for the two options and the title. Camera opens CameraActivity, and gallery picks one video
     * from external storage under request code 110.
     */
    public final void showOptionsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.layout_options, null);

        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();

        TextView tvCamera = (CustomTextView) view.findViewById(R.id.tvCamera);
        TextView tvGallery = (CustomTextView) view.findViewById(R.id.tvGallery);
        TextView tvHeading = (TextView) view.findViewById(R.id.tv_chooser_title);

        tvCamera.setText(AppState.chooserInfo.getOpt1());
        tvGallery.setText(AppState.chooserInfo.getOpt2());
        tvHeading.setText(AppState.chooserInfo.getTitle());

        tvCamera.setOnClickListener(v -> {
            dialog.dismiss();

            Intent i = new Intent(this, CameraActivity.class);
            startActivity(i);

        });

        tvGallery.setOnClickListener(v -> {
            dialog.dismiss();

            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            startActivityForResult(intent, videoRequestCode);
        });

        dialog.show();

    }

    /**
     * Called 500 ms after the tutorial returns with RESULT_OK, and runs the same checks as the add
     * button's listener.
     */
    public void checkPermissionsAndOpenOptions() {
        // initializes the shared preferences
        AppPreferences.getInstance(this);
        if (AppPreferences.preferences.getBoolean("isTutorialShown", false)) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") == 0 &&
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 &&
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO") == 0 &&
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0
                    && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0
            )
                showOptionsDialog();
            else
                Dexter.withActivity(this).withPermissions("android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                        .withListener(new MainPermissionResultListener(this, 2)).check();
        } else {
            showTutorial(false);
        }
    }

    /**
     * Builds the public Pictures/Vokal folder and names the photo after the user id alone, so each
     * capture by the same user writes to the same file. getUriForFile needs a provider declared
     * with the authority packageName plus .provider, or it throws. The result returns under code
     * 100.
     */
    public static void openCamera(MainActivity mainActivity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Vokal");

        // If the directory cannot be created, the camera is not opened and imagePath keeps its
        // previous value.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.e("Vokal", "Oops! Failed create "
                    + "Vokal" + " directory");
            return;
        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.getDefault()).format(new Date());
            photoFile =
                    new File(mediaStorageDir.getPath() + File.separator
                            + AppPreferences.getInstance(mainActivity).getUserId() +
                            (".jpg"));
        }
        if (photoFile != null) {
            imagePath = photoFile.getAbsolutePath();
        }

        Uri photoURI = FileProvider.getUriForFile(mainActivity,
                mainActivity.getPackageName() + ".provider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        mainActivity.startActivityForResult(intent, 100);
    }

    /**
     * An open drawer is closed first. Otherwise the exit dialog replaces a normal back step in two
     * cases: only one back stack entry is left, or the top fragment is HomeFragment on the home
     * tab (pendingCount 1). For example, with three stacked fragments on the home tab, back still
     * asks to exit instead of popping.
     */
    @Override
    public void onBackPressed() {
        applySavedLocale();
        if (drawerFragment != null && drawerFragment.drawerLayout != null
                && drawerFragment.drawerLayout.isDrawerOpen(drawerFragment.fragmentContainerView)) {
            drawerFragment.drawerLayout.closeDrawer(drawerFragment.fragmentContainerView, true);
        } else {
            Fragment currFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            if (backStackCount == 1
                    || (currFragment instanceof HomeFragment && AppState.pendingCount == 1)) {

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                View view = getLayoutInflater().inflate(R.layout.app_exit_popup_layout, null);

                builder.setView(view);
                TextView yesBtn = (TextView) view.findViewById(R.id.textyes);

                TextView noBtn = (TextView) view.findViewById(R.id.textno);

                final androidx.appcompat.app.AlertDialog alertDialog = builder.create();

                // Must be requested before show, because the dialog's content is installed while
                // it is being shown.
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                alertDialog.setCancelable(true);

                if (yesBtn != null) {
                    yesBtn.setOnClickListener(view1 -> {
                        alertDialog.dismiss();
                        finish();
                    });
                }

                if (noBtn != null) {
                    noBtn.setOnClickListener(view12 -> alertDialog.dismiss());
                }

                alertDialog.show();

                // The interstitial opens together with the exit dialog, whatever the user then
                // answers.
                boolean success = true;
                FacebookAdManager facebookAdManager = FacebookAdManager.getInstance(this);
                InterstitialAd facebookInterstitial = facebookAdManager.interstitialAd;
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()
                        && !facebookAdManager.interstitialAd.isAdInvalidated()) {
                    facebookAdManager.interstitialAd.show();
                } else {
                    success = false;
                }

                // fall back to the other interstitial when the Facebook one could not be shown
                if (!success) {
                    AdManager adManager = AdManager.getInstance(this);
                    if (adManager.interstitialAd.isLoaded()) {
                        adManager.interstitialAd.show();
                    }
                }
            } else {
                // In all other cases the top fragment is popped off the back stack.
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onStop() {
        tutorialCache = "";
        super.onStop();
    }

    /**
     * The chosen tab's indicator becomes visible and the other three become INVISIBLE, which keeps
     * their space so the tab bar does not shift.
     */
    public final void setSelectedTab(ImageView newIv, ImageView oldIv, ImageView oldIv2, ImageView oldIv3) {
        newIv.setVisibility(View.VISIBLE);
        oldIv.setVisibility(View.INVISIBLE);
        oldIv2.setVisibility(View.INVISIBLE);
        oldIv3.setVisibility(View.INVISIBLE);

    }

    /**
     * pendingCount is set to 1 for home, 2 for headlines and 3 for trending, and each of these
     * tabs gets a new HomeFragment; More leaves pendingCount unchanged. Each tap adds a fragment
     * on top, so the back stack grows with every tab change.
     */
    @Override
    public void onClick(View view) {
        Fragment fragment = null;
        applySavedLocale();
        switch (view.getId()) {
            case R.id.ll_headlines:
                setSelectedTab(headlinesImage, homeImage, moreImage, trendingImage);

                AppState.pendingCount = 2;
                fragment = new HomeFragment();
                break;
            case R.id.ll_home:
                setSelectedTab(homeImage, headlinesImage, moreImage, trendingImage);
                AppState.pendingCount = 1;
                fragment = new HomeFragment();
                break;
            case R.id.ll_more:
                setSelectedTab(moreImage, headlinesImage, homeImage, trendingImage);
                fragment = new MoreFragment();
                break;
            case R.id.ll_trending:
                setSelectedTab(trendingImage, headlinesImage, moreImage, homeImage);
                AppState.pendingCount = 3;
                fragment = new HomeFragment();
                break;
        }
        if (fragment != null)
            addFragment(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The file path comes from the media store's _data column. The size check uses integer
        // division, so 210,000,000 bytes gives 200 and passes, while 220,200,960 bytes (210 MiB)
        // gives 210 and is refused.
        if (requestCode == this.videoRequestCode && resultCode == RESULT_OK && intent != null) {

            Uri data = intent.getData();
            String[] strArr = {"_data"};
            if (data != null) {
                Cursor query = getContentResolver().query(data, strArr, null, null, null);
                if (query != null) {
                    query.moveToFirst();
                    videoPath = query.getString(query.getColumnIndex(strArr[0]));
                    File file = new File(videoPath);
                    if (file.length() / 1024 / 1024 > 200) {
                        Toast.makeText(this, "Video size must be less than 200MB", Toast.LENGTH_LONG).show();
                    } else {
                        showRecordedVideo();
                    }

                    query.close();
                }
            }
        }
        // This chain is separate from the gallery check above, so code 110 passes through it
        // without effect.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // Scanning adds the recorded file to the media store before the recording screen
                // opens.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{videoPath}, null, new MediaScanCompletedListener());
                addFragment(new NewsRecordFragment());

            } else {
                String str = "Canceled";
                // RESULT_CANCELED shows "Canceled". Any other non-OK code shows the failure text.
                if (resultCode != RESULT_CANCELED) {
                    str = "Sorry! Failed to record video";
                }
                Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imagePath}, null, new MediaScanCompletedListener());
            } else {
                String str = "Canceled";
                if (resultCode != RESULT_CANCELED) {
                    str = "Sorry! Failed to record video";
                }
                Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                // Handler() binds to the main looper here, so the chooser flow starts on the main
                // thread 500 ms later.
                new Handler().postDelayed(this::checkPermissionsAndOpenOptions, 500);
            }
        }
    }


    /**
     * add, not replace, so earlier fragments stay in the container underneath; each call pushes
     * one unnamed back stack entry that one back press removes.
     */
    public void addFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    /**
     * Handles the same From and jsonActionUrl extras as onCreate when the activity already exists.
     * setIntent is not called, so getIntent in onNavigationDrawerItemSelected still returns the
     * original extras.
     */
    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null)
        {
            if (bundle.getString("From", "").equalsIgnoreCase("Camera"))
            {
                videoPath = bundle.getString("PATH_VIDEO", "");
                showRecordedVideo();
            }

            String str = bundle.getString("jsonActionUrl");
            if (!TextUtils.isEmpty(str))
            {
                Intent i = new Intent(MainActivity.this, WebViewActivity.class);
                i.putExtra("key_url", str);
                startActivity(i);
            }
        }
    }

    /**
     * A cached response skips the request. Otherwise the tutorial is fetched with the user id,
     * language id and OTP, cached, and the intro opens 500 ms later. On error the code is only
     * logged and nothing opens.
     */
    public void showTutorial(final boolean isFromSideMenu) {

        if (!TextUtils.isEmpty(tutorialCache)) {
            startNewsIntro(isFromSideMenu, tutorialCache);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("userid", AppPreferences.getInstance(this).getUserId());
            params.put("langID", AppPreferences.getInstance(this).getLanguageId());
            params.put("otp", AppPreferences.getInstance(this).getOtp());
            new GenericApiTask("https://api.example/news/getNewsTutorials", params, false, new ResponseCallback() {
                @Override
                public void onSuccess(String responseStr) {
                    tutorialCache = responseStr;
                    new Handler().postDelayed(() -> startNewsIntro(isFromSideMenu, responseStr), 500);
                }

                @Override
                public void onError(int responseCode) {
                    Log.e("Error Intro:", "=>" + responseCode);
                }
            }).execute();
        }

    }

    /**
     * From the side menu the intro starts without a result; otherwise it uses code 102 so
     * onActivityResult can continue to the chooser.
     */
    public void startNewsIntro(final boolean isFromSideMenu, String introdata) {
        Intent intent = new Intent(this, NewsIntroActivity.class);
        intent.putExtra(AppState.introDataAction, introdata);
        intent.putExtra(AppState.becomeReporterAction, isFromSideMenu);
        if (isFromSideMenu)
            startActivity(intent);
        else
            startActivityForResult(intent, 102);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the badge with the count when AppState.savedCount is above zero and hides it
     * otherwise; for example 3 shows "3", and 0 hides the view with its text set to "0".
     */
    public void updateNotificationCount() {
        TextView textView;
        String str;
        if (AppState.savedCount > 0) {
            notificationCountView.setVisibility(View.VISIBLE);
            textView = notificationCountView;
            str = String.format("%d", new Object[]{Integer.valueOf(AppState.savedCount)});
        } else {
            notificationCountView.setVisibility(View.GONE);
            textView = notificationCountView;
            str = String.format("%d", new Object[]{Integer.valueOf(AppState.savedCount)});
        }
        textView.setText(str);
    }

    /**
     * Called once videoPath has been set from camera extras or the gallery pick.
     */
    public void showRecordedVideo() {
        addFragment(new NewsRecordFragment());
    }

    public static void showLocationPermissionDialog(final MainActivity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle("Permissions required!");
        builder.setMessage("Location needs few permissions to work properly. Grant them in settings.");
        // The settings button calls AppSettings.open(activity). The cancel listener is empty, so the dialog
        // just closes.
        DialogInterface.OnClickListener settingsListener = (dialog, which) -> AppSettings.open(activity);
        builder.setPositiveButton("GOTO SETTINGS", settingsListener);
        DialogInterface.OnClickListener cancelListener = (dialog, which) -> {

        };
        builder.setNegativeButton("CANCEL", cancelListener);
        builder.show();
    }

    /**
     * Same dialog as showLocationPermissionDialog with the camera message.
     */
    public static void showCameraPermissionDialog(final MainActivity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle("Permissions required!");
        builder.setMessage("Camera needs few permissions to work properly. Grant them in settings.");
        DialogInterface.OnClickListener settingsListener = (dialog, which) -> AppSettings.open(activity);
        builder.setPositiveButton("GOTO SETTINGS", settingsListener);
        DialogInterface.OnClickListener cancelListener = (dialog, which) -> {

        };
        builder.setNegativeButton("CANCEL", cancelListener);
        builder.show();
    }

    /**
     * Clearing the static reference stops it from pointing at a destroyed activity.
     */
    @Override
    public void onDestroy() {
        AppState.mainActivity = null;
        super.onDestroy();
    }

    /**
     * Static entry point for code holding a MainActivity reference to open the chooser dialog.
     */
    public static void openOptionsFor(MainActivity mainActivity) {
        mainActivity.showOptionsDialog();
    }


}
