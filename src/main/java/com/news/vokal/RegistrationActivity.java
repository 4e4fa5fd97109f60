/*
 * Sign-in screen that offers Google and Facebook login and shows or hides each button according to
 * a LoginType reply fetched from the server at start. The Google path starts the sign-in intent
 * with request code 1 and continues through onActivityResult and handleSignInResult. The Facebook
 * path starts LoginManager, registers a callback in callbackManager, and receives its result
 * through the same onActivityResult; requestFacebookProfile then reads the Graph profile for an
 * access token. Both paths end in sendLoginRequest, which stores the news from the reply in the
 * local database, saves the user id, the otp and a fixed language to AppPreferences, and calls
 * fetchAppLaunch. A single progressDialog is shown before each network call and dismissed in that
 * call's callbacks.
 */
package com.news.vokal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Validate;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginManagerCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.news.vokal.model.LoginType;
import com.news.vokal.model.SearchModelFilter;

import app.ui.RegistrationLoginCallback;
import app.ui.RegistrationCallback;
import app.network.AppLaunchApi;
import app.network.ResponseCallback;
import app.network.GenericApiTask;
import app.network.TypedCallback;
import app.network.LoginTypeParser;
import app.db.NewsDbHelper;
import app.state.AppState;
import app.prefs.AppPreferences;
import app.loading.ConnectivityHelper;
import app.loading.LoadingDialog;
import app.referrer.ReferrerParser;
import app.share.ShareHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegistrationActivity extends Activity {

    /**
     * Stays null until the Facebook button is clicked, and onActivityResult skips all Facebook
     * dispatch while it is null.
     */
    public CallbackManager callbackManager;
    public TextView facebookView,signInGoogleView;
    public GoogleSignInClient signInClient;
    public AppPreferences sessionPrefs;
    public ReferrerParser utmParams;
    /**
     * This one dialog is shared by the LoginType request and the login request; the isShowing
     * checks keep it from being shown twice.
     */
    public LoadingDialog progressDialog;
    public ImageView orImageView;
    public NewsDbHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_page);
        facebookView = (TextView) findViewById(R.id.tv_facebook);
        orImageView=(ImageView)findViewById(R.id.iv_or);
        dbHelper=new NewsDbHelper(this);
        ShareHelper.createProgressDialog(this);
        utmParams=new ReferrerParser(this);

        progressDialog=new LoadingDialog(this);
        // A transparent window background means only the dialog's own content is drawn, with no
        // default frame around it.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        sessionPrefs = AppPreferences.getInstance(this);
        // Configure sign-in from the default options with an ID token for the
        // server client id and the email scope.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        signInClient = GoogleSignIn.getClient(this, gso);

        signInGoogleView=(TextView)findViewById(R.id.tv_signInGoogle);

        signInGoogleView.setOnClickListener(v -> signIn());

        // Before login starts, each requested permission is checked, because a read-authorization
        // request must not carry a publish or manage permission. The null check can never fail for
        // this fixed list; the loop only matters if the list is changed.
        facebookView.setOnClickListener(v -> {
            LoginManager loginManager=LoginManager.getInstance();
            Collection<String> collection = Arrays.asList("email", "public_profile");
            if (collection != null) {
                for (String string : collection) {
                    if (LoginManager.isPublishPermission(string)) {
                        throw new FacebookException(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", string));
                    }
                }
            }

            // startLogin launches the login UI, and its result returns later through
            // onActivityResult on the main thread. That is why the callback manager can still be
            // created and filled after this call. A new manager is created on every click, so only
            // the latest callback is kept.
            LoginClient.Request loginRequest = loginManager.createLoginRequest(collection);
            loginManager.startLogin(new LoginManager.ActivityStartActivityDelegate(this), loginRequest);
            callbackManager = new CallbackManagerImpl();
            RegistrationLoginCallback loginCallback=new RegistrationLoginCallback(this);
            if (callbackManager instanceof CallbackManagerImpl) {
                CallbackManagerImpl callbackManagerImpl = (CallbackManagerImpl) callbackManager;
                // The callback is stored under the Login request-code offset, which is the request
                // code the login activity returns with; this is how onActivityResult finds it in
                // callbacks.
                int fbRequestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
                LoginManagerCallback callback=  new LoginManagerCallback(loginManager,loginCallback);
                Validate.notNull(callback, "callback");
                callbackManagerImpl.callbacks.put(fbRequestCode, callback);
            } else {
                throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
            }
        });

        /**
         * To get the loginTypes
         */
        if(ConnectivityHelper.getInstance().isConnected(this)){
            if(!progressDialog.isShowing()){
                progressDialog.show();
            }
            AppLaunchApi appLaunchApi=new AppLaunchApi();
            TypedCallback callback=new TypedCallback() {
                @Override
                public void onError(int responseStatus) {
                    // On error the dialog is closed, and the buttons are left exactly as the
                    // layout set them.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    // The object comes from LoginTypeParser, which was built with this callback,
                    // and is cast to LoginType.
                    LoginType loginType=(LoginType) object;
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if(loginType.isFacebookLogin()){
                        facebookView.setVisibility(View.VISIBLE);
                    }else{
                        facebookView.setVisibility(View.GONE);
                    }

                    if(loginType.isGmailLogin()){
                        signInGoogleView.setVisibility(View.VISIBLE);

                    }else{
                        signInGoogleView.setVisibility(View.GONE);
                    }

                    // hiding or image if any one of the login option is not there.
                    if(loginType.isFacebookLogin()&&loginType.isGmailLogin()){
                        orImageView.setVisibility(View.VISIBLE);
                    }else{
                        orImageView.setVisibility(View.GONE);
                    }
                }
            };
            // The request carries no parameters; the reply is parsed by LoginTypeParser, which was
            // built with the TypedCallback above.
            HashMap<String,String> params=new HashMap<String, String>();
            LoginTypeParser responseParser=new LoginTypeParser(appLaunchApi,callback);
            new GenericApiTask("http://api.example/app/LoginType",params,true,responseParser).execute();
        }
    }

    private void signIn() {
        Intent signInIntent = signInClient.getSignInIntent();
        // Request code 1 is the value onActivityResult compares against to route the result to
        // handleSignInResult.
        startActivityForResult(signInIntent, 1);
    }

    /**
     * getResult(ApiException.class) throws when sign-in failed or was cancelled; in that case
     * nothing is stored and no login request is sent, and only the stack trace is printed. On
     * success, the name and photo URL are saved, the local tables are created, and
     * sendLoginRequest is called with provider "google" and the account's ID token.
     */
    public final void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        String  idToken;
        String  name;
        String  email;
        String  image_url;

        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            idToken= account.getIdToken();
             email= account.getEmail();
             name= account.getDisplayName();
             // Adding "" to the photo Uri turns a missing photo into the string "null" instead of
             // throwing, so an account with no picture sends profilepicURL "null".
             image_url= account.getPhotoUrl()+"";

            // getInstance is called before AppPreferences.editor, a static field, is used, and
            // each putString is committed right away.
            AppPreferences.getInstance(this);
            AppPreferences.editor.putString("userName",name);
            AppPreferences.editor.commit();
            AppPreferences.getInstance(this);
            AppPreferences.editor.putString("photourl",image_url);
            AppPreferences.editor.commit();
            /**
             * Creating the local database for keeping the News
             */
            try {
                // Any failure while creating the tables is swallowed, so the login request is
                // still sent even if table creation fails.
                NewsDbHelper dbHelper=new NewsDbHelper(this);
                dbHelper.createTables();
            } catch (Exception e) {

            }
            /**
             * Sending the request to create Account or login.
             */
            this.sendLoginRequest(email,idToken,"10.2.2.2",getSharedPreferences("com.example.vokalnew.SHAREDPREF",MODE_PRIVATE).getString("FCM_TOKEN",""),"google",sessionPrefs.getReferrer(),utmParams.getParameter("medium"),utmParams.getParameter("term"),utmParams.getParameter("campaign"),"1",Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID),name,""+image_url, Build.VERSION.RELEASE, ConnectivityHelper.getDeviceName(), " ", ConnectivityHelper.getDeviceName(), String.valueOf(Calendar.getInstance().getTime()));

        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook dispatch runs first for every result, Google's included. It looks up the
        // callback stored for this request code and falls back to the static callback; if neither
        // exists, nothing is called.
        if(callbackManager!=null){
            CallbackManagerImpl.Callback callback=((CallbackManagerImpl) callbackManager).callbacks.get(requestCode);
            if(callback!=null){
                callback.onActivityResult(resultCode,data);
            }else{
                callback=CallbackManagerImpl.getStaticCallback(Integer.valueOf(requestCode));
                if (callback != null) {
                    callback.onActivityResult(resultCode,data);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

        // handleSignInResult already catches ApiException itself; this outer catch covers any
        // other runtime failure while reading the result.
        if (requestCode == 1) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                handleSignInResult(task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, so the activity is passed in as an argument. The Graph "me" request asks for
     * first_name, last_name, email and id, and the lambda runs only after executeAsync finishes.
     * optString returns "" for a missing field, so a profile with no email sends an empty email.
     * The picture URL is built from the profile id.
     */
    public static void requestFacebookProfile(final RegistrationActivity object, AccessToken accessToken)  {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (JSONObject object_face, GraphResponse response) -> {
                Log.d("TAG", object_face.toString());
                String name1,email;

                name1= object_face.optString("first_name");
                email= object_face.optString("email");
                String picUrl = "https://graph.facebook.com/" + object_face.optString("id") + "/picture?type=normal";

                AppPreferences.getInstance(object);
                AppPreferences.editor.putString("userName",name1);
                AppPreferences.editor.commit();
                AppPreferences.getInstance(object);
                AppPreferences.editor.putString("photourl",picUrl);
                AppPreferences.editor.commit();



                /**
                 * Creating the local database for keeping the News
                 */
                try {
                    // The three tables are created here with IF NOT EXISTS, so logging in again
                    // does not fail on tables that already exist. The notification table created
                    // here is the one NotificationActivity reads; the Google path calls
                    // dbHelper.createTables instead.
                    NewsDbHelper dbHelper=new NewsDbHelper(object);
                    SQLiteDatabase database=dbHelper.getWritableDatabase();
                    database.execSQL("CREATE TABLE IF NOT Exists catagory (catid INTEGER PRIMARY KEY, catName TEXT, catPriority INTEGER)");
                    database.execSQL("CREATE TABLE IF NOT Exists  news (newsid INTEGER PRIMARY KEY,comment_count TEXT,discription TEXT, news_location TEXT, flag_count TEXT, image_url TEXT, share_count TEXT, datetime TEXT, audiourl TEXT, video_url TEXT,dislikes_count TEXT,detailed_news_url TEXT,headline TEXT, views TEXT, likes TEXT )");
                    database.execSQL("CREATE TABLE IF NOT Exists notification ( id INTEGER PRIMARY KEY   AUTOINCREMENT,notificationText TEXT, notificationActionUrl TEXT,notificationImageUrl TEXT,notificationType INTEGER,notificationTime)");
                    database.close();
                } catch (Exception e) {

                }

                /**
                 * Sending the request to create the account.
                 */
                object.sendLoginRequest(email,AccessToken.getCurrentAccessToken().token,"10.2.2.2",object.getSharedPreferences("com.example.vokalnew.SHAREDPREF",MODE_PRIVATE).getString("FCM_TOKEN",""),"facebook",object.sessionPrefs.getReferrer(),object.utmParams.getParameter("medium"),object.utmParams.getParameter("term"),object.utmParams.getParameter("campaign"),"1",Settings.Secure.getString(object.getContentResolver(),Settings.Secure.ANDROID_ID),name1,""+picUrl,Build.VERSION.RELEASE, ConnectivityHelper.getDeviceName(), " ", ConnectivityHelper.getDeviceName(), String.valueOf(Calendar.getInstance().getTime()));

        });

        // The fields parameter is attached before executeAsync, so the request is sent with this
        // field list.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "first_name,last_name,email,id");
        request.parameters = parameters;
        request.executeAsync();
    }

    /**
     * When there is no connection this method does nothing at all: no dialog, no message and no
     * request. Otherwise it builds the request parameters, replacing the four UTM values with ""
     * when they are null so the map never holds a null for them; all other values go in unchanged.
     */
    public void sendLoginRequest(String gMail, String vKey, String ipaddress, String devToken, String loginType, String sourceOfGoogle, String utm_medium, String utm_terms, String utm_campagion, String appVersion, String deviceid, String name, String imageURL, String androidVersion, String deviceName, String Make, String Model, String tod){

        if(ConnectivityHelper.getInstance().isConnected(this)){
            if(!progressDialog.isShowing()){
                progressDialog.show();
            }
            HashMap<String,String>params=new HashMap<>();
            params.put("email",gMail);
            params.put("token",vKey);
            params.put("ip",ipaddress);
            params.put("devicToken",devToken);
            params.put("loginType",loginType);

            // For example, with no stored referrer, getReferrer returning null leads to utm_source
            // being sent as "".
            if (sourceOfGoogle!=null){
                params.put("utm_source",sourceOfGoogle);
            }else {
                params.put("utm_source","");
            }
            if (utm_medium!=null){
                params.put("utm_medium",utm_medium);
            }else {
                params.put("utm_medium","");
            }
            if (utm_terms!=null){
                params.put("utm_term",utm_terms);
            }else {
                params.put("utm_term","");
            }
            if (utm_campagion!=null){
                params.put("utm_campagion",utm_campagion);
            }else {
                params.put("utm_campagion","");
            }
            params.put("appVersion",appVersion);
            params.put("deviceid",deviceid);
            params.put("name",name);
            params.put("profilepicURL",imageURL);
            params.put("androidVersion",androidVersion);
            params.put("deviceName",deviceName);
            params.put("make",Make);
            params.put("model",Model);
            params.put("timeOfDevice",tod);
            // Log the request without the login and device tokens
            HashMap<String,String> loggedParams=new HashMap<>(params);
            loggedParams.remove("token");
            loggedParams.remove("devicToken");
            Log.e("loginRequest",loggedParams.toString());

           GenericApiTask loginTask=new GenericApiTask("https://login.example/app/Login", params, true, new ResponseCallback() {
                @Override
                public void onError(int responseStatus) {
                    System.out.println("ERROR"+responseStatus);
                    // The dialog is dismissed directly here, without the isShowing check used
                    // elsewhere.
                    progressDialog.dismiss();

                }

                @Override
                public void onSuccess(String responseMessage) {
                    try {

                        // AppState.searchFilters is replaced with a new empty list before parsing
                        // starts. A reply without "catagory" therefore leaves it empty, and a
                        // reply that fails partway through leaves a partly filled list.
                        AppState.searchFilters = new ArrayList<SearchModelFilter>();
                        JSONObject respjsonObject =new JSONObject(responseMessage);
                        if (respjsonObject.has("catagory"))
                        {
                           JSONArray categoryJsonArray=respjsonObject.getJSONArray("catagory");
                              for (int i=0;i<categoryJsonArray.length();i++)
                              {
                                  // Each category must have categoryId, categoryName, ActionUrl
                                  // and Action. A missing key makes getString throw, and because
                                  // only the add call sits in the inner try, that exception
                                  // reaches the outer catch and ends the handling of the whole
                                  // reply.
                                  String catId=categoryJsonArray.getJSONObject(i).getString("categoryId");
                                  String catName=categoryJsonArray.getJSONObject(i).getString("categoryName");
                                  String catpriority=categoryJsonArray.getJSONObject(i).getString("categoryId");
                                  String ActionUrl=categoryJsonArray.getJSONObject(i).getString("ActionUrl");
                                  String Action=categoryJsonArray.getJSONObject(i).getString("Action");
                                  System.out.println("============================================CatID: "+catId+"   catName: "+catName+"  catpriority:"+catpriority);
                                  try {
                                      AppState.searchFilters.add(new SearchModelFilter(catName,catId,Action,ActionUrl,false));
                                  } catch (Exception e) {
                                      System.out.println("Error here::::::::::::::"+e.getMessage());
                                  }

                              }



                        }
                        // "news" is required; if it is missing, getJSONArray throws and the outer
                        // catch shows "Network Error" without saving userid or otp.
                        JSONArray newsJsonArray=respjsonObject.getJSONArray("news");

                        for (int i=0;i<newsJsonArray.length();i++)
                        {
                            // Entries that have an "adddisplay" key are skipped and never stored.
                            if (!newsJsonArray.getJSONObject(i).has("adddisplay"))
                            {
                                String comment_count=newsJsonArray.getJSONObject(i).getString("comment_count");
                                String discription=newsJsonArray.getJSONObject(i).getString("discription");

                                String news_location=newsJsonArray.getJSONObject(i).getString("news_location");
                                String flag_count=newsJsonArray.getJSONObject(i).getString("flag_count");
                                String image_url=newsJsonArray.getJSONObject(i).getString("image_url");
                                String share_count=newsJsonArray.getJSONObject(i).getString("share_count");
                                String newsid=newsJsonArray.getJSONObject(i).getString("newsid");
                                String datetime=newsJsonArray.getJSONObject(i).getString("datetime");
                                String audiourl=newsJsonArray.getJSONObject(i).getString("audiourl");
                                String video_url=newsJsonArray.getJSONObject(i).getString("video_url");
                                String dislikes_count=newsJsonArray.getJSONObject(i).getString("dislikes_count");
                                String detailed_news_url=newsJsonArray.getJSONObject(i).getString("detailed_news_url");
                                String headline=newsJsonArray.getJSONObject(i).getString("headline");
                                String views=newsJsonArray.getJSONObject(i).getString("views");
                                String likes=newsJsonArray.getJSONObject(i).getString("likes");
                                // Each item is written through NewsDbHelper.saveNews; newsid is
                                // the primary key of the news table created in
                                // requestFacebookProfile.
                                dbHelper.saveNews( comment_count,  discription,  news_location,  flag_count,  image_url,  share_count,  newsid,  datetime,  audiourl,  video_url,  dislikes_count,  detailed_news_url,  headline,  views,  likes);
                            }

                        }

                        // userid and otp are read only after all news is saved, so if either is
                        // missing the news rows stay stored but the user still gets "Network
                        // Error".
                        String userId=respjsonObject.getString("userid");
                        AppPreferences.getInstance(RegistrationActivity.this);
                        AppPreferences.editor.putString("userid",userId);
                        AppPreferences.editor.commit();
                        String otp=respjsonObject.getString("otp");
                        AppPreferences.getInstance(RegistrationActivity.this);
                        AppPreferences.editor.putString("otp",otp);
                        AppPreferences.editor.commit();
                        // The language is set to id "1", "hi" and "hindi" on every login,
                        // overwriting any earlier choice.
                        AppPreferences.editor.putString("languageid", "1");
                        AppPreferences.editor.commit();
                        AppPreferences.editor.putString("languagename","hi");
                        AppPreferences.editor.commit();
                        AppPreferences.editor.putString("languagefullname","hindi");
                        AppPreferences.editor.commit();
                        AppLaunchApi appLaunchApi=new AppLaunchApi();

                        // fetchAppLaunch reads back the values just committed, through the
                        // AppPreferences getters, and RegistrationCallback handles its reply. The
                        // dialog is not dismissed on this success path here.
                        appLaunchApi.fetchAppLaunch(AppPreferences.getInstance(RegistrationActivity.this).getUserId(),AppPreferences.getInstance(RegistrationActivity.this).getOtp(),AppPreferences.getInstance(RegistrationActivity.this).getLanguageId(),new RegistrationCallback(RegistrationActivity.this));

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while handling the reply dismisses the dialog and shows a
                        // short "Network Error" toast.
                        progressDialog.dismiss();
                        Toast.makeText(RegistrationActivity.this, "Network Error", Toast.LENGTH_SHORT).show();
                    }
                }
            });
           loginTask.execute();
        }

    }
}
