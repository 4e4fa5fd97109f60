/*
 * Lists MLAs for the user's saved state and city in a two-column grid. onCreate builds a
 * LoadingDialog with a transparent window. When online, onCreateView shows that dialog and posts
 * stateid, cityid, an empty GramSabha and the user id to getMLA. MlaResponseCallback then
 * dismisses the dialog through dismissProgress and fills mlaList and the adapter. Offline, no
 * request is sent and the grid stays empty. The submit button swaps in KnowYourAreaFragment on the
 * back stack.
 */
package app.more;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.news.vokal.R;
import com.news.vokal.model.KnowYorArea;

import app.loading.ConnectivityHelper;
import app.loading.LoadingDialog;
import app.network.GenericApiTask;
import app.news.adapters.KnowYorAreaAdapter;
import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class MlaFragment extends Fragment {
    public RecyclerView mlaRecycler;
    public KnowYorAreaAdapter mlaAdapter;
    public LoadingDialog progressDialog;
    public ArrayList<KnowYorArea> mlaList = new ArrayList<>();
    public Button submitButton;

    /**
     * This is static and takes the fragment, so the response callback can close the dialog. The
     * isShowing check makes repeated calls harmless, such as one on success followed by one in its
     * catch.
     */
    public static void dismissProgress(MlaFragment fragment) {
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created once per fragment instance, in onCreate. So it already exists
        // before onCreateView can show it, and before the callback can dismiss it.
        progressDialog = new LoadingDialog(getActivity());
        progressDialog.getWindow().setBackgroundDrawable
                (new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.update_mp_mla, container, false);
        mlaRecycler = (RecyclerView) rootView.findViewById(R.id.RecyleviwMpMla);
        submitButton = (Button) rootView.findViewById(R.id.btsubmit);


        GridLayoutManager mlaLayoutManager = new GridLayoutManager(getActivity(), 2);
        mlaRecycler.setLayoutManager(mlaLayoutManager);


        // When offline, no dialog is shown and no request is sent, and nothing tells the user why
        // the grid is empty.
        if (ConnectivityHelper.getInstance().isConnected(getActivity())) {
            // The guard avoids calling show again on a dialog that is already visible.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            HashMap<String, String> keyValue = new HashMap<>();
            AppPreferences.getInstance(getActivity());
            // A missing stateid or cityid preference is sent as an empty string.
            keyValue.put("stateid", AppPreferences.preferences.getString("stateid", ""));
            AppPreferences.getInstance(getActivity());
            keyValue.put("cityid", AppPreferences.preferences.getString("cityid", ""));
            keyValue.put("GramSabha", "");
            keyValue.put("userid", AppPreferences.getInstance(getActivity()).getUserId());
            Log.e("parameters", "" + keyValue);

            GenericApiTask mlaTask = new GenericApiTask("https://area.example/api/getMLA", keyValue, true, new MlaResponseCallback(this));
            mlaTask.execute();
        }

        submitButton.setOnClickListener(view -> {
            Fragment kyaFragment = new KnowYourAreaFragment();
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, kyaFragment);
            // Back returns to this fragment. Its view is then recreated and getMLA is requested
            // again, and the callback clears mlaList before refilling it.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        });

        return rootView;
    }
}
