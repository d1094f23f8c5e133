/*
 * Marks the tapped sticker thumbnail with a white background, clears the previous mark, then draws
 * that sticker into a copy of the current picture. The drawable is found by name:
 * TRANSFORM_THUMB_FILE_NAME plus the tag plus one, so tag 0 loads the resource ending in 1.
 */
package i1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import com.lanvirel.facemask.EffectsAndStickerActivity;

/**
 * A tap on a sticker thumbnail marks it and puts that sticker in the middle of the picture.
 */
public class ThumbnailClickListener implements View.OnClickListener {
    private final EffectsAndStickerActivity activity;

    public ThumbnailClickListener(EffectsAndStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedImageButton != null) {
            activity.selectedImageButton.setBackgroundColor(Color.TRANSPARENT);
        }
        activity.selectedImageButton = (ImageButton) v;
        v.setBackgroundColor(Color.WHITE);
        int id = activity.getResources().getIdentifier(activity.TRANSFORM_THUMB_FILE_NAME + ((int) v.getTag() + 1),
                "drawable", activity.getPackageName());
        Bitmap sticker = BitmapFactory.decodeResource(activity.getResources(), id);
        Bitmap picture = activity.previewBitmap != null ? activity.previewBitmap : activity.originalBitmap;
        // Drawing happens on the copy, so the source picture, which may be originalBitmap, stays
        // untouched; the mutable flag gives a bitmap that a Canvas can draw on.
        Bitmap result = picture.copy(Bitmap.Config.ARGB_8888, true);
        // The sticker is centred: a 200 by 100 sticker on a 1000 by 800 picture goes at (400,
        // 350).
        new Canvas(result).drawBitmap(sticker, (result.getWidth() - sticker.getWidth()) / 2f,
                (result.getHeight() - sticker.getHeight()) / 2f, null);
        activity.previewBitmap = result;
        activity.previewView.setImageBitmap(result);
        EffectsAndStickerActivity.state = "sticker";
    }
}
