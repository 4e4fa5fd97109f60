/*
 * Shows notifications as cards: the text is rendered as an HTML title and the date as the message,
 * and Picasso loads the image with the app icon as fallback. A tap opens WebViewActivity when the
 * notification carries an action URL. The list given to the constructor is kept by reference, so
 * the caller changes it and notifies the adapter.
 */
package app.news.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.news.vokal.R;
import com.news.vokal.WebViewActivity;
import com.news.vokal.model.Notificationmodel;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * A raw RecyclerView.Adapter, so onBindViewHolder casts to NotificationViewHolder; each row uses
 * that one holder type, because getItemViewType is not overridden.
 */
public class NotificationAdapter extends RecyclerView.Adapter {

    public List<Notificationmodel> notifications;
    public Context context;

    public NotificationAdapter(List<Notificationmodel> notifications,Context context) {
        this.notifications = notifications;
this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_notification,parent, false);
        NotificationViewHolder cvh = new NotificationViewHolder(v);
        return cvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) vh;
        Notificationmodel notification = notifications.get(position);
        // Logs the raw notification text at info level on each bind.
        Log.i("TimeDiffrence",notification.getText());
        // Html.fromHtml turns markup in the text into styled spans.
        holder.tvTitle.setText(Html.fromHtml(notification.getText()));
        holder.tvMessage.setText(notification.getDate());
        // An empty URL skips loading and shows app_icon, which is also the placeholder.
        if (!TextUtils.isEmpty(notification.getImage_url())) {
            RequestCreator requestCreator = Picasso.get().load(notification.getImage_url());
            requestCreator.error(R.mipmap.app_icon);
            requestCreator.placeholder(R.mipmap.app_icon);
            requestCreator.into(holder.ivNotification, null);
        } else {
            // Cancelling first stops a load still pending for the row's previous notification from
            // finishing later and covering the icon.
            Picasso.get().cancelRequest(holder.ivNotification);
            holder.ivNotification.setImageResource(R.mipmap.app_icon);
        }

        // A click listener is attached only when the action URL is non-empty. It opens
        // WebViewActivity with the URL under "key_url", taken from the notification captured at
        // bind. Without one, a recycled row drops the listener of the notification it showed.
        if (!TextUtils.isEmpty(notification.getAction_url())) {
            holder.cardView.setOnClickListener(view -> {
                String url = notification.getAction_url();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("key_url", url);
                context.startActivity(intent);
            });
        } else {
            holder.cardView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Inner, non-static class; it looks up the four views once per holder so that binds reuse
     * them.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle, tvMessage;
        public ImageView ivNotification;
        public CardView cardView;
        public NotificationViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvtitle);
            tvMessage = (TextView) itemView.findViewById(R.id.tvmessage);
            ivNotification = (ImageView) itemView.findViewById(R.id.ivnotification);
            cardView=(CardView) itemView.findViewById(R.id.card_view1);
        }
    }

}
