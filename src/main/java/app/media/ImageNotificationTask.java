package app.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.news.vokal.services.MyFirebaseMessagingService;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * The notification is posted once the image at imageUrl has loaded, using the bitmap as its
 * picture, or without a picture if it fails to load.
 */
public class ImageNotificationTask implements Runnable {

    public final MyFirebaseMessagingService service;
    public final String message;
    public final String imageUrl;
    public final String title;
    // Picasso holds a Target only weakly: this keeps the latest one alive until it is called.
    public static Target target;

    public ImageNotificationTask(MyFirebaseMessagingService service, String imageUrl, String title, String message) {
        this.service = service;
        this.imageUrl = imageUrl;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        Picasso.get().load(imageUrl).into(target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                MyFirebaseMessagingService.showNotification(service, bitmap, title, message);
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {

            }

            // If loading fails, the notification is posted without an image.
            @Override
            public void onBitmapFailed(Exception e, Drawable drawable) {
                MyFirebaseMessagingService.showNotification(service, null, title, message);
            }
        });
    }
}
