package ui;

import android.view.View;

import com.lanvirel.facemask.ChooseOption;

/**
 * The camera button takes a photo through openCamera.
 */
public class CameraClickListener implements View.OnClickListener {
    private final ChooseOption activity;

    public CameraClickListener(ChooseOption activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCamera(v);
    }
}
