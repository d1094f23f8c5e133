/*
 * Back goes through EffectsAndStickerActivity.performSuperBackPressed; unlike Next, it writes no
 * file and sets no result.
 */
package i1;

import android.view.View;

import com.lanvirel.facemask.EffectsAndStickerActivity;

/**
 * Back leaves the adjust screen without a result.
 */
public class BackClickListener implements View.OnClickListener {
    private final EffectsAndStickerActivity activity;

    public BackClickListener(EffectsAndStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EffectsAndStickerActivity.performSuperBackPressed(activity);
    }
}
