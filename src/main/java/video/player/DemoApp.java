/*
 * Process-wide holder for the video player's shared objects, created once through getInstance; the
 * media cache is built on the first request and reused by every caller after that.
 */
package video.player;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * Holds what the player screens share: the context, the user agent and one media cache.
 */
public class DemoApp {

    public static DemoApp instance;
    public Context context;
    public String userAgent;
    public Cache cache;

    /**
     * Only the first call creates the instance and keeps its context; later calls return it.
     */
    public static DemoApp getInstance(Context context) {
        if (instance == null) {
            instance = new DemoApp();
            // A later call with another context does not replace this one.
            instance.context = context;
        }
        return instance;
    }

    /**
     * Made on first use in the "media" folder of the app's cache; one SimpleCache per folder.
     */
    public synchronized Cache getCache() {
        if (cache == null) {
            // NoOpCacheEvictor never removes entries, so the folder keeps growing.
            cache = new SimpleCache(new File(context.getCacheDir(), "media"), new NoOpCacheEvictor(), new ExoDatabaseProvider(context));
        }
        return cache;
    }
}
