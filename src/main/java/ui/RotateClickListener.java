/*
 * Turns the choose screen's current bitmap a quarter turn and hands the new bitmap to
 * CropClickListener.show, which stores it and resizes the crop view to match.
 */
package ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.lanvirel.facemask.ChooseOption;

/**
 * Rotate turns the picture a quarter turn clockwise.
 */
public class RotateClickListener implements View.OnClickListener {
    private final ChooseOption activity;

    public RotateClickListener(ChooseOption activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = activity.bitmap;
        // Before any picture is loaded there is nothing to rotate.
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // A filtered copy over the whole bitmap swaps its sides, e.g. 256 x 128 becomes 128 x 256.
        CropClickListener.show(activity,
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }
}
