/* Stand-in for Glide's RequestManager (shrunk name com.bumptech.glide.k_2). */
package com.bumptech.glide;

import android.content.Context;

public class k_2 {
    /** Default options for bitmap requests. */
    public static final G1.e r = new G1.e();
    public final b_2 h;
    public final Context i;

    public k_2(b_2 glide, Context context) {
        h = glide;
        i = context;
    }
}
