/*
 * Shows the original picture in the preview while a finger is down, and puts back the adjusted one
 * when the finger lifts or the gesture is cancelled.
 */
package S1;

import android.view.MotionEvent;
import android.view.View;

import com.lanvirel.facemask.EffectsAndStickerActivity;

/**
 * Holding the picture shows the original; letting go shows the adjusted one again.
 */
public class PreviewTouchListener implements View.OnTouchListener {
    private final EffectsAndStickerActivity activity;

    public PreviewTouchListener(EffectsAndStickerActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.previewView.setImageBitmap(activity.originalBitmap);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Before any adjustment previewBitmap is null, so the original stays shown.
            activity.previewView.setImageBitmap(activity.previewBitmap != null ? activity.previewBitmap : activity.originalBitmap);
        }
        // Returning true claims the gesture; a false on ACTION_DOWN would stop the later UP and
        // CANCEL events from arriving here.
        return true;
    }
}
