/* Stand-in for photofilters' ContrastSubfilter under the shrunk name o3.ContrastFilter. */
package o3;

import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;

public class ContrastFilter extends ContrastSubfilter {
    public ContrastFilter(float contrast) {
        super(contrast);
    }
}
