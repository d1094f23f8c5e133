package helpers;

import android.app.Activity;
import android.content.Intent;

import com.lanvirel.facemask.SecondActivity;
import com.lanvirel.facemask.SplashActivity2;

import ads.AdSlotLoader;
import state.AdFlags;

/**
 * The screens' delayed steps, picked by number: 16 hands the splash over to the home screen while
 * the splash is in front, once; 9 shows the share screen's loaded interstitial while ads are on;
 * 0 and 1, posted by the home screen after its snackbar and focus changes, release memory.
 */
public class DelayedTask implements Runnable {
    private final Activity activity;
    private final int which;

    public DelayedTask(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        switch (which) {
            case 16:
                SplashActivity2 splash = (SplashActivity2) activity;
                if (splash.isInForeground && !splash.isFinishing()) {
                    splash.startActivity(new Intent(splash, SecondActivity.class));
                    splash.finish();
                }
                break;
            case 9:
                if (AdFlags.adsEnabled && AdSlotLoader.slotZero != null && !activity.isFinishing()) {
                    AdSlotLoader.slotZero.show(activity);
                    AdSlotLoader.slotZero = null;
                }
                break;
            default:
                System.runFinalization();
                Runtime.getRuntime().gc();
        }
    }
}
