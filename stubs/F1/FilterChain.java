/* Stand-in for photofilters' Filter under the shrunk name F1.FilterChain: hands its filters to
   Filter. */
package F1;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

import java.util.List;

public class FilterChain {
    public List filters;

    public void addFilter(SubFilter filter) {
        filters.add(filter);
    }

    public Bitmap apply(Bitmap input) {
        Filter filter = new Filter();
        for (Object subFilter : filters) {
            filter.addSubFilter((SubFilter) subFilter);
        }
        return filter.processFilter(input);
    }
}
