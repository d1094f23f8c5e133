package helpers;

import android.app.Dialog;
import android.view.View;

import com.lanvirel.facemask.ShareImage22;

/**
 * Disagree closes the dialog and leaves the share screen; the dialog shows again next time.
 */
public class DisagreeClickListener implements View.OnClickListener {
    private final ShareImage22 activity;
    private final Dialog dialog;

    public DisagreeClickListener(ShareImage22 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
