/* Stand-in for Glide's RequestBuilder (shrunk name com.bumptech.glide.i_2): loads the URI through
   the content resolver, fits the bitmap into the override size, and hands it to the target. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.InputStream;

public class i_2 extends G1.a_2 {
    public final Context x;
    private Uri model;

    public i_2(b_2 glide, k_2 requestManager, Context context) {
        x = context;
    }

    @Override
    public i_2 a(G1.a_2 options) {
        super.a(options);
        return this;
    }

    public i_2 w(Uri uri) {
        model = uri;
        return this;
    }

    public CustomTarget v(CustomTarget target) {
        Bitmap bitmap = null;
        try (InputStream in = x.getContentResolver().openInputStream(model)) {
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
