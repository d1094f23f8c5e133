/* Stand-in for photofilters' Point under the shrunk name Q2.CurvePoint. */
package Q2;

import com.zomato.photofilters.geometry.Point;

public class CurvePoint extends Point {
    public CurvePoint(float x, float y) {
        super(x, y);
    }
}
