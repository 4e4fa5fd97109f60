/*
 * Receives Firebase Cloud Messaging events. On a new token, it fetches the current instance ID
 * token and saves it in two preference stores. On a message, it parses the "JSON" data entry,
 * saves the notification through NewsDbHelper and asks a live MainActivity to refresh its
 * notification count. It then shows a plain notification built here when there is no image URL;
 * otherwise it posts an ImageNotificationTask to the main thread. showNotification builds the
 * image variant with custom collapsed and expanded layouts.
 */
package com.news.vokal.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.news.vokal.MainActivity;
import com.news.vokal.R;

import app.db.NewsDbHelper;
import app.media.ImageNotificationTask;
import app.prefs.AppPreferences;
import app.state.AppState;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{

    public NewsDbHelper notifier;

    @Override
    public void onNewToken(String newToken) {

        // The newToken argument is not used; the saved token comes from this asynchronous task's
        // result, and on failure nothing is saved.
        Task<InstanceIdResult> instanceIdTask = FirebaseInstanceId.getInstance().getInstanceId();
        OnCompleteListener<InstanceIdResult> listener = task -> {
            if (!task.isSuccessful()) {

                return;
            }

            // Get new Instance ID token
            String token = task.getResult().getToken();
            AppPreferences.getInstance(MyFirebaseMessagingService.this);
            AppPreferences.editor.putString("fcmToken", token);
            AppPreferences.editor.commit();
            // The same token is also written under "FCM_TOKEN" to a separate private preferences
            // file, so both stores hold it after a successful fetch.
            SharedPreferences sharedPreferences = getSharedPreferences("com.example.vokalnew.SHAREDPREF",Context.MODE_PRIVATE);
            sharedPreferences.edit().putString("FCM_TOKEN", token).commit();
        };
        instanceIdTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        String json = remoteMessage.getData().get("JSON");
        String text = null;
        String type = null;
        String image_url = null;
        String action_url = null;

        try
        {
            // An absent or empty "JSON" entry skips parsing and saving, but the count refresh and
            // a plain notification with a null title and null action_url still follow.
            if (!TextUtils.isEmpty(json))
            {
                JSONObject mainObj = new JSONObject(json);
                // getString throws JSONException when a key is missing, which jumps to the catch
                // with the later fields still null. For example, if "type" is missing, action_url
                // and text are set but image_url stays null, so nothing is saved and the plain
                // notification is shown.
                action_url = mainObj.getString("action URL");
                text = mainObj.getString("text");
                type = mainObj.getString("type");
                image_url = mainObj.getString("image URL");

                // Database failures are caught here so they do not stop the count refresh or the
                // notification.
                try {
                    notifier = new NewsDbHelper(MyFirebaseMessagingService.this);
                    notifier.saveNotification(action_url,text,type,image_url);

                }catch (Exception e){
                    e.printStackTrace();

                }

            }

            if (AppState.mainActivity != null) {
                MainActivity mainActivity = AppState.mainActivity;
                // onMessageReceived runs off the main thread, so the activity's UI update is
                // posted to its UI thread.
                mainActivity.runOnUiThread(() -> mainActivity.updateNotificationCount());
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // An empty or null image URL picks the plain notification; any other value hands the work
        // to ImageNotificationTask on the main looper.
        if (TextUtils.isEmpty(image_url))
        {
            // nextInt(20) gives an id from 0 to 19, so only twenty distinct ids exist across
            // messages.
            int id = new Random().nextInt(20);
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("jsonActionUrl",action_url);
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
            // closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The notification id is the request code, so each notification shown keeps its own
            // PendingIntent; a repeated id replaces both the notification and its action_url.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The builder's channel id "Default" must match the channel created below on Android O
            // and later, or the notification is not shown there.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default");
            notificationBuilder.setSmallIcon(R.drawable.notification_icon);
            notificationBuilder.setContentTitle(text);
            notificationBuilder.setContentText("");
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

// Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("Default",
                        "Default channel",
                        NotificationManager.IMPORTANCE_DEFAULT);
                // Creating a channel whose id already exists does not add a second one, so
                // repeating this on every message leaves a single channel.
                notificationManager.createNotificationChannel(channel);
            }
            notificationManager.notify(id,notificationBuilder.build());
        }
        else
        {
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new ImageNotificationTask(this,image_url,text,action_url));
        }


    }

    /**
     * Builds and posts the image notification; context is the service, used for resources, system
     * services and the launch intent.
     */
    public static void showNotification(MyFirebaseMessagingService context, Bitmap bmp,String title,String action_url){


        int notificationId = new Random().nextInt(20);

        // The app name serves as the channel id for both the channel created below and the
        // builder, so the two always match.
        String NOTIFICATION_CHANNEL_ID = AppState.appName;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence name = "My Notification";
            String description = "My notification description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel =
                    new NotificationChannel(AppState.appName, name, importance);
            mChannel.setDescription(description);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(mChannel);

        }

        // The collapsed view shows only the title; the expanded view below adds the bitmap.
        RemoteViews notificationLayout =
                new RemoteViews(context.getPackageName(), R.layout.notification_custom_normal);
        notificationLayout.setTextViewText(R.id.text_notification_title, title);

        RemoteViews notificationLayoutExpanded =
                new RemoteViews(context.getPackageName(), R.layout.notification_custom_expanded);
        notificationLayoutExpanded.setTextViewText(R.id.text_notification_title, title);

// Expanded
        notificationLayoutExpanded.setImageViewBitmap(R.id.image_notification, bmp);


        Intent contentIntent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, clearing any activities
        // already in it.
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        contentIntent.putExtra("jsonActionUrl",action_url);

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once. The notification id is the
        // request code, so each notification shown keeps its own; a repeated id replaces both.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, contentIntent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder1 =
                new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        notificationBuilder1.setSmallIcon(R.drawable.notification_icon);
        notificationBuilder1.setPriority(Notification.PRIORITY_DEFAULT);
        notificationBuilder1.setAutoCancel(true);
        notificationBuilder1.setContentIntent(pendingIntent);
        // DecoratedCustomViewStyle wraps the custom layouts in the system's standard header and
        // actions.
        notificationBuilder1.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        notificationBuilder1.setCustomContentView(notificationLayout);
        notificationBuilder1.setCustomBigContentView(notificationLayoutExpanded);


        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Notification notification1 = notificationBuilder1.build();

        // If the built notification's extras ask for the side channel, the compat manager
        // delivers it that way. Otherwise it is posted directly.
        notificationManager.notify(notificationId, notification1);


    }
}
