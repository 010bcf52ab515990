// Stand-in for the B4A Picasso library's RequestBuilder (written from this app's callers: users, liked, messag1, biopro).
package uk.co.martinpearman.b4a.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** One image request: the placeholder shows at once; a failed load keeps it. */
public class RequestBuilder {
    private final String url;
    private int width, height;
    private boolean centerCrop;
    private Drawable placeholder;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder Resize(int w, int h) {
        width = w;
        height = h;
        return this;
    }

    public RequestBuilder CenterCrop() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder PlaceholderDrawable(Drawable d) {
        placeholder = d;
        return this;
    }

    public void IntoImageView(final ImageView view) {
        Picasso.targets.put(view, this);
        final String key = url + "|" + width + "x" + height + (centerCrop ? "c" : "");
        Bitmap cached = Picasso.cache.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (placeholder != null)
            view.setImageDrawable(placeholder);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            BA.LogInfo("Picasso: bad URL " + url);
            return;
        }
        Picasso.pending++;
        // Only the in-memory cache backs these loads in this stub, while the library also caches
        // downloads on disk.
        Picasso.client.newCall(request).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                deliver(view, key, null, e.toString());
            }

            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    byte[] b = r.isSuccessful() ? r.body().bytes() : null;
                    Bitmap bm = b == null ? null : BitmapFactory.decodeByteArray(b, 0, b.length);
                    deliver(view, key, bm == null ? null : transform(bm), "HTTP " + r.code());
                } catch (Exception e) {
                    deliver(view, key, null, e.toString());
                }
            }
        });
    }

    private void deliver(final ImageView view, final String key, final Bitmap bm, final String error) {
        BA.handler.post(() -> {
            Picasso.pending--;
            if (bm == null) {
                BA.LogInfo("Picasso: " + url + " failed: " + error);
                return;
            }
            Picasso.cache.put(key, bm);
            if (Picasso.targets.get(view) == this)
                view.setImageBitmap(bm);
        });
    }

    /** Resize (a size of 0 keeps the aspect ratio), with center crop: fill the size and cut the overflow. */
    private Bitmap transform(Bitmap src) {
        int sw = src.getWidth(), sh = src.getHeight(), w = width, h = height;
        // Center crop with no size gives back the image uncropped in this stub, while the library
        // throws and asks for a positive resize.
        if ((w <= 0 && h <= 0) || sw <= 0 || sh <= 0)
            return src;
        if (w <= 0)
            w = Math.max(1, Math.round(sw * (float) h / sh));
        if (h <= 0)
            h = Math.max(1, Math.round(sh * (float) w / sw));
        if (!centerCrop)
            return Bitmap.createScaledBitmap(src, w, h, true);
        float scale = Math.max((float) w / sw, (float) h / sh);
        Bitmap scaled = Bitmap.createScaledBitmap(src, Math.max(w, Math.round(sw * scale)), Math.max(h, Math.round(sh * scale)), true);
        return Bitmap.createBitmap(scaled, (scaled.getWidth() - w) / 2, (scaled.getHeight() - h) / 2, w, h);
    }
}
