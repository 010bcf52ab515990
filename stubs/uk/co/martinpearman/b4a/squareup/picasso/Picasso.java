// Stand-in for the B4A Picasso library's Picasso object (written from this app's callers: users, liked, messag1, biopro).
package uk.co.martinpearman.b4a.squareup.picasso;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.WeakHashMap;

import anywheresoftware.b4a.BA;
import okhttp3.OkHttpClient;

/** Loads images from URLs into ImageViews: over HTTP (OkHttp) off the main thread, set on the main looper. */
public class Picasso {
    static final OkHttpClient client = new OkHttpClient();
    /** Decoded images by URL and size, at most 16 MB. */
    static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(16 << 20) {
        @Override
        protected int sizeOf(String key, Bitmap b) {
            return Math.max(1, b.getByteCount());
        }
    };
    /** The last request aimed at each view (main thread only): an older answer must not replace a newer one. */
    static final WeakHashMap<ImageView, RequestBuilder> targets = new WeakHashMap<>();
    static int pending;

    /**
     * Does nothing in this stub, unlike the library, which binds Picasso to the app's context
     * here.
     */
    public void Initialize(BA ba) {
    }

    public RequestBuilder LoadUrl(String url) {
        return new RequestBuilder(url);
    }

    /** For the host: loads started and not yet delivered to the main looper. */
    public static int getPendingLoads() {
        return pending;
    }
}
