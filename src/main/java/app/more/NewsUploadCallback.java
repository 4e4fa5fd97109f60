/*
 * Second step of a news upload. Once the multipart file upload succeeds, it posts the file's URL
 * together with the user's id, otp, city, language, location and the fragment's headline, and
 * passes that result to UploadSuccessCallback. On failure it closes the shared progress dialog and
 * shows a toast.
 */
package app.more;

import android.widget.Toast;

import app.network.ResponseCallback;
import app.network.GenericApiTask;
import app.share.ShareHelper;
import app.prefs.AppPreferences;
import sdk.core.ContextProvider;

import java.util.HashMap;

public class NewsUploadCallback implements ResponseCallback {
    public final NewsRecordFragment fragment;

    public NewsUploadCallback(NewsRecordFragment fragmentADRegisterFormC) {
        this.fragment = fragmentADRegisterFormC;
    }
    @Override
    public void onSuccess(String responseUrl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", AppPreferences.getInstance(fragment.getContext()).getUserId());
        map.put("otp", AppPreferences.getInstance(fragment.getContext()).getOtp());
        map.put("fileUrl", responseUrl);
        // Make sure the preferences instance exists before reading its shared field
        AppPreferences.getInstance(fragment.getContext());
        // An empty string is sent when no city id has been stored.
        map.put("cityId", AppPreferences.preferences.getString("cityid", ""));
        map.put("type", "NEWS");
        map.put("languageid", AppPreferences.getInstance(fragment.getContext()).getLanguageId());
        map.put("lat", AppPreferences.getInstance(fragment.getContext()).getString("LatitudeValue", ""));
        map.put("long", AppPreferences.getInstance(fragment.getContext()).getString("LongitudeValue", ""));
        try {
            // Wrapped in a try so a missing view or text does not stop the request; the headlines
            // entry is then simply absent.
            map.put("headlines", fragment.headlineInput.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new GenericApiTask("https://bulletin.example/bulletin/UploadedData", map, true,
                new UploadSuccessCallback(fragment)).execute();
    }

    @Override
    public void onError(int responseCode) {
        ShareHelper.dismissProgressDialog();
        // Uses the application context so the toast does not depend on the fragment still being
        // attached when the request fails.
        Toast.makeText(ContextProvider.getApplicationContext(), "Failed", Toast.LENGTH_SHORT).show();
    }
}
