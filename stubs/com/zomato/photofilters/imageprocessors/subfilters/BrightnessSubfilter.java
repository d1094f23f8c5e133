/* Stand-in for photofilters' BrightnessSubfilter: adds the brightness to each channel. */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Changes one pixel's channels in place, unlike photofilters, whose subfilters process a whole
 * Bitmap.
 */
public class BrightnessSubfilter implements SubFilter {
    private final int brightness;

    public BrightnessSubfilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public void apply(int[] rgb, int x, int y, int width, int height) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = Math.max(0, Math.min(255, rgb[c] + brightness));
        }
    }
}
