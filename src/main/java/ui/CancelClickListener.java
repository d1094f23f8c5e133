/*
 * Hides the choose screen's crop panel on a tap and leaves the picture fields untouched.
 */
package ui;

import android.view.View;

import com.lanvirel.facemask.ChooseOption;

/**
 * Cancel hides the crop panel.
 */
public class CancelClickListener implements View.OnClickListener {
    private final ChooseOption activity;

    public CancelClickListener(ChooseOption activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // INVISIBLE, not GONE, keeps the panel's space in the layout.
        activity.cropLayout.setVisibility(View.INVISIBLE);
    }
}
