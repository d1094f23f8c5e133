/* Stand-in for Glide's RequestBuilder: loads the URI through the content resolver, fits the bitmap
   into the override size, and hands it to the target. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.InputStream;

public class RequestBuilder extends BaseRequestOptions {
    public final Context context;
    private Uri model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Context context) {
        this.context = context;
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions options) {
        super.apply(options);
        return this;
    }

    public RequestBuilder load(Uri uri) {
        model = uri;
        return this;
    }

    /**
     * Decodes at once on the calling thread with no cache, where Glide loads in the background and
     * posts the result to the main thread.
     */
    public CustomTarget into(CustomTarget target) {
        Bitmap bitmap = null;
        try (InputStream in = context.getContentResolver().openInputStream(model)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        if (bitmap == null) {
            target.onLoadFailed(null);
            return target;
        }
        if (width > 0 && height > 0) {
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        target.onResourceReady(bitmap, null);
        return target;
    }
}
