package app.more;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.news.vokal.R;

import app.news.adapters.NewsAdapter;

import d.l.a.u;
import d.l.a.y;

public class SmartNewsFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_smart, container, false);
        TextView discription = (TextView) view.findViewById(R.id.morediscription);

        TextView headline = (TextView) view.findViewById(R.id.moreheadline);
        ImageView header = (ImageView) view.findViewById(R.id.moreimage);

        y obj=u.a().a(NewsAdapter.imageUrl);
        obj.a(R.drawable.no_news);
        obj.a(header,null);

        headline.setText(Html.fromHtml(NewsAdapter.headline));
        discription.setText(Html.fromHtml(NewsAdapter.description));

        return view;
    }
}
