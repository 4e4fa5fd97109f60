/*
 * Shows one news item's image, headline and description, read from static fields of NewsAdapter
 * when the view is created, so those fields must be set before this fragment is shown. Picasso
 * loads the image asynchronously and shows the no_news drawable if loading fails.
 */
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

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

        RequestCreator obj=Picasso.get().load(NewsAdapter.imageUrl);
        obj.error(R.drawable.no_news);
        // The null callback means no code runs when the image finishes loading or fails.
        obj.into(header,null);

        // Html.fromHtml renders tags in the text, so markup appears as formatting rather than as
        // literal characters.
        headline.setText(Html.fromHtml(NewsAdapter.headline));
        discription.setText(Html.fromHtml(NewsAdapter.description));

        return view;
    }
}
