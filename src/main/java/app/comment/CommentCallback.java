/*
 * Reacts to the result of the comment request. On success it shows a toast and closes the owning
 * dialog; on failure it only logs the response code, so the dialog and its text stay open.
 */
package app.comment;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import app.network.ResponseCallback;

public class CommentCallback implements ResponseCallback {
    public final CommentDialogFragment fragment;

    public CommentCallback(CommentDialogFragment fragmentNavigationDrawerCallbacks) {
        this.fragment = fragmentNavigationDrawerCallbacks;
    }

    @Override
    public void onSuccess(String response) {
        Toast.makeText(fragment.requireContext(),
                "Comment sumitted successfully.", Toast.LENGTH_SHORT).show();
        // Handler() binds to the calling thread's looper, so this must run on a looper thread. The
        // 500 ms delay lets the toast appear before the dialog goes.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                fragment.dismiss();
            }
        }, 500);
    }

    @Override
    public void onError(int responseCode) {
        Log.e("Error Intro:", "=>" + responseCode);
    }
}
