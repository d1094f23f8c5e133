/* Stand-in for photofilters' VignetteSubfilter: darkens towards the corners, by up to alpha/255. */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class VignetteSubfilter implements SubFilter {
    private final int alpha;

    /**
     * The context is ignored here, whereas the library loads its vignette picture through it.
     */
    public VignetteSubfilter(Context context, int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void apply(int[] rgb, int x, int y, int width, int height) {
        float dx = (x - (width - 1) / 2f) / (width / 2f), dy = (y - (height - 1) / 2f) / (height / 2f);
        float shade = 1 - Math.min(1f, (dx * dx + dy * dy) / 2f) * alpha / 255f;
        for (int c = 0; c < 3; c++) {
            rgb[c] = Math.round(rgb[c] * shade);
        }
    }
}
