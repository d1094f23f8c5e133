/*
 * Opens the app's store listing with an ACTION_VIEW intent on a web link built from the running
 * package name, so the link follows whatever package the app is installed under.
 */
package helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanvirel.facemask.ShareImage22;

/**
 * Rate opens this app's store page.
 */
public class RateClickListener implements View.OnClickListener {
    private final ShareImage22 activity;

    public RateClickListener(ShareImage22 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
