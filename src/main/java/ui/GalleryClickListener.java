/*
 * Forwards a tap on the gallery button to the choose screen's openGallery, passing the tapped view
 * along.
 */
package ui;

import android.view.View;

import com.lanvirel.facemask.ChooseOption;

/**
 * The gallery button picks a picture through openGallery.
 */
public class GalleryClickListener implements View.OnClickListener {
    private final ChooseOption activity;

    public GalleryClickListener(ChooseOption activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped view goes through unchanged.
        activity.openGallery(v);
    }
}
