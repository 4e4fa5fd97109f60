/*
 * Shows a full-width dialog where the user types a comment on one news item and sends it. onCreate
 * reads the item's id from the fragment arguments. The submit listener reads the text and puts it,
 * with the stored user id and otp, into the request URL's query string. It then runs the request
 * with a CommentCallback, which dismisses this dialog on success.
 */
package app.comment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.news.vokal.R;

import app.network.GenericApiTask;
import app.prefs.AppPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class CommentDialogFragment extends DialogFragment {

    public EditText commentBox;
    /**
     * This is null when the fragment has no arguments or no "newsId" key; String.format then
     * writes the text "null" into the URL.
     */
    public String newsId;

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            try {
                // MATCH_PARENT width replaces the default dialog width, and the transparent
                // background lets the inflated layout's own shape show. Any exception here, such
                // as a missing window, is swallowed and the dialog keeps its defaults.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT , WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            newsId = args.getString("newsId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_post_comment, container, false);

        commentBox = view.findViewById(R.id.edt_comment_box);
        Button sumbitButton = view.findViewById(R.id.btn_comment_sumbit);
        if (sumbitButton != null) {
            sumbitButton.setOnClickListener(view1 -> {

                String comment = commentBox.getText().toString();

                // TextUtils.isEmpty rejects only a zero-length string, so a comment made only of
                // spaces is still sent.
                if (TextUtils.isEmpty(comment)) {
                    Toast.makeText(requireContext(), "Nothing to comment", Toast.LENGTH_SHORT).show();
                } else {
                    HashMap<String, String> params = new HashMap<>();

                    String userId = AppPreferences.getInstance(getContext()).getUserId();
                    String otp = AppPreferences.getInstance(getContext()).getOtp();

                    // The comment goes into the query string, so it must be encoded
                    String encodedComment;
                    try {
                        // For example, "good news!" becomes "good+news%21". UTF-8 is a charset
                        // every Java runtime must support, so the raw-text fallback is not
                        // expected to run.
                        encodedComment = URLEncoder.encode(comment, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        encodedComment = comment;
                    }

                    String url = String.format("https://bulletin.example/bulletin/Comment?userid=%s&otp=%s&newsid=%s&text=%s",
                            userId, otp, newsId, encodedComment);

                    // The params map stays empty because every value already travels in the URL.
                    new GenericApiTask(url, params, false, new CommentCallback(this)).execute();
                }
            });

        }
        return view;
    }

}
