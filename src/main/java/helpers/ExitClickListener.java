/*
 * Closes the share screen along with each activity below it in the current task that shares its
 * affinity.
 */
package helpers;

import android.view.View;

import com.lanvirel.facemask.ShareImage22;

/**
 * Exit closes the app's screens.
 */
public class ExitClickListener implements View.OnClickListener {
    private final ShareImage22 activity;

    public ExitClickListener(ShareImage22 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
