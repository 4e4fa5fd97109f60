/*
 * Feeds a RecyclerView with a mix of banner ads, infographic cards, ordinary and video news cards
 * and a loading row; getItemViewType maps each list entry to a code from 101 to 105, and
 * onCreateViewHolder and onBindViewHolder switch on that code. Binding fills text and counts from
 * the News model, loads images with Picasso and wires the taps. Like, dislike, share, play and
 * card open report an action code through postNewsAction; comment opens CommentDialogFragment
 * through fragmentManager; flag opens a report picker built from AppState.reportList. Counts
 * raised by a tap change only the view, except the flag count, which changes the model. State
 * shared across calls includes the static fields read by ReadMoreActivity, the reportId field
 * linking the dialog's pick to its submit, and AppState values.
 */
package app.news.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.news.vokal.R;
import com.news.vokal.ReadMoreActivity;
import com.news.vokal.model.News;
import com.qualafen.video_sdk.ui.VideoPlayerActivity;

import app.ads.AdManager;
import app.ads.BannerAdListener;
import app.comment.CommentDialogFragment;
import app.loading.ConnectivityHelper;
import app.network.GenericApiTask;
import app.network.ResponseCallback;
import app.prefs.AppPreferences;
import app.share.ShareHelper;
import app.share.ShareImageTarget;
import app.state.AppState;

import d.d.a.j_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public androidx.fragment.app.FragmentManager fragmentManager;
    public List<News> newsList;
    public Context context;
    public boolean isHistory;
    /**
     * Report reason id picked in showReportDialog and sent on submit; it starts empty and keeps
     * the last pick across dialogs, since nothing resets it.
     */
    public String reportId="";
    /**
     * Starts with an empty list; callers fill newsList directly and notify, and must assign
     * fragmentManager before any comment tap, since the constructor leaves it null.
     */
    public NewsAdapter(Context context, boolean isHistory) {
        this.context = context;
        this.isHistory = isHistory;
        newsList = new ArrayList<>();
    }


    // Drops the trailing loading placeholder
    public void removeLoadingItem() {
        // It removes the last entry without checking that it is the null placeholder, so call it
        // only while that placeholder is last; on an empty list it only notifies.
        if (newsList.size() > 0) {
            newsList.remove(newsList.size() - 1);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 101:
                View view_ad = inflater.inflate(R.layout.ads_card, parent, false);
                viewHolder = new AdViewHolder(view_ad);
                break;
            case 103:
                View v = inflater.inflate(R.layout.info_card, parent, false);
                viewHolder = new InfoCardViewHolder(v);
                break;
            case 105:
                View view_loading = inflater.inflate(R.layout.item_loading, parent, false);
                viewHolder = new LoadingViewHolder(view_loading);
                break;
            case 102:
            case 104:
                // Codes 102 and 104 pick the layout from isHistory: news_card when true,
                // news_card_history when false; any code outside 101 to 105 falls to default and
                // gets news_card.
                View view = inflater.inflate(isHistory ? R.layout.news_card : R.layout.news_card_history, parent, false);
                viewHolder = new NewsViewHolder(view);
                break;
            default:
                View view_news = inflater.inflate(R.layout.news_card, parent, false);
                viewHolder = new NewsViewHolder(view_news);
                break;


        }
        return viewHolder;
    }

    // Data handed over to ReadMoreActivity
    public static String imageUrl, description, newsId, headline, detailedUrl;
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        switch(vh.getItemViewType()) {
            case 101:
                AdViewHolder vh1 = (AdViewHolder) vh;
                AdManager adManager = AdManager.getInstance(context);
                AdView adView = vh1.adView;
                // The banner starts hidden on each bind; the listener receives the view, and
                // nothing in this method makes it visible again.
                adView.setVisibility(View.GONE);
                // AdManager comes from getInstance and its context is assigned on every ad bind,
                // so it holds the context of the latest adapter to bind an ad.
                adManager.context = context;
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdListener(new BannerAdListener(adManager, adView));
                adView.loadAd(adRequest);
                break;
            case 103:
                final InfoCardViewHolder vh3 = (InfoCardViewHolder) vh;
                News cardModel = newsList.get(position);
                // Counts arrive as strings and are shown as they are; the click handlers below
                // parse them with Integer.parseInt, which throws on anything but a plain integer,
                // such as an empty string.
                vh3.tvComment.setText(cardModel.getComment_count());
                vh3.tvShare.setText(cardModel.getShare_count());
                vh3.tvFlag.setText(cardModel.getFlag_count());


                if (!TextUtils.isEmpty(cardModel.getImage_url())) {
                    RequestCreator requestCreator = Picasso.get().load(cardModel.getImage_url());
                    requestCreator.error(R.drawable.no_news);
                    requestCreator.into(vh3.ivNewsImage, null);
                    vh3.cardView.setEnabled(true);
                }

                if (!TextUtils.isEmpty(cardModel.getHeadline())) {
                    vh3.tvHeadline.setText(Html.fromHtml(cardModel.getHeadline().trim()));
                    vh3.tvHeadline.setVisibility(View.VISIBLE);
                } else
                    vh3.tvHeadline.setVisibility(View.GONE);


                // A "dark" image type makes the headline white and any other non-empty value makes
                // it black; with no type, the recycled holder's colour stays.
                if (!TextUtils.isEmpty(cardModel.getImageType())) {
                    vh3.tvHeadline.setTextColor(cardModel.getImageType().equalsIgnoreCase("dark") ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black));

                }


                vh3.tvTimeAgo.setText(cardModel.getDatetime());


                vh3.ivFlag.setOnClickListener(new View.OnClickListener() { // flag
                    @Override
                    public void onClick(View v) {
                        // The flag count is raised in the model only, for example "3" becomes "4";
                        // tvFlag shows it after the next rebind, which postNewsAction triggers
                        // when the report succeeds.
                        cardModel.setFlag_count(String.valueOf(Integer.parseInt(cardModel.getFlag_count()) + 1));
                        showReportDialog(newsList.get(vh3.getAdapterPosition()).getNewsid());
                    }
                });

                vh3.ivShare.setOnClickListener(new View.OnClickListener() { // share
                    @Override
                    public void onClick(View view) {
                        // The share count shown is one more than the model's, but the model is not
                        // changed, so a rebind shows the old count again.
                        int newCount = Integer.parseInt(cardModel.getShare_count()) + 1;
                        vh3.tvShare.setText(String.valueOf(newCount));

                        // Render the infographic layout into a bitmap
                        View layout = vh3.rlInfographics;
                        // The layout must already be laid out, because Bitmap.createBitmap rejects
                        // a width or height of zero; the background is painted first so it sits
                        // beneath the children.
                        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Drawable background = layout.getBackground();
                        if (background != null) {
                            background.draw(canvas);
                        } else {
                            canvas.drawColor(Color.WHITE);
                        }
                        layout.draw(canvas);

                        ShareHelper shareHelper = ShareHelper.getInstance();
                        String shareNewsId = cardModel.getNewsid();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, shareHelper.saveBitmap(context, bitmap));
                        // AppState.searchQuery is the share text; a NEWS_ID token is replaced by
                        // this item's id, so "see NEWS_ID" with id 42 gives "\nsee 42", and
                        // otherwise the text is sent unchanged after a newline.
                        intent.putExtra(Intent.EXTRA_TEXT, AppState.searchQuery.contains("NEWS_ID")
                                ? "\n" + AppState.searchQuery.replace("NEWS_ID", shareNewsId)
                                : "\n" + AppState.searchQuery);
                        context.startActivity(Intent.createChooser(intent, "Share image"));

                        // Action "3" is reported for shares; the id comes from the holder's
                        // current adapter position, not from the model captured at bind.
                        postNewsAction(AppPreferences.getInstance(context).getUserId(), newsList.get(vh3.getAdapterPosition()).getNewsid(), "3","");
                    }
                });

                vh3.ivComment.setOnClickListener(new View.OnClickListener() {  // comment
                    @Override
                    public void onClick(View v) {
                        commentWindow(cardModel.getNewsid());

                    }
                });
                break;
            case 102:
            case 104:
                final NewsViewHolder holder = (NewsViewHolder) vh;
                News model = newsList.get(position);
                holder.tvReporterName.setText(model.getReporterName());
                holder.tvComment.setText(model.getComment_count());
                holder.tvNewsHeadline.setText(Html.fromHtml(model.getDiscription()));
                holder.tvViewCount.setText(model.getViews());
                holder.tvFlag.setText(model.getFlag_count());


                // A video URL takes precedence over an image: the card shows the play overlay and
                // hides read-more. When neither URL is set, neither branch runs, and the video,
                // play and read-more views keep the recycled holder's visibility.
                if (!TextUtils.isEmpty(model.getVideo_url())) {
                    // Exceptions from image loading or the visibility changes are printed and
                    // skipped, but the play button below is still set up.
                    try {
                        if (!TextUtils.isEmpty(model.getImage_url())) {
                            RequestCreator requestCreator = Picasso.get().load(model.getImage_url());
                            requestCreator.error(R.drawable.no_news);
                            requestCreator.into(holder.ivNewsImage, null);
                            // A disabled card ignores taps, so a video item with an image does not
                            // open ReadMoreActivity through the card listener set below.
                            holder.cardView.setEnabled(false);
                        }
                        holder.tvReadMore.setVisibility(View.GONE);
                        holder.rlVideo.setVisibility(View.VISIBLE);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    holder.ivPlay.setVisibility(View.VISIBLE);
                    holder.ivPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // For example, views "10" shows "11" while the model keeps "10";
                            // action "1" is posted before the player starts with the URL under
                            // "video_url".
                            int count = Integer.parseInt(model.getViews()) + 1;

                            postNewsAction(AppPreferences.getInstance(context).getUserId(), newsList.get(holder.getAdapterPosition()).getNewsid(), "1","");
                            Intent intent = new Intent(context, VideoPlayerActivity.class);
                            holder.tvViewCount.setText(String.format("%d", count));
                            intent.putExtra("video_url", model.getVideo_url());
                            context.startActivity(intent);
                        }
                    });

                } else if (!TextUtils.isEmpty(model.getImage_url())) {
                    // Image-only items hide the video area and enable the card, so a tap opens the
                    // full article.
                    holder.rlVideo.setVisibility(View.GONE);
                    holder.ivPlay.setVisibility(View.GONE);
                    holder.tvReadMore.setVisibility(View.VISIBLE);
                    RequestCreator requestCreator = Picasso.get().load(model.getImage_url());
                    requestCreator.error(R.drawable.no_news);
                    requestCreator.into(holder.ivNewsImage, null);
                    holder.cardView.setEnabled(true);
                }

                holder.tvTimeAgo.setText(model.getDatetime());
                holder.tvShare.setText(model.getShare_count());
                holder.tvDislikes.setText(model.getDislikes_count());

                // Replaces the description set earlier in this bind, so this view ends up showing
                // the trimmed headline.
                holder.tvNewsHeadline.setText(Html.fromHtml(model.getHeadline().trim()));


                holder.tvLikes.setText(model.getLikes());

            holder.ivFlag.setOnClickListener(new View.OnClickListener() { // flag
                @Override
                public void onClick(View view) {
                    // The same in-model flag increment as on the infographic card; the report
                    // itself is posted only on submit.
                    model.setFlag_count(String.valueOf(Integer.parseInt(model.getFlag_count()) + 1));
                    showReportDialog(newsList.get(holder.getAdapterPosition()).getNewsid());
                }
            });

            holder.ivShare.setOnClickListener(new View.OnClickListener() {  //share
                @Override
                public void onClick(View v) {
                    // The share count is shown locally only. The image is loaded into a
                    // ShareImageTarget given the helper, context, id and headline, and action "3"
                    // is posted at once, without waiting for the load.
                    int newCount = Integer.parseInt(model.getShare_count()) + 1;
                    holder.tvShare.setText(String.valueOf(newCount));
                    String headline = model.getHeadline();
                    String imageUrl = model.getImage_url();

                    Picasso.get().load(imageUrl).into(new ShareImageTarget(ShareHelper.getInstance(),context,model.getNewsid(),headline));

                        postNewsAction(AppPreferences.getInstance(context).getUserId(), newsList.get(holder.getAdapterPosition()).getNewsid(), "3","");
                }

            });

            holder.ivLike.setOnClickListener(new View.OnClickListener() { //likes

                @Override
                public void onClick(View v) {
                    // Like posts action "2"; the raised count appears only in the view, so likes
                    // "7" shows "8".
                    int newCount = Integer.parseInt(model.getLikes()) + 1;
                    holder.tvLikes.setText(String.valueOf(newCount));
                    postNewsAction(AppPreferences.getInstance(context).getUserId(), newsList.get(holder.getAdapterPosition()).getNewsid(), "2","");

                }
            });

            holder.ivDislike.setOnClickListener(new View.OnClickListener() {  //dislike

                @Override
                public void onClick(View v) {
                    // Dislike mirrors like, with action "4".
                    int newCount = Integer.parseInt(model.getDislikes_count()) + 1;
                    holder.tvDislikes.setText(String.valueOf(newCount));
                    postNewsAction(AppPreferences.getInstance(context).getUserId(), newsList.get(holder.getAdapterPosition()).getNewsid(), "4","");
                }
            });


            holder.cardView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Only items with an image URL open the article; the view action "1" is posted
                    // first.
                    if (!TextUtils.isEmpty(model.getImage_url())) {
                        postNewsAction(AppPreferences.getInstance(context).getUserId(), newsList.get(holder.getAdapterPosition()).getNewsid(), "1","");

                        // These static fields are written just before the activity starts, so
                        // ReadMoreActivity sees the last tapped card, whichever adapter instance
                        // set them.
                        imageUrl = model.getImage_url();
                        description = model.getDiscription();
                        newsId = model.getNewsid();
                        headline = model.getHeadline();
                        detailedUrl = model.getDetailed_news_url();
                        Intent intent = new Intent(context, ReadMoreActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            holder.ivComment.setOnClickListener(new View.OnClickListener() { //comment
                @Override
                public void onClick(View v) {

                    commentWindow(model.getNewsid());


                }
            });


            // The status colour defaults to pending; "ACTIVE" and "DEACTIVE", in any case, get
            // their own colours, and other non-empty values keep pending. An empty status hides
            // the label.
            if (!TextUtils.isEmpty(model.getStatus())) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                int status = context.getResources().getColor(R.color.status_pending);
                if (model.getStatus().equalsIgnoreCase("ACTIVE")) {
                    status = context.getResources().getColor(R.color.status_active);
                }else if (model.getStatus().equalsIgnoreCase("DEACTIVE")) {
                    status = context.getResources().getColor(R.color.status_deactive);
                }
                holder.tvStatus.setTextColor(status);
                holder.tvStatus.setText(model.getStatus());

            }else
                holder.tvStatus.setVisibility(View.GONE);
                break;
            // The loading row has nothing to bind.
            case 105:
                break;

        }



    }

    /**
     * The choices are the AppState.reportList texts in the same order, so a picked index maps
     * straight back to a report id.
     */
    public final void showReportDialog(final String newsId)
    {
        String[] strings = new String[AppState.reportList.size()];

        for (int i=0;i<AppState.reportList.size();i++) {
            strings[i]=(AppState.reportList.get(i).getText());
        }

        // Dialog builder is filled field by field, then the dialog is created from it
        j_2.e_2 builder = new j_2.e_2(null);
        builder.a = context;
        builder.m = j_2.d_2.ALERT;
        builder.g = AppState.location;
        // Picking an entry only stores its id in reportId; nothing is posted until submit.
        DialogInterface.OnClickListener itemListener = (dialogInterface, which) -> reportId = AppState.reportList.get(which).getId();
        builder.y = strings;
        builder.A = 0;
        builder.C = itemListener;
        // Submit posts action "5" with the current reportId, which is empty or an earlier pick if
        // nothing was chosen in this dialog, then dismisses.
        j_2.b_2 submitButton = new j_2.b_2(builder.a, "SUBMIT", Color.parseColor("#FFFFFF"), Color.parseColor("#003c84"), j_2.c_2.POSITIVE, j_2.a_2.END, (dialogInterface, which) -> {
            postNewsAction(AppPreferences.getInstance(context).getUserId(),newsId,"5",reportId);
            dialogInterface.dismiss();
        });
        builder.t.add(submitButton);
        j_2 dialog;
        if (builder.i == 0) {
            dialog = new j_2(builder.a, null);
        } else {
            dialog = new j_2(builder.a, builder.i, null);
        }
        dialog.setOnDismissListener(builder.u);
        dialog.c_4 = builder;
        dialog.show();
    }

    private void commentWindow(String newsId) {
        CommentDialogFragment dialog=new CommentDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putString("newsId",newsId);
        dialog.setArguments(bundle);
        // The id travels under "newsId"; fragmentManager must be set by this point.
        dialog.show(fragmentManager,"dialog");


    }

    /**
     * Sends one user action as parameters; with no connection nothing is sent and nothing is
     * reported. The type is "1" for play or card open, "2" like, "3" share, "4" dislike and "5"
     * report.
     */
    public final void postNewsAction(String userId, String newsId, String type,String reportId) {
        // Connectivity is checked with the Facebook SDK's application context, not the adapter's.
        if (ConnectivityHelper.getInstance().isConnected(com.facebook.FacebookSdk.getApplicationContext())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("newsID", newsId);
            params.put("userID", userId);
            params.put("type", type);
            params.put("langID", AppPreferences.getInstance(context).getLanguageId());
            params.put("otp", AppPreferences.getInstance(context).getOtp());

            // "5" is the report action
            if (type.equalsIgnoreCase("5")) { params.put("reportId", reportId); }

            // Errors are only printed with their code; on success, a report rebinds every row, so
            // model flag counts raised on the tap become visible.
            new GenericApiTask("https://news-app.example/api/EDR", params, true, new ResponseCallback() {

                @Override
                public void onError(int errorCode) { System.out.println("ERROR" + errorCode);  }

                @Override
                public void onSuccess(String json) {
                    if (type.equalsIgnoreCase("5")) {
                        notifyDataSetChanged();
                    }
                }


            }).execute();
        }
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry is the loading placeholder. The type is checked before the ad flag, so
        // "video" gives 104 and "Article" gives 102; an empty type gives 101 with the ad flag and
        // 102 without it.
        if(newsList.get(position)==null) {
            return 105;
        }else if(!TextUtils.isEmpty(newsList.get(position).getType())) {
            String type = newsList.get(position).getType();

            if(type.equalsIgnoreCase("InfoGraphics")) {
                return 103;
            }
            else if(type.equalsIgnoreCase("Video")) {
                return 104;
            }

            else  {
                return 102;
            }
        }
        else if(newsList.get(position).isAdddisplay()){
            return 101;
        }
        else {
            return  102;
        }
    }


    @Override
    public int getItemCount() {
        // Includes the loading placeholder, since it is a list entry.
        return newsList.size();
    }

    /**
     * Holder for codes 102 and 104 and the default layout; views are looked up once so that binds
     * reuse them.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        public TextView tvReporterName, tvFollow, tvNewsHeadline, tvTimeAgo, tvLikes, tvDislikes, tvShare, tvComment, tvFlag, tvReadMore, tvViewCount, tvStatus;
        public ImageView ivReporter, ivStar, ivNewsImage, ivLike, ivDislike, ivShare, ivComment, ivFlag, ivPlay;
        public CardView cardView;
        public VideoView videoNews;
        public RelativeLayout rlVideo, rlReadMore;


        public NewsViewHolder(View view) {
            super(view);
            tvStatus = (TextView) view.findViewById(R.id.news_status);
            ivReporter = (ImageView) view.findViewById(R.id.repoerterimage);
            tvReporterName = (TextView) view.findViewById(R.id.reporterName);
            tvFollow = (TextView) view.findViewById(R.id.tv_follow);
            tvViewCount = (TextView) view.findViewById(R.id.viewcount);
            tvNewsHeadline = (TextView) view.findViewById(R.id.tvNewsHeadline);
            tvTimeAgo = (TextView) view.findViewById(R.id.tv_newsheadlinesago);
            tvReadMore = (TextView) view.findViewById(R.id.newsreadmore);
            tvLikes = (TextView) view.findViewById(R.id.tv_likes);
            tvDislikes = (TextView) view.findViewById(R.id.tvdislike);
            tvShare = (TextView) view.findViewById(R.id.tvshare);
            tvComment = (TextView) view.findViewById(R.id.tv_comment);
            tvFlag = (TextView) view.findViewById(R.id.tvflag);
            ivReporter = (ImageView) view.findViewById(R.id.repoerterimage);
            ivStar = (ImageView) view.findViewById(R.id.star);
            ivNewsImage = (ImageView) view.findViewById(R.id.imagenews);
            ivLike = (ImageView) view.findViewById(R.id.imagelike);
            ivDislike = (ImageView) view.findViewById(R.id.ivdislike);
            ivShare = (ImageView) view.findViewById(R.id.ivshare);
            ivComment = (ImageView) view.findViewById(R.id.ivcomment);
            ivFlag = (ImageView) view.findViewById(R.id.ivflag);
            cardView = (CardView) view.findViewById(R.id.card_view);
            videoNews = (VideoView) view.findViewById(R.id.videoNews);
            ivPlay = (ImageView) view.findViewById(R.id.iv_play);
            rlVideo = (RelativeLayout) view.findViewById(R.id.rl_video);
            rlReadMore = (RelativeLayout) view.findViewById(R.id.rlreadmore);


            // This toast-and-log listener is replaced by the report listener on every bind, since
            // a view keeps one click listener.
            ivFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(ivLike.getContext(),"Flag clicked",Toast.LENGTH_SHORT).show();
                    Log.d("hello","Element " + getAdapterPosition() + " clicked.");
                }


            });



        }
    }
    /**
     * Holder for infographic cards; rlInfographics is the layout drawn into the shared image.
     */
    public static class InfoCardViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView ivNewsImage, ivShare, ivComment, ivFlag;
        public TextView tvHeadline, tvTimeAgo, tvShare, tvComment, tvFlag;
        public RelativeLayout rlReadMore, rlInfographics;

        public InfoCardViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.card_view);
            rlInfographics = (RelativeLayout) view.findViewById(R.id.infographics_layout);
            tvHeadline = (TextView) view.findViewById(R.id.tvnewsheadline);

            tvTimeAgo = (TextView) view.findViewById(R.id.tv_newsheadlinesago);
            tvShare = (TextView) view.findViewById(R.id.tvshare);
            tvComment = (TextView) view.findViewById(R.id.tv_comment);
            tvFlag = (TextView) view.findViewById(R.id.tvflag);
            ivNewsImage = (ImageView) view.findViewById(R.id.imagenews);
            ivShare = (ImageView) view.findViewById(R.id.ivshare);
            ivComment = (ImageView) view.findViewById(R.id.ivcomment);
            ivFlag = (ImageView) view.findViewById(R.id.ivflag);
            rlReadMore = (RelativeLayout) view.findViewById(R.id.rlreadmore);

        }
    }


    /**
     * Holder for banner ads; a new request is loaded into it on each bind.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public AdView adView;

        public AdViewHolder(View view) {
            super(view);


            adView = (AdView) view.findViewById(R.id.adView);

        }
    }

    /**
     * Holder for the loading row; it only wraps the inflated item_loading view.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }


}
