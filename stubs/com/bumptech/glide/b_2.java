/* Stand-in for Glide (shrunk name com.bumptech.glide.b_2): one instance, with its request manager
   retriever (l). */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private static b_2 glide;
    public final Retriever l = new Retriever();

    public static b_2 a(Context context) {
        if (glide == null) {
            glide = new b_2();
        }
        return glide;
    }

    public class Retriever {
        public k_2 b(Activity activity) {
            return new k_2(b_2.this, activity);
        }
    }
}
