/* Stand-in for Glide's CustomTarget: receives the loaded bitmap or the failure. */
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract class CustomTarget {
    public abstract void onResourceReady(Bitmap resource, Object transition);

    public void onLoadFailed(Drawable errorDrawable) {
    }
}
