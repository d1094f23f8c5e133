/* Stand-in for the click listener material's Snackbar.setAction installs (shrunk name f3.i_2):
   runs the action, then dismisses the snackbar with the action event. */
package f3;

import android.view.View;

public class i_2 implements View.OnClickListener {
    private final j_2 snackbar;
    private final View.OnClickListener action;

    public i_2(j_2 snackbar, View.OnClickListener action) {
        this.snackbar = snackbar;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.onClick(v);
        snackbar.a(1);
    }
}
