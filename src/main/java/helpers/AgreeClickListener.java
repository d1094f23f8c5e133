package helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lanvirel.facemask.ShareImage22;

/**
 * Agree stores the first-time mark, so the dialog does not show again, and closes it.
 */
public class AgreeClickListener implements View.OnClickListener {
    private final ShareImage22 activity;
    private final Dialog dialog;

    public AgreeClickListener(ShareImage22 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.getSharedPreferences("FirstTime", Context.MODE_PRIVATE).edit()
                .putString("isFirstTime", activity.FIRST_TIME_OK).apply();
        dialog.dismiss();
    }
}
