/*
 * Serves as a menu screen that sets up ads, asks for storage access and routes taps to the next
 * screen or to outside listings. onCreate initializes mobile ads, starts a task on a single-thread
 * executor, asks for external-storage write and read permission below API 33 (TIRAMISU), and
 * attaches click listeners to two buttons and two images. nextActivity opens ChooseOption only
 * once those permissions are held, or at once on API 33+. A denied request with code 51 makes
 * onRequestPermissionsResult build and queue an indefinite snackbar by hand through
 * SnackbarManager and keep it in the snackbar field, which a later grant or a back press
 * dismisses. onDestroy empties and deletes two fixed folders on external storage and the app cache
 * directory.
 */
package com.lanvirel.facemask;

import ads.AdHelper;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;


import androidx.appcompat.app.AppCompatActivity;

import helpers.AdsInitListener;
import helpers.DelayedTask;
import handlers.EnablePermissionClickListener;
import handlers.ExecutorTask;
import handlers.FirstButtonClickListener;
import handlers.FirstImageClickListener;
import handlers.SecondButtonClickListener;
import handlers.SecondImageClickListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import state.AppState;

public class SecondActivity extends AppCompatActivity {
    /**
     * Null until the first denied storage request; each denial replaces it with a new snackbar,
     * and onBackPressed and a later grant dismiss whichever one it holds.
     */
    public Snackbar snackbar;
    /**
     * Used as the message code passed to removeMessages on the handler built in
     * onRequestPermissionsResult.
     */
    public static final int DEFAULT = 0;
    /**
     * Looked up from the linAds view in onCreate; onBackPressed makes it visible.
     */
    public RelativeLayout rootLayout;
    public AdLoader adLoader;
    public Button firstButton, secondButton;
    public ImageView secondImage, firstImage;
    public NativeAd interstitialAd;

    public SecondActivity() {
        Boolean.parseBoolean(null);
        new Handler();
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_second);
        getWindow().addFlags(1024);
        // These calls only ask the VM to run finalizers and collect garbage; the VM is free to
        // ignore them.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        RelativeLayout nativeAdContainer = findViewById(2131296871);
        firstImage = findViewById((R.id.imgFirst));
        secondImage = findViewById((R.id.imgSecond));

        // AdsInitListener receives the callback when ads initialization completes.
        MobileAds.initialize(this, new AdsInitListener());
        // Built only for its side effects and the reference is dropped; onRestart builds another
        // one when AdHelper.instance is null and the device is online.
        AdHelper f = new AdHelper(this, 22);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The executor is passed into its own task, with the activity and the value 1.
        executor.execute(new ExecutorTask(this, executor, 1));
        // A VmPolicy built with no detections replaces the one in force, so no VM-policy
        // violations are detected or penalized after this point.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // The permission checks run only below API 33, and nextActivity makes the same split. Both
        // requests use code 51, the only code onRequestPermissionsResult handles.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 51);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 51);
            }

        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float scaleFactor = metrics.density;
        float widthDpi = metrics.xdpi;
        float heightDpi = metrics.ydpi;
        // Physical size comes from pixels divided by dots per inch. For example, 1080 px at 400
        // xdpi gives 2.7 in and 2160 px at 400 ydpi gives 5.4 in, so the diagonal is sqrt(7.29 +
        // 29.16) ≈ 6.04 in.
        float widthInches = widthPixels / widthDpi;
        float heightInches = heightPixels / heightDpi;
        double diagonalInches = Math.sqrt((widthInches*widthInches)+(heightInches*heightInches));
        TextView appNameTxt=findViewById(R.id.appName);
        rootLayout=findViewById(R.id.linAds);
        firstButton=findViewById(R.id.btnClickMaskEditor);
        secondButton=findViewById(R.id.btnClickFaceMorph);

        // Each listener gets this activity, so it can reach the public fields and methods.
        firstButton.setOnClickListener(new FirstButtonClickListener(this));
        secondButton.setOnClickListener(new SecondButtonClickListener(this));
        secondImage.setOnClickListener(new SecondImageClickListener(this));
        firstImage.setOnClickListener(new FirstImageClickListener(this));
    }

    /**
     * Each pair of ids, a container and its image, opens the same external listing with an
     * ACTION_VIEW intent. Any other id returns without doing anything.
     */
    public void onClickApp(View v) {
        switch (v.getId()) {
            case R.id.linBrokenScreen2:
            case R.id.imgBrokenScreen2:
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.brokenscreenwallpaper&hl=en_IN&gl=US")));
                return;
            case R.id.linFightPhotoEditor2:
            case R.id.imgLinFightPhotoEditor2:
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.fightphotoeditor&hl=en_IN&gl=US")));
                return;
            case R.id.linSillySmileLiveWallpaper:
            case R.id.imgSillySmileLiveWallpaper:
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.sillysmilelivewallpaper&hl=en_IN&gl=US")));
                return;
            default:
                return;
        }
    }

    /**
     * The order of checks matters: API 33+ goes straight on, otherwise a missing write permission
     * is asked for first and then a missing read permission. ChooseOption opens only when both are
     * granted, so a tap that triggers a request does not navigate, and the user must tap again
     * after granting. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing ChooseOption instance
     * forward instead of stacking a new one.
     */
    public void nextActivity(View v) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent intent = new Intent(this, ChooseOption.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 51);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 51);
            } else {
                Intent intent = new Intent(this, ChooseOption.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the native ad views so the container releases them as the activity goes away.
        RelativeLayout nativeAdContainer = findViewById(R.id.nativeAdView);
        nativeAdContainer.removeAllViews();
        // Only the direct children are deleted, so a nested folder that still has contents stays,
        // and the delete of the parent folder that follows then fails silently, returning false.
        File file = new File(android.os.Environment.getExternalStorageDirectory() + "/Blurfoto/Temp");
        int i;
        if (file.isDirectory()) {
            String[] children = file.list();
            for (i = 0; i < children.length; i++) {
                new File(file, children[i]).delete();
            }
        }
        file.delete();


        File file1 = new File(android.os.Environment.getExternalStorageDirectory() + "/CloneCropImages");
        int i2;
        if (file1.isDirectory()) {
            String[] children = file1.list();
            for (i2 = 0; i2 < children.length; i2++) {
                new File(file1, children[i2]).delete();
            }
        }
        file1.delete();
        // deleteRecursively removes the cache directory itself as well as its contents, and any
        // exception is swallowed so teardown goes on.
        try {
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
    }

    /**
     * Opens the listing only when this app's task is on top and a network reports CONNECTED;
     * offline, a short toast (duration 0 is Toast.LENGTH_SHORT) is shown instead.
     */
    public void onMoreApps(View view) {
        if (!isAppInBackground(this)) {
            if (isNetworkConnected()) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev")));
            } else {
                Toast.makeText(this, "Please Connect To Internet", 0).show();
            }
        }
    }
    /**
     * Reads the single top running task and returns true only when its top activity belongs to
     * another package. An empty list or any exception returns false, which counts as being in the
     * foreground.
     */
    public final boolean isAppInBackground(Context context) {
        try
        {
            List<ActivityManager.RunningTaskInfo> tasks = ( (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
            if (!tasks.isEmpty())
            {
                ComponentName componentInfo = tasks.get(0).topActivity;
                if (!componentInfo.getPackageName().equals(context.getPackageName()))
                    return true;
            }
        }
        catch (Exception e){ }
        return false;
    }
    /**
     * Returns true on the first network whose state is CONNECTED. A null ConnectivityManager, a
     * null array or no connected entry all give false.
     */
    public final boolean isNetworkConnected()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE );
        if( cm == null )
            return false;
        NetworkInfo[] info = cm.getAllNetworkInfo();
        if( info == null )
            return false;
        for( int i = 0; i < info.length; i++ )
        {
            if( info[i].getState() == NetworkInfo.State.CONNECTED )
            {
                return true;
            }
        }
        return false;
    }
    /**
     * Works depth-first: children go before their directory, since File.delete fails on a
     * non-empty directory. It stops at the first failure and returns false, leaving the remaining
     * entries in place. A plain file is deleted directly, and null or a missing path gives false.
     * For example, dir holding a.txt and sub/b.txt deletes a.txt, then b.txt, then sub, then dir.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir!=null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else {
            if(dir!=null && dir.isFile())
                return dir.delete();
        }
        return false;
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // grantResults is empty when the request was interrupted, so nothing is shown. Only
            // index 0 is read, because every request made with code 51 carries a single
            // permission.
            case 51:
                if (grantResults.length == 0) {
                    return;
                }
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // This handler, on the main thread, later posts DelayedTask 0 once the
                    // snackbar is queued.
                    Handler handler = new Handler();
                    handler.removeMessages(DEFAULT);
                    View view = findViewById(android.R.id.content);
                    // Walk up the hierarchy to find a parent the snackbar can attach to
                    ViewGroup parentView = null;
                    // A CoordinatorLayout ends the search at once, and so does the FrameLayout
                    // with the content id. Any other FrameLayout is kept as a fallback while the
                    // walk goes on toward the root. Since the walk starts at the content view, it
                    // normally stops on the first pass.
                    do {
                        if (view instanceof CoordinatorLayout) {
                            parentView = (ViewGroup) view;
                            break;
                        }
                        if (view instanceof FrameLayout) {
                            if (view.getId() == android.R.id.content) {
                                parentView = (ViewGroup) view;
                                break;
                            }
                            parentView = (ViewGroup) view;
                        }
                        if (view != null) {
                            ViewParent parent = view.getParent();
                            if (parent instanceof View) {
                                view = (View) parent;
                            } else {
                                view = null;
                            }
                        }
                    } while (view != null);
                    if (parentView == null) {
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }
                    Context context = parentView.getContext();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Two theme attributes are read with -1 as the default. When both resolve, the
                    // first of the two layout resources is inflated, otherwise the second.
                    TypedArray ta = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
                    int firstStyleResId = ta.getResourceId(0, -1);
                    int secondStyleResId = ta.getResourceId(1, -1);
                    ta.recycle();
                    SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(firstStyleResId != -1
                            && secondStyleResId != -1 ? 2131492971 : 2131492909, parentView, false);
                    // The inflated content layout is passed both as the content view and as the
                    // content-view callback.
                    Snackbar newSnackbar = new Snackbar(context, parentView, contentLayout, contentLayout);
                    ((SnackbarContentLayout) newSnackbar.view.getChildAt(0)).getMessageView()
                            .setText("App Requires Storage Permissions Please Enable it");
                    // -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until it is
                    // dismissed.
                    newSnackbar.duration = -2;
                    EnablePermissionClickListener enableListener = new EnablePermissionClickListener(this);
                    Button mActionView = ((SnackbarContentLayout) newSnackbar.view.getChildAt(0)).getActionView();
                    if (!TextUtils.isEmpty("ENABLE")) {
                        newSnackbar.hasAction = true;
                        mActionView.setVisibility(View.VISIBLE);
                        mActionView.setText("ENABLE");
                        // The wrapper receives EnablePermissionClickListener, which holds this
                        // activity.
                        mActionView.setOnClickListener(new Snackbar.ActionClickListener(newSnackbar, enableListener));
                    } else {
                        mActionView.setVisibility(View.GONE);
                        mActionView.setOnClickListener(null);
                        newSnackbar.hasAction = false;
                    }
                    // Kept so a back press or a later grant can dismiss it. A snackbar from an
                    // earlier denial loses its reference here without being dismissed.
                    this.snackbar = newSnackbar;
                    ((SnackbarContentLayout) newSnackbar.view.getChildAt(0)).getActionView().setTextColor(Color.RED);
                    TextView tv = snackbar.view.findViewById(R.id.snackbar_text);
                    tv.setTextColor(Color.WHITE);

                    // Show the snackbar
                    Snackbar shownSnackbar = snackbar;
                    SnackbarManager manager = SnackbarManager.getInstance();
                    int duration = shownSnackbar.duration;
                    int timeout = -2;
                    // A duration of -2 skips the timeout calculation, so timeout stays -2. On API
                    // 29+ the duration goes through the platform's recommended-timeout call. Below
                    // that, the raw duration is used unless newSnackbar.hasAction is set and touch
                    // exploration is on, in which case it also stays -2.
                    if (duration != -2) {
                        AccessibilityManager accessibilityManager = shownSnackbar.accessibilityManager;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            timeout = accessibilityManager.getRecommendedTimeoutMillis(duration,
                                    AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT
                                    | (shownSnackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0));
                        } else if (!shownSnackbar.hasAction || !accessibilityManager.isTouchExplorationEnabled()) {
                            timeout = duration;
                        }
                    }
                    SnackbarManager.Callback callback = shownSnackbar.managerCallback;
                    // Every read and write of manager.currentSnackbar and manager.nextSnackbar below
                    // happens while holding manager.lock. A matching current entry gets its timeout
                    // updated and is rescheduled in place. Otherwise a pending entry for the same
                    // callback is reused, or a new one replaces it.
                    synchronized (manager.lock) {
                        // The current record matches when it holds this snackbar's manager
                        // callback.
                        if (manager.isCurrentSnackbarLocked(callback)) {
                            SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                            current.duration = timeout;
                            manager.handler.removeCallbacksAndMessages(current);
                            manager.scheduleTimeoutLocked(manager.currentSnackbar);
                        } else {
                            SnackbarManager.SnackbarRecord next = manager.nextSnackbar;
                            if (next != null && next.callback.get() == callback) {
                                manager.nextSnackbar.duration = timeout;
                            } else {
                                manager.nextSnackbar = new SnackbarManager.SnackbarRecord(timeout, callback);
                            }
                            SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                            // The queued record is shown at once when nothing is showing or
                            // cancelling the current one (event 4) returns false. Otherwise it
                            // waits in nextSnackbar, and nothing in this method shows it.
                            if (current == null || !manager.cancelSnackbarLocked(current, 4)) {
                                manager.currentSnackbar = null;
                                manager.showNextSnackbarLocked();
                            }
                        }
                    }
                    // DelayedTask 0 runs 2000 ms after the snackbar is queued.
                    handler.postDelayed(new DelayedTask(this,0), 2000);
                }
                else
                {
                    boolean mExternalStorageAvailable = Environment.getExternalStorageDirectory().canWrite();
                    // A grant dismisses the snackbar from an earlier denial with event code 3.
                    if(snackbar!=null)
                        snackbar.dispatchDismiss(3);
                }
                return;
            default:
                return;
        }
    }
    /**
     * Every focus change, gained or lost, posts a new DelayedTask 1 after 5000 ms, so quick
     * repeated changes queue several of them.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        final Handler handler1 = new Handler();
        handler1.postDelayed(new DelayedTask(this,1), 5000);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Sets the shared AppState.restarted flag so other code can see the activity came back
        // from stopped.
        AppState.restarted=true;
        if (isNetworkConnected() && AdHelper.instance == null) {
            AdHelper f = new AdHelper(this, 22);
        }
    }

    @Override
    public final void onResume() {
        // Garbage-collection hints run before super.onResume.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onResume();
    }
    /**
     * super.onBackPressed is not called, so back never finishes this activity from here. It only
     * dismisses the stored snackbar, if any, and makes rootLayout visible.
     */
    @Override
    public final void onBackPressed() {
        if(snackbar!=null)
            snackbar.dispatchDismiss(3);
        rootLayout.setVisibility(View.VISIBLE);
    }
}
