/* Stand-in for photofilters' ToneCurveSubfilter on the RGB curve under the shrunk name
   o3.CurveFilter. */
package o3;

import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter;

import Q2.CurvePoint;

public class CurveFilter extends ToneCurveSubfilter {
    public CurveFilter(CurvePoint[] knots) {
        super(knots, null, null, null);
    }
}
