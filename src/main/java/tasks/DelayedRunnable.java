package tasks;

import android.view.View;

import com.lanvirel.facemask.ChooseOption;

import interstitial.InterstitialLoader;

/**
 * Shows the loaded first interstitial and hides the container shown while it waited.
 */
public class DelayedRunnable implements Runnable {
    private final ChooseOption activity;

    public DelayedRunnable(ChooseOption activity, int which) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adContainer.setVisibility(View.GONE);
        if (InterstitialLoader.firstAd != null) {
            InterstitialLoader.firstAd.show(activity);
        }
    }
}
