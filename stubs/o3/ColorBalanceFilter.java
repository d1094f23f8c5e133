/* Stand-in for photofilters' ColorOverlaySubfilter at depth 100 under the shrunk name
   o3.ColorBalanceFilter. */
package o3;

import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter;

public class ColorBalanceFilter extends ColorOverlaySubfilter {
    public ColorBalanceFilter(float red, float green, float blue) {
        super(100, red, green, blue);
    }
}
