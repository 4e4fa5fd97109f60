/*
 * Builds grid cells, each showing one MoreNews image that Picasso loads from the item's image URL,
 * with the no_news drawable shown if the load fails. Tapping an image opens the item's action URL
 * in WebViewActivity, started through the fragment held by AreaAdapter. The click handler casts
 * this adapter to AreaAdapter, so any concrete subclass that is not an AreaAdapter fails that cast
 * on the first tap.
 */
package app.news.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.news.vokal.R;
import com.news.vokal.WebViewActivity;
import com.news.vokal.model.MoreNews;

import app.more.AreaAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public abstract class MoreNewsAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public ArrayList<MoreNews> items;

    /**
     * Constructor.
     * @param context context
     * @param items list of items
     */
    public MoreNewsAdapter(final Context context,
            final ArrayList<MoreNews> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0 for every position, so callers cannot look
        // items up through the adapter; getView reads the items list directly instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // Each call inflates a new cell and ignores convertView.
        View view = inflater.inflate(R.layout.grid_view_item, null);

        ImageView imageView = view.findViewById(R.id.icon);
        // The item is final so that the click listener below keeps the entry for this position.
        final MoreNews item = items.get(i);


        RequestCreator creator = Picasso.get().load(item.getImageUrl());
        creator.error(R.drawable.no_news);
        creator.into(imageView, null);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // opens the item's link in the web view
                AreaAdapter adapter = (AreaAdapter) MoreNewsAdapter.this;
                Intent intent = new Intent(adapter.fragment.getContext(), WebViewActivity.class);
                // The link is passed under the key_url extra, with the fragment's context as the
                // source of the intent.
                intent.putExtra("key_url", item.getActionUrl());
                adapter.fragment.startActivity(intent);
            }
        });

        return view;
    }
}
