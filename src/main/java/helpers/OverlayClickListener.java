package helpers;

import android.content.Intent;
import android.view.View;

import com.lanvirel.facemask.SecondActivity;
import com.lanvirel.facemask.ShareImage22;

/**
 * The overlay's buttons: 0 dismisses it and stays on the picture; 1 goes back to the home screen to
 * start a new picture.
 */
public class OverlayClickListener implements View.OnClickListener {
    private final ShareImage22 activity;
    private final int which;

    public OverlayClickListener(ShareImage22 activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        activity.overlay_layout.setVisibility(View.INVISIBLE);
        if (which == 1) {
            Intent intent = new Intent(activity, SecondActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
