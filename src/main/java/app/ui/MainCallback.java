/*
 * Ends a network request for the main screen: both outcomes close the shared progress dialog, and
 * only success goes on to add a new HomeFragment to MainActivity.
 */
package app.ui;

import com.news.vokal.MainActivity;

import app.more.HomeFragment;
import app.network.TypedCallback;
import app.share.ShareHelper;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class MainCallback implements TypedCallback<String> {

    public final MainActivity mainActivity;

    @Override
    public void onError(int errorCode) {
        ShareHelper.dismissProgressDialog();
    }

    @Override
    public void onSuccess(String result) {
        ShareHelper.dismissProgressDialog();
        mainActivity.addFragment(new HomeFragment());
    }
}
