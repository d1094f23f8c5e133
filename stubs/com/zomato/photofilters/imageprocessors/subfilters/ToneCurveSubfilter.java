/* Stand-in for photofilters' ToneCurveSubfilter: maps each channel through the curve joining the
   knots (straight lines between them), the RGB curve first, then each channel's own. */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ToneCurveSubfilter implements SubFilter {
    private final int[][] curves = new int[4][];

    public ToneCurveSubfilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        Point[][] knots = {rgbKnots, redKnots, greenKnots, blueKnots};
        for (int k = 0; k < 4; k++) {
            if (knots[k] != null) {
                curves[k] = table(knots[k]);
            }
        }
    }

    /**
     * Knots are joined by straight lines here, whereas the library fits a smooth spline curve
     * through them.
     */
    private static int[] table(Point[] knots) {
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            int k = 0;
            while (k < knots.length - 2 && v > knots[k + 1].x) {
                k++;
            }
            Point a = knots[k], b = knots[k + 1];
            float t = b.x == a.x ? 0 : (v - a.x) / (b.x - a.x);
            table[v] = Math.max(0, Math.min(255, Math.round(a.y + t * (b.y - a.y))));
        }
        return table;
    }

    @Override
    public void apply(int[] rgb, int x, int y, int width, int height) {
        for (int c = 0; c < 3; c++) {
            if (curves[0] != null) rgb[c] = curves[0][rgb[c]];
            if (curves[c + 1] != null) rgb[c] = curves[c + 1][rgb[c]];
        }
    }
}
