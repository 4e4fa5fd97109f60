package app.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.news.vokal.services.MyFirebaseMessagingService;

import d.l.a.d0;
import d.l.a.u;

/**
 * The notification is posted only after the image at imageUrl has loaded, using the bitmap as its
 * picture.
 */
public class ImageNotificationTask implements Runnable {

    public final MyFirebaseMessagingService service;
    public final String message;
    public final String imageUrl;
    public final String title;

    public ImageNotificationTask(MyFirebaseMessagingService service, String imageUrl, String title, String message) {
        this.service = service;
        this.imageUrl = imageUrl;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        u.a().a(imageUrl).a(new d0() {
            @Override
            public void a(Bitmap bitmap, u.d_2 from) {
                MyFirebaseMessagingService.showNotification(service, bitmap, title, message);
            }

            @Override
            public void a(Drawable drawable) {

            }

            // If loading fails, no notification is posted at all, not even one without an image.
            @Override
            public void a(Exception e, Drawable drawable) {

            }
        });
    }
}
