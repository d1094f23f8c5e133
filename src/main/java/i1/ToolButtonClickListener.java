package i1;

import android.view.View;

import com.lanvirel.facemask.EffectsAndStickerActivity;

/**
 * The adjust screen's tool buttons, by number: 0 the sticker tab shows the sticker thumbnails; 1 to
 * 6 (colour, crop, tone, contrast, saturation, brightness) show the effect panel; 7 apply and 8
 * close hide the panels and keep the picture; 9 reset returns to the original picture.
 */
public class ToolButtonClickListener implements View.OnClickListener {
    private final EffectsAndStickerActivity activity;
    private final int which;

    public ToolButtonClickListener(EffectsAndStickerActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        boolean stickers = which == 0, effects = which >= 1 && which <= 6;
        activity.thunbailSv.setVisibility(stickers ? View.VISIBLE : View.INVISIBLE);
        activity.toolPropertiesLayout.setVisibility(effects ? View.VISIBLE : View.INVISIBLE);
        if (effects) {
            activity.selectedIndex = which;
        }
        if (which == 9) {
            activity.selectedEffect = 0;
            activity.applyEffect(0, true);
        }
    }
}
