/*
 * Shows the know-your-area screen: onCreateView inflates its layout and keeps the root view and
 * the people RecyclerView in fields, with no layout manager or adapter attached here.
 */
package app.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.news.vokal.R;
import com.news.vokal.model.KYAFinalPeople;

import java.util.ArrayList;

public class KnowYourAreaFragment extends Fragment {
    public RecyclerView peopleRecycler;
    public View rootView;
    ArrayList<KYAFinalPeople> peopleArrayList = new ArrayList<>();
    KYAFinalPeople kYAFinalPeople = new KYAFinalPeople();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.knowyourarea, container, false);
        // The generic findViewById needs no cast. The recycler is only looked up here, so it shows
        // no rows until an adapter is set elsewhere.
        peopleRecycler = rootView.findViewById(R.id.kyarecyclePeople);


        return rootView;
    }
}
