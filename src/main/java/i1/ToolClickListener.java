package i1;

import android.view.View;

import com.lanvirel.facemask.EffectsAndStickerActivity;

/**
 * A tap on a tool shows that tool's panel, as its tab button does.
 */
public class ToolClickListener implements View.OnClickListener {
    private final EffectsAndStickerActivity activity;

    public ToolClickListener(EffectsAndStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ToolButtonClickListener(activity, (int) v.getTag()).onClick(v);
    }
}
