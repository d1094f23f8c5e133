/*
 * Runs one of two deferred jobs on the adjust screen, chosen by which. Job 0 hides adLayout and
 * shows AdLoader's interstitial if one has loaded. Any other value builds a horizontal strip of 22
 * square buttons, one per effect index. Each button is tagged with its index and wired to one
 * shared EffectListener, and applyEffect(i, false) is called for each index in turn.
 */
package i1;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvirel.facemask.EffectsAndStickerActivity;

import j1.AdLoader;

/**
 * The adjust screen's delayed steps: 0 shows the loaded interstitial and hides its container; 1
 * builds a thumbnail of each effect, 0 to 21, into the tool panel.
 */
public class DelayedAction implements Runnable {
    private final EffectsAndStickerActivity activity;
    private final int which;

    public DelayedAction(EffectsAndStickerActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 0) {
            activity.adLayout.setVisibility(View.GONE);
            if (AdLoader.interstitialAd != null) {
                AdLoader.interstitialAd.show(activity);
            }
            return;
        }
        // Buttons are 50 dp square, so on a density of 2.0 each one is 100 pixels.
        int size = (int) (50 * activity.screenDensity);
        LinearLayout row = new LinearLayout(activity);
        activity.effectListener = new EffectListener(activity);
        activity.effectButtons = new ImageButton[22];
        for (int i = 0; i < activity.effectButtons.length; i++) {
            ImageButton button = new ImageButton(activity);
            button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            button.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag carries the effect index that EffectListener reads back with an int cast.
            button.setTag(i);
            button.setOnClickListener(activity.effectListener);
            activity.effectButtons[i] = button;
            activity.effectImageButtonList.add(button);
            row.addView(button);
            activity.applyEffect(i, false);
        }
        // applyEffect leaves the preview on the original picture.
        activity.previewBitmap = null;
        // The row sits in a horizontal scroller, so all 22 buttons stay reachable when the row is
        // wider than the panel.
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.addView(row);
        activity.toolPropertiesLayout.addView(scroll);
    }
}
