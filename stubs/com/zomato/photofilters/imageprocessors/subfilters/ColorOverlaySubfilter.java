/* Stand-in for photofilters' ColorOverlaySubfilter: adds depth times each colour's share. */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Works on one pixel's channel array, unlike photofilters, whose subfilters process a whole
 * Bitmap.
 */
public class ColorOverlaySubfilter implements SubFilter {
    private final int depth;
    private final float red, green, blue;

    public ColorOverlaySubfilter(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void apply(int[] rgb, int x, int y, int width, int height) {
        rgb[0] = Math.min(255, rgb[0] + Math.round(depth * red));
        rgb[1] = Math.min(255, rgb[1] + Math.round(depth * green));
        rgb[2] = Math.min(255, rgb[2] + Math.round(depth * blue));
    }
}
