/*
 * Shows an intro screen built from a NewsIntroInfo passed in the fragment arguments: a header
 * title and logo, then a vertical list where each content entry shows its text with a correct or
 * incorrect icon. onCreate reads the object, and onCreateView fills the header and attaches
 * IntroAdapter. The adapter reads the same introInfo field for its row count and row contents, so
 * the arguments must be set before the fragment is created.
 */
package app.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.news.vokal.R;
import com.news.vokal.model.IntroContent;
import com.news.vokal.model.NewsIntroInfo;

import com.squareup.picasso.Picasso;

public class IntroFragment extends Fragment {

    public NewsIntroInfo introInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one used when the arguments are built. With no bundle,
            // introInfo stays null, and both onCreateView and the adapter read from it.
            introInfo = (NewsIntroInfo) bundle.getSerializable("introContent");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.intro_custom_layout, container, false);
        TextView headerTV = view.findViewById(R.id.text_header);
        headerTV.setText(introInfo.getHeaderTitle());

        ImageView headerIMG = view.findViewById(R.id.image_header);
        // Picasso loads the logo asynchronously; with a null callback, neither success nor failure
        // is reported back.
        Picasso.get().load(introInfo.getHeaderLogo()).into(headerIMG, null);

        RecyclerView introRV = view.findViewById(R.id.recyleviw_intro_item);
        // vertical orientation, not reversed
        introRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        introRV.setAdapter(new IntroAdapter());
        return view;
    }

    public class IntroAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            // One row per content entry, read from introInfo on each call.
            return introInfo.getContent().size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_intro_content, parent, false);
            return new IntroViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final IntroViewHolder viewHolder = (IntroViewHolder) holder;
            // Each element is cast on use, so every entry in the content list must be an
            // IntroContent.
            IntroContent content = (IntroContent) introInfo.getContent().get(position);
            // Both branches set the image, so a recycled holder never keeps the icon of the row it
            // showed before.
            if (content.getStatus()) {
                viewHolder.imageView.setImageResource(R.drawable.ic_intro_correct);
            } else {
                viewHolder.imageView.setImageResource(R.drawable.ic_intro_incorrect);
            }

            viewHolder.textView.setText(content.getText());

        }

        public class IntroViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;
            public ImageView imageView;

            public IntroViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text_intro_item);
                imageView = itemView.findViewById(R.id.image_intro_item);
            }
        }

    }
}
