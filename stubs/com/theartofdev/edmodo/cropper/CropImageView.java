/* Stand-in for the image cropper's CropImageView: the picture with its crop window
   (mCropOverlayView); the crop returns the window's part of the picture. */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {
    private final ImageView imageView;
    public final CropOverlayView mCropOverlayView;
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // The picture is stretched to fill the view, so the window's fractions map straight onto
        // the bitmap, whereas the library's cropper keeps the picture's proportions inside the
        // view.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mCropOverlayView = new CropOverlayView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mCropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        mCropOverlayView.window.set(0.1f, 0.1f, 0.9f, 0.9f);
        mCropOverlayView.invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        mCropOverlayView.fixedAspectRatio = fixed;
    }

    /** The part of the picture under the crop window. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(mCropOverlayView.window.left * bitmap.getWidth());
        int top = Math.round(mCropOverlayView.window.top * bitmap.getHeight());
        int width = Math.max(1, Math.round(mCropOverlayView.window.width() * bitmap.getWidth()));
        int height = Math.max(1, Math.round(mCropOverlayView.window.height() * bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, left, top, Math.min(width, bitmap.getWidth() - left),
                Math.min(height, bitmap.getHeight() - top));
    }
}
