/* Stand-in for photofilters' Point: a knot of a tone curve. */
package com.zomato.photofilters.geometry;

public class Point {
    public final float x, y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
