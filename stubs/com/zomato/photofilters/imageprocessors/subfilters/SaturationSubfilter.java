/* Stand-in for photofilters' SaturationSubfilter: moves each channel from the pixel's grey by the
   level (0 grey, 1 unchanged). */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {
    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    public void apply(int[] rgb, int x, int y, int width, int height) {
        float grey = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
        for (int c = 0; c < 3; c++) {
            rgb[c] = Math.max(0, Math.min(255, Math.round(grey + (rgb[c] - grey) * level)));
        }
    }
}
