/* Stand-in for material's Snackbar under its shrunk name f3.j_2: the bar (i) holding the content
   layout, shown at the bottom of its parent while the manager nd holds it as current. */
package f3;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.nd;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class j_2 {
    /** Theme attributes that pick the material layout when both resolve. */
    public static final int[] C = {com.lanvirel.facemask.R.attr.snackbarStyle,
            com.lanvirel.facemask.R.attr.snackbarButtonStyle};

    private final ViewGroup parent;
    public final FrameLayout i;
    /** Duration: -2 indefinite, -1 short, 0 long, or milliseconds. */
    public int k;
    /** Whether the bar has an action. */
    public boolean B;
    public final AccessibilityManager A;
    public final e t = new e() {
        @Override
        public void show() {
            if (i.getParent() == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                parent.addView(i, params);
            }
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(i);
        }
    };

    public j_2(Context context, ViewGroup parent, SnackbarContentLayout content, Object contentViewCallback) {
        this.parent = parent;
        i = new FrameLayout(context);
        i.addView(content);
        A = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /** Dismisses the bar with the given event. */
    public void a(int event) {
        nd.l().dismiss(t, event);
    }
}
