package helpers;

import android.view.View;

import com.lanvirel.facemask.ShareImage22;

/**
 * The back button shows the overlay, as the back key does.
 */
public class BackClickListener implements View.OnClickListener {
    private final ShareImage22 activity;

    public BackClickListener(ShareImage22 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
