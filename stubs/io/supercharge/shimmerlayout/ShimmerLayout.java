/* Stand-in for ShimmerLayout: a plain FrameLayout; startShimmerAnimation() starts the shimmer, which it does not draw. */
package io.supercharge.shimmerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerLayout extends FrameLayout {
    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmerAnimation() {
    }
}
