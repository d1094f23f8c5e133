/* Stand-in for the image cropper's CropImageView: the picture with its crop window (i); the crop
   returns the window's part of the picture. */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {
    private final ImageView imageView;
    public final CropOverlayView i;
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        i = new CropOverlayView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        i.window.set(0.1f, 0.1f, 0.9f, 0.9f);
        i.invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        i.fixedAspectRatio = fixed;
    }

    /** The part of the picture under the crop window. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(i.window.left * bitmap.getWidth());
        int top = Math.round(i.window.top * bitmap.getHeight());
        int width = Math.max(1, Math.round(i.window.width() * bitmap.getWidth()));
        int height = Math.max(1, Math.round(i.window.height() * bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, left, top, Math.min(width, bitmap.getWidth() - left),
                Math.min(height, bitmap.getHeight() - top));
    }
}
