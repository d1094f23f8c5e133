package helpers;

import android.content.DialogInterface;

/**
 * A cancelled first-time dialog stores no answer, so it shows again next time.
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
