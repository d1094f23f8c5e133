/* Stand-in for Glide's RequestManager. */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

/**
 * Has none of Glide's load or lifecycle methods.
 */
public class RequestManager {
    /** Default options for bitmap requests. */
    public static final RequestOptions DECODE_TYPE_BITMAP = new RequestOptions();
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
