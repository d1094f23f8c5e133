/* Stand-in for photofilters' Filter: applies its subfilters in order to a copy of the picture. */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final List<SubFilter> subFilters = new ArrayList<>();

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /**
     * This stub leaves the input untouched and returns a new ARGB_8888 bitmap, whereas the
     * library's filter writes into the given bitmap, which must be mutable.
     */
    public Bitmap processFilter(Bitmap input) {
        int width = input.getWidth(), height = input.getHeight();
        int[] pixels = new int[width * height];
        input.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rgb = new int[3];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgb[0] = Color.red(p);
            rgb[1] = Color.green(p);
            rgb[2] = Color.blue(p);
            for (SubFilter subFilter : subFilters) {
                subFilter.apply(rgb, i % width, i / width, width, height);
            }
            pixels[i] = Color.argb(Color.alpha(p), clamp(rgb[0]), clamp(rgb[1]), clamp(rgb[2]));
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
