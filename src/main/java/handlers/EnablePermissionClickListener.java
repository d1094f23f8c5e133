package handlers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.lanvirel.facemask.SecondActivity;

/**
 * The snackbar's ENABLE opens this app's settings page, where the storage permission is granted.
 */
public class EnablePermissionClickListener implements View.OnClickListener {
    private final SecondActivity activity;

    public EnablePermissionClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
