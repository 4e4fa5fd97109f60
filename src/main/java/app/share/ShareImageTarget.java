/*
 * Picasso target that, once the news image loads, saves it and opens a share chooser. The chooser
 * carries the image and a text made of the title and AppState.searchQuery. If the image fails to
 * load, nothing is shared.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.state.AppState;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ShareImageTarget implements Target {

    public final ShareHelper shareHelper;
    public final Context context;
    public final String newsId;
    public final String title;
    // Picasso holds a Target only weakly: this keeps the latest one alive until it is called.
    public static Target latest;

    public ShareImageTarget(ShareHelper shareHelper, Context context, String newsId, String title) {
        // Set in the constructor, so the newest target stays reachable even after the caller drops
        // its reference.
        latest = this;
        this.shareHelper = shareHelper;
        this.context = context;
        this.newsId = newsId;
        this.title = title;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        Uri bmpUri = shareHelper.saveBitmap(context, bitmap);
        share.putExtra(Intent.EXTRA_STREAM, bmpUri);
        String shareText = "";
        // NEWS_ID is a placeholder filled with this item's id. For example, with the template
        // "read NEWS_ID" and id "42", the text becomes the title, a newline, then "read 42".
        // Without the placeholder, the template is appended unchanged.
        if (AppState.searchQuery.contains("NEWS_ID")) {
            shareText = AppState.searchQuery.replace("NEWS_ID", newsId);
            shareText = title+"\n"+shareText;
        } else {
            shareText = title+"\n"+AppState.searchQuery;
        }

        share.putExtra(Intent.EXTRA_TEXT, shareText);
        context.startActivity(Intent.createChooser(share, "Share image"));

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

}
