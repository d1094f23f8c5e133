/*
 * Sends the share screen's savedImageUri as a PNG to the one app named by the package set on the
 * intent.
 */
package helpers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanvirel.facemask.ShareImage22;

/**
 * Shares the saved picture to WhatsApp, or says that WhatsApp is not installed.
 */
public class WhatsAppClickListener implements View.OnClickListener {
    private final ShareImage22 activity;

    public WhatsAppClickListener(ShareImage22 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_STREAM, activity.savedImageUri);
        // Without this grant, the receiving app could not read a content uri it does not own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivity is null when no installed activity handles the intent, so startActivity
        // is not called without a target.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(intent);
        }
    }
}
