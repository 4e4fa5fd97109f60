package app.more;

import android.widget.Toast;

import com.news.vokal.model.KnowYorArea;

import app.network.ResponseCallback;
import app.news.adapters.KnowYorAreaAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the getMLA response for an MlaFragment. The progress dialog is dismissed first, then
 * the entries of the "MLA" array replace those in mlaList and a new adapter is installed. An empty
 * array shows a toast instead.
 */
public class MlaResponseCallback implements ResponseCallback {
    public final MlaFragment fragment;

    public MlaResponseCallback(MlaFragment mlaFragment) {
        fragment = mlaFragment;
    }

    @Override
    public void onSuccess(String response) {
        MlaFragment.dismissProgress(fragment);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray mlaArray = new JSONArray();
            mlaArray = jsonObject.getJSONArray("MLA");
            if (mlaArray.length() > 0) {
                // the list outlives the view, so a request sent again when it is recreated
                // replaces the entries instead of adding them twice
                fragment.mlaList.clear();
                for (int i = 0; i < mlaArray.length(); i++) {
                    // A missing key throws into the catch below, which leaves the entries read so
                    // far in mlaList with no adapter set.
                    fragment.mlaList.add(new KnowYorArea(mlaArray.getJSONObject(i).getString("mla_name"),
                            "", mlaArray.getJSONObject(i).getString("mla_constituency"),
                            mlaArray.getJSONObject(i).getString("mla_profilepic"),
                            false));
                }
                fragment.mlaAdapter = new KnowYorAreaAdapter(fragment.mlaList, fragment.getActivity());
                fragment.mlaRecycler.setAdapter(fragment.mlaAdapter);
            } else {
                Toast.makeText(fragment.getActivity(),
                        "NO MLA Found",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            MlaFragment.dismissProgress(fragment);
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int errorCode) {
        MlaFragment.dismissProgress(fragment);
        System.out.println("ERROR" + errorCode);
    }
}
