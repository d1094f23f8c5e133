/* Stand-in for CircleButton: a plain ImageView. */
package at.markushi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleButton extends ImageView {
    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
