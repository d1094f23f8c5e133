/*
 * Writes the choose screen's bitmap as a lossless PNG into the app's private FaceMask directory,
 * then starts EditActivity with that directory's path. The editor gets the folder, not the file.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.lanvirel.facemask.ChooseOption;
import com.lanvirel.facemask.EditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Save writes the picture as temp_img.png into the private FaceMask folder and opens the editor
 * with that folder under imagesel_Uri.
 */
public class SaveClickListener implements View.OnClickListener {
    private final ChooseOption activity;

    public SaveClickListener(ChooseOption activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a picture, nothing is written and no screen opens.
        if (activity.bitmap == null) {
            return;
        }
        File directory = activity.getDir("FaceMask", Context.MODE_PRIVATE);
        // Try-with-resources closes the stream even if compress throws; an existing temp_img.png
        // is overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(directory, "temp_img.png"))) {
            activity.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(activity, "Image could not be saved", Toast.LENGTH_SHORT).show();
            // Returning here keeps the editor from opening on a missing or partial file.
            return;
        }
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("imagesel_Uri", directory.getAbsolutePath());
        activity.startActivity(intent);
    }
}
