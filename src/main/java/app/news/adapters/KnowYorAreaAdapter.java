/*
 * Shows KnowYorArea entries in a RecyclerView as cards, each with a name, an area and a round
 * image loaded by Picasso, and keeps at most one entry selected. A tap on a card sets the selected
 * flag on that entry, clears it on every other entry in the shared areas list, then asks for a
 * full rebind. onBindViewHolder then reads each entry's flag and tints the selected card grey and
 * the rest white. The flag lives on the model objects, so the selection survives row recycling.
 */
package app.news.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.news.vokal.R;
import com.news.vokal.model.KnowYorArea;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class KnowYorAreaAdapter extends RecyclerView.Adapter<KnowYorAreaAdapter.AreaViewHolder> {

    public List<KnowYorArea> areas;


    public class AreaViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, areaView;
        public CircularImageView imageView;
        public CardView cardView;

        public AreaViewHolder(final View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.kyapeoplename);
            areaView = itemView.findViewById(R.id.kyapeoplearea);
            imageView = itemView.findViewById(R.id.kyaimage);
            cardView = itemView.findViewById(R.id.card_view1);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // During layout the adapter position can be NO_POSITION (-1); then no index
                    // matches and every entry is cleared.
                    int position = getAdapterPosition();
                    for (int i = 0; i < areas.size(); i++) {
                        if (i == position) {
                            areas.get(i).setIsselect(true);

                        } else {
                            areas.get(i).setIsselect(false);
                        }

                    }
                    // A full refresh redraws both the new and the old selection; for example,
                    // tapping row 2 while row 0 is selected changes the tint of rows 0 and 2.
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Constructor.
     *
     * @param areas the list of areas
     */
    public KnowYorAreaAdapter(final List<KnowYorArea> areas, final Context context) {
        this.areas = areas;
    }

    @Override
    public KnowYorAreaAdapter.AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated against the parent but not attached, which RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kyarecyclepeople, parent, false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KnowYorAreaAdapter.AreaViewHolder holder, int position) {
        KnowYorArea area = areas.get(position);
        holder.nameView.setText(area.getName());
        holder.areaView.setText(area.getArea());
        // If the image URL fails to load, the account-circle drawable is shown instead; the null
        // callback means no load result is reported back.
        RequestCreator creator = Picasso.get().load(area.getImage_url());
        creator.error(R.drawable.ic_account_circle_24px);
        creator.into(holder.imageView, null);

        // The colour is set on both branches, so a recycled card that was grey turns white again
        // when its new entry is not selected.
        boolean issslect = areas.get(position).isIsselect();
        String cardViewBgColor = issslect ? "#7B8584" : "#ffffff";
        holder.cardView.setCardBackgroundColor(Color.parseColor(cardViewBgColor));
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }


}
