/* Stand-in for photofilters' SubFilter: one pixel operation. */
package com.zomato.photofilters.imageprocessors;

public interface SubFilter {
    /** Changes one pixel's red, green and blue (0 to 255), in place; x and y are its place. */
    void apply(int[] rgb, int x, int y, int width, int height);
}
