package ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.lanvirel.facemask.ChooseOption;
import com.lanvirel.facemask.R;

/**
 * Takes the picked picture, fitted to the screen, into the crop panel, as the camera result does;
 * one of 10 px or less on a side, or one that does not load, is an incompatible image. Either way
 * the "Please wait" dialog closes.
 */
public class LoadListener extends CustomTarget {
    private final ChooseOption activity;

    public LoadListener(ChooseOption activity, Uri uri) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Object transition) {
        activity.progress.dismiss();
        if (resource.getWidth() <= 10 || resource.getHeight() <= 10) {
            Toast.makeText(activity, "Incompatible image", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.cropLayout.setVisibility(View.VISIBLE);
        CropClickListener.show(activity, resource);
        activity.cropImageView.mCropOverlayView.setAspectRatioX(5);
        activity.cropImageView.mCropOverlayView.setAspectRatioY(5);
        activity.cropImageView.setFixedAspectRatio(true);
        activity.cropImageView.setFixedAspectRatio(false);
        activity.cropButton.setTextColor(activity.getResources().getColor(R.color.white));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        activity.progress.dismiss();
        Toast.makeText(activity, "Incompatible image", Toast.LENGTH_SHORT).show();
    }
}
