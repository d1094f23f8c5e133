/* Stand-in for photofilters' VignetteSubfilter under the shrunk name o3.NativeFilter; its context
   is set after construction. */
package o3;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;

public class NativeFilter extends VignetteSubfilter {
    public Context context;

    public NativeFilter() {
        super(null, 200);
    }
}
