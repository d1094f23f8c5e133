/*
 * Passes a click on to the home screen's nextActivity along with the clicked view; the image and
 * Face Morph listeners reuse this by extending it.
 */
package handlers;

import android.view.View;

import com.lanvirel.facemask.SecondActivity;

/**
 * The Mask Editor button goes on through nextActivity.
 */
public class FirstButtonClickListener implements View.OnClickListener {
    private final SecondActivity activity;

    public FirstButtonClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nextActivity(v);
    }
}
