/*
 * Final step of a news upload. On success it closes the progress dialog and shows a confirmation
 * dialog; its button hands control to ShareHelper.onDismissClick along with a callback that opens
 * HomeFragment in MainActivity. On error it closes the progress dialog and shows a short toast.
 */
package app.more;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.news.vokal.MainActivity;
import com.news.vokal.R;

import app.network.ResponseCallback;
import app.share.ShareHelper;
import sdk.core.ContextProvider;

import java.util.Objects;

public class UploadSuccessCallback implements ResponseCallback {
    public final NewsRecordFragment fragment;

    public UploadSuccessCallback(NewsRecordFragment fragmentRegisterFormC) {
        this.fragment = fragmentRegisterFormC;
    }
    @Override
    public void onSuccess(String response) {
        ShareHelper.dismissProgressDialog();
        Activity activity = fragment.getActivity();
        // The fragment may be detached by the time the response arrives; in that case nothing is
        // shown.
        if (activity == null) {
            return;
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onError(int errorCode) {

            }

            // Opens HomeFragment. requireNonNull throws if the fragment has lost its activity by
            // then, and the cast requires the host to be MainActivity.
            @Override
            public void onSuccess(String response) {
                ((MainActivity) Objects.requireNonNull(fragment.getActivity())).addFragment(new HomeFragment());
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        @SuppressLint({"InflateParams", "LocalSuppress"}) View layout = activity.getLayoutInflater().inflate(R.layout.message_dialog, null);
        builder.setView(layout);
        TextView message = layout.findViewById(R.id.tv_message);
        Button button = layout.findViewById(R.id.bt_submit);
        message.setText("News uploaded successfully.");
        button.setOnClickListener(view -> ShareHelper.onDismissClick(callback, view));
        // Stored in the static ShareHelper.confirmDialog, where ShareHelper code can reach the
        // dialog after this method returns.
        ShareHelper.confirmDialog = builder.create();
        ShareHelper.confirmDialog.show();
    }

    @Override
    public void onError(int errorCode) {
        System.out.println("ERROR" + errorCode);
        ShareHelper.dismissProgressDialog();
        Toast.makeText(ContextProvider.getApplicationContext(), "Failed", Toast.LENGTH_SHORT).show();
    }

}
