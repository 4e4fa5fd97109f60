/*
 * Static share helpers: one shared progress dialog, a relative "time ago" label, saving a bitmap
 * behind a shareable URI, and recursive file deletion. The dialogs and the ShareHelper instance
 * are static and shared by every caller. createProgressDialog must run before showProgressDialog
 * has any effect.
 */
package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import app.network.ResponseCallback;

import androidx.appcompat.app.AlertDialog;

import com.news.vokal.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ShareHelper {

    public static ShareHelper instance;
    public static Dialog progressDialog, confirmDialog;

    public static void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public static void showProgressDialog(Activity activity) {
        // A finishing or missing activity skips the show, since a dialog cannot be shown over it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Without an earlier createProgressDialog call, this does nothing.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public static void createProgressDialog(Context context) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setView(R.layout.progress_dialog);
        progressDialog = alert.create();
    }

    public static String timeAgo(Context context, String time) {
        long minute, hours, date;
        String timeText = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("IST"));
        try {
            Date convertedDate = format.parse(time);

            long current = System.currentTimeMillis() - convertedDate.getTime();

            // Only the largest nonzero unit is shown. A difference of 1 day 3 hours gives "1" with
            // the days text, 3 h 25 min gives "3" with the hours text, and 25 min gives "25" with
            // the minutes text, down to "0".
            minute = ((current / (60 * 1000)) % 60);
            hours = ((current / (60 * 60 * 1000)) % 24);
            date = ((current / (24 * 60 * 60 * 1000)));

            if (date > 0) {
                timeText = String.valueOf(date) +
                        "  " + context.getString(R.string.title_dayago);
            } else if (hours > 0) {
                timeText = String.valueOf(hours) + "  " + context.getString(R.string.title_hoursago);
            } else {
                timeText = String.valueOf(minute) + "  " + context.getString(R.string.title_minuteago);
            }

        } catch (Exception e) {
            // An unparseable time leaves timeText empty, so the caller gets an empty string.
            e.printStackTrace();
        }
        return timeText;
    }

    public Uri saveBitmap(Context context, Bitmap bitmap) {
        Uri uri = null;
        try {

            // The millisecond timestamp in the name keeps each saved image separate, in
            // app-specific external storage.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");

            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();

            // From Android N, plain file URIs cannot be handed to other apps, so a FileProvider
            // URI is built instead. Its authority, the package name plus ".provider", must match a
            // provider declared by the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (IOException e) {
            // On an I/O error, the method returns null instead of a URI.
            e.printStackTrace();
        }

        return uri;
    }

    public static void onDismissClick(final ResponseCallback callback, View view) {
        // The callback receives an empty string before the confirmation dialog is closed.
        callback.onSuccess("");
        confirmDialog.dismiss();
    }

    public static ShareHelper getInstance() {
        if (instance == null)
            instance = new ShareHelper();
        return instance;
    }

    /**
     * Deletes depth-first and stops at the first entry that fails, returning false. A null or
     * nonexistent path also returns false, so true means the whole tree under the path was
     * removed.
     */
    public final boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return false;
        } else if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }
}
