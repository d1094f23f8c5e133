/*
 * Writes the adjusted picture, or the original if nothing was adjusted, as a full-quality PNG into
 * the folder that imageUri names, then finishes with RESULT_OK. imageUri is used as a directory
 * path here, and that same value goes back to the caller.
 */
package i1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.lanvirel.facemask.EffectsAndStickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Next saves the adjusted picture as temp_To_Edit.png in the folder it came from and returns that
 * folder under imageToEdit.
 */
public class NextClickListener implements View.OnClickListener {
    private final EffectsAndStickerActivity activity;

    public NextClickListener(EffectsAndStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap result = activity.previewBitmap != null ? activity.previewBitmap : activity.originalBitmap;
        try (FileOutputStream out = new FileOutputStream(new File(activity.imageUri, "temp_To_Edit.png"))) {
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure it returns without setting a result and stays on the screen, so
            // the caller never gets a folder without the file.
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("imageToEdit", activity.imageUri));
        activity.finish();
    }
}
