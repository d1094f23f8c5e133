package ui;

import android.graphics.Bitmap;
import android.view.View;

import com.lanvirel.facemask.ChooseOption;

/**
 * Crop keeps the part of the picture under the crop window.
 */
public class CropClickListener implements View.OnClickListener {
    private final ChooseOption activity;

    public CropClickListener(ChooseOption activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        show(activity, activity.cropImageView.getCroppedImage());
    }

    /** Makes the bitmap the picture in the crop view, at its own size. */
    static void show(ChooseOption activity, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        activity.bitmap = bitmap;
        activity.cropImageView.getLayoutParams().width = bitmap.getWidth();
        activity.cropImageView.getLayoutParams().height = bitmap.getHeight();
        activity.cropImageView.requestLayout();
        activity.cropImageView.setImageBitmap(bitmap);
    }
}
