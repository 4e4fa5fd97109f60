/*
 * Handles the area list request for a MoreFragment. On success it hides the progress bar, shows
 * the grid and installs an AreaAdapter over the result list. On error it replaces the progress bar
 * with a fixed "Network Error" message.
 */
package app.more;

import android.view.View;

import app.network.TypedCallback;

import java.util.ArrayList;

public class AreaListCallback implements TypedCallback {
    public final MoreFragment fragment;

    @Override
    public void onSuccess(Object result) {
        // The cast is unchecked, so a result that is not an ArrayList throws ClassCastException
        // before any view changes.
        ArrayList areaData = (ArrayList) result;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.gridView.setVisibility(View.VISIBLE);
        AreaAdapter dataAdapter = new AreaAdapter(this.fragment, fragment.getActivity(), areaData);
        fragment.gridView.setAdapter(dataAdapter);
    }

    @Override
    public void onError(int Serror) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.errorMessage.setVisibility(View.VISIBLE);
        fragment.errorMessage.setText("Network Error");
    }

    public AreaListCallback(MoreFragment moreFragment) {
        fragment = moreFragment;
    }
}
