package helpers;

import android.app.Dialog;
import android.view.View;

/**
 * The close button closes the dialog without an answer; it shows again next time.
 */
public class CloseDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    public CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
