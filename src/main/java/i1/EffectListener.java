package i1;

import android.view.View;

import com.lanvirel.facemask.EffectsAndStickerActivity;

/**
 * A tap on an effect thumbnail shows that effect (its tag) on the picture.
 */
public class EffectListener implements View.OnClickListener {
    private final EffectsAndStickerActivity activity;

    public EffectListener(EffectsAndStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedEffect = (int) v.getTag();
        activity.applyEffect(activity.selectedEffect, true);
    }
}
