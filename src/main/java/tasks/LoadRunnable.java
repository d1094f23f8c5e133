package tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

import handlers.ExecutorTask;

/**
 * The choose screen's ad SDK initialization, as ExecutorTask.
 */
public class LoadRunnable extends ExecutorTask {
    public LoadRunnable(Activity activity, Executor executor, int which, boolean flag) {
        super(activity, executor, which);
    }
}
