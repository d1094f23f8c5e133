/* Stand-in for photofilters' ContrastSubfilter: spreads each channel away from mid grey. */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Adjusts one pixel at a time, unlike photofilters, whose subfilters process a whole Bitmap.
 */
public class ContrastSubfilter implements SubFilter {
    private final float contrast;

    public ContrastSubfilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void apply(int[] rgb, int x, int y, int width, int height) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = Math.max(0, Math.min(255, Math.round((rgb[c] / 255f - 0.5f) * contrast * 255f + 127.5f)));
        }
    }
}
