/* Stand-in for photofilters' BrightnessSubfilter under the shrunk name o3.ToggleFilter. */
package o3;

import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter;

public class ToggleFilter extends BrightnessSubfilter {
    public ToggleFilter(int brightness) {
        super(brightness);
    }
}
