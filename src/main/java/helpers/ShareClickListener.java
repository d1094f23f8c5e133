/*
 * Hands the click straight to the share screen's shareImage; this listener holds no state of its
 * own beyond the activity.
 */
package helpers;

import android.view.View;

import com.lanvirel.facemask.ShareImage22;

/**
 * Share offers the saved picture through Android's chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    private final ShareImage22 activity;

    public ShareClickListener(ShareImage22 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareImage();
    }
}
