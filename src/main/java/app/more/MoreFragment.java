/*
 * Shows the "more" screen: it inflates a grid, a progress bar and an error text, shows the
 * progress bar, then starts a request with the stored user id, otp and language id. The response
 * goes through MoreNewsParser to an AreaListCallback that holds this fragment. The view fields are
 * public, so that callback can reach them.
 */
package app.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.network.AppLaunchApi;
import app.network.GenericApiTask;
import app.network.MoreNewsParser;
import app.prefs.AppPreferences;

import com.news.vokal.R;

import java.util.HashMap;
import java.util.Map;

public class MoreFragment extends Fragment {

    public GridView gridView;
    public ProgressBar progressBar;
    public TextView errorMessage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment, container, false);
        gridView=(GridView) view.findViewById(R.id.gv_more);
        progressBar=(ProgressBar)view.findViewById(R.id.progress_bar);
        errorMessage=(TextView)view.findViewById(R.id.tv_errorMessage);

        progressBar.setVisibility(View.VISIBLE);

        AppLaunchApi appLaunchApi=new AppLaunchApi();
        // Each value falls back to an empty string when it was never stored, so the request is
        // still sent, just with empty values.
        String user_id = AppPreferences.getInstance(getActivity()).getUserId();
        String otp = AppPreferences.getInstance(getActivity()).getOtp();
        String langID = AppPreferences.getInstance(getActivity()).getLanguageId();

        HashMap<String,String> params = new HashMap<>();
        params.put("userid",user_id);
        params.put("otp",otp);
        params.put("langID",langID);


        AreaListCallback areaListCallback=new AreaListCallback(this);

        // The request starts before the view is returned; its result is handled by the parser and
        // the callback, not by this method.
        GenericApiTask apiTask = new GenericApiTask("https://news.example/app/getMore", params, true, new MoreNewsParser(appLaunchApi, areaListCallback));
        apiTask.execute();
        return view;
    }
}
