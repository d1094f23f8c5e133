package handlers;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import helpers.AdsInitListener;

/**
 * Initializes the ad SDK off the main thread, then shuts down the executor it runs on.
 */
public class ExecutorTask implements Runnable {
    private final Activity activity;
    private final Executor executor;

    public ExecutorTask(Activity activity, Executor executor, int which) {
        this.activity = activity;
        this.executor = executor;
    }

    @Override
    public void run() {
        MobileAds.initialize(activity, new AdsInitListener());
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }
}
