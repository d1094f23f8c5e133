package com.lanvirel.facemask;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start: plays the Android system's part. It launches SplashActivity2, the manifest's launcher,
 * then each activity the app starts, with the app's own intent, and writes a PNG of each screen to
 * target/screens. Run by surefire with -Dtest=Launcher; it is not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        for (int screen = 1; activity != null; screen++) {
            save(activity, new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png"));
            System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName());
            activity = next(activity, Duration.ofSeconds(8));
        }
    }

    /** Runs the app's clock on until it starts one of its own activities, and starts that one. */
    static Activity next(Activity current, Duration wait) throws ClassNotFoundException {
        Intent intent = null;
        for (long waited = 0; intent == null && waited <= wait.toMillis(); waited += 500) {
            intent = shadowOf(current).getNextStartedActivity();
            if (intent == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
        }
        if (intent == null || intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(current.getPackageName())) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Writes what the screen shows as a PNG. */
    static void save(Activity activity, File file) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
