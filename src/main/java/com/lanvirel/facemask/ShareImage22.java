/*
 * Shows a picture whose URI arrives in the "imageToShare-uri" extra, with rate, share, messaging,
 * exit and back buttons around it, plus banner and native ads when consent and a network are
 * present. onCreate runs the ad setup only when ConsentHelper.preferences exists, its "consent"
 * flag is true and a network is connected; when preferences are null it starts a ConsentHelper
 * instead and loads no ads. savedImageUri is the one piece of state shared by the sharing and
 * saving paths: shareImage sends whatever it holds, and saveBitmapToGallery replaces it with the
 * URI of a newly written PNG. A back press only reveals overlay_layout, whose two buttons go to
 * OverlayClickListener, and onDestroy empties the cache directory.
 */
package com.lanvirel.facemask;

import B2.l_2;

import T1.A0_2;
import T1.Z0_2;
import T1.r_2;
import T1.z0;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.D7;
import com.google.android.gms.internal.ads.E8;
import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.i8;

import state.AdFlags;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AdHolder;
import helpers.AgreeClickListener;
import helpers.BackClickListener;
import helpers.CloseDialogListener;
import helpers.DelayedTask;
import helpers.DialogCancelListener;
import helpers.DisagreeClickListener;
import helpers.ExitClickListener;
import helpers.NativeAdListener;
import helpers.OverlayClickListener;
import helpers.RateClickListener;
import helpers.ShareClickListener;
import helpers.WhatsAppClickListener;

import ads.AdSlotLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.Random;

import consent.ConsentHelper;

public class ShareImage22 extends AppCompatActivity {

    public static final int ZERO = 0x00;
    public Dialog dialog;
    public Dialog dialogM;
    public NativeAd ad;
    public AdView adView;
    public AdLoader adLoader;
    public RelativeLayout main_content_layout;
    public RelativeLayout overlay_layout;
    public ImageView setImageView;
    public FrameLayout adContainerView;
    public ProgressDialog progress;
    public Button disBtn;
    public Button watchBtn;
    public ImageButton backBtn;
    public ImageButton exitBtn;
    public ImageButton whatsappBtn;
    public ImageButton shareBtn;
    public ImageButton rateBtn;
    public Uri savedImageUri;
    public Bitmap imageBitmap;
    /**
     * Same object as this, handed to the ad loaders, ConsentHelper and the click listeners.
     */
    public final ShareImage22 appActivity = this;
    /**
     * Compared with the "isFirstTime" entry of the "FirstTime" preferences; any other stored
     * value, or none, makes onCreate show the first-time dialog.
     */
    public final String FIRST_TIME_OK = "IsFirstTime";
    public Boolean isCreatedOld = false;
    public Boolean isLoaded = false;


    public final Handler handler = new Handler();

    /**
     * super is not called, so back never finishes the activity here; it only makes the overlay
     * visible and its buttons decide what happens next.
     */
    @Override
    public final void onBackPressed() {
        overlay_layout.setVisibility(View.VISIBLE);
    }

    /** Called when the activity is first created. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_image2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        main_content_layout = (RelativeLayout) findViewById(R.id.main);
        main_content_layout.setVisibility(View.VISIBLE);
        setImageView = (ImageView) findViewById(R.id.setImage);
        RelativeLayout ad_header_layout = (RelativeLayout) findViewById(R.id.adLayout);
        // With preferences present but "consent" false or no network, nothing ad-related runs and
        // no ConsentHelper is created on this path either.
        if (ConsentHelper.preferences != null) {
            if((ConsentHelper.preferences.getBoolean("consent",false) && isNetworkConnected())) {
                AdFlags.adsEnabled = true;
                // Each slot loader is created only while its slot is still null, so a slot that
                // already holds a value is not requested again when the screen is recreated.
                if (AdHolder.slotThree == null) {
                    new AdSlotLoader(appActivity, 3);
                }
                if (AdHolder.slotFour == null) {
                    new AdSlotLoader(appActivity, 4);
                }

                if (AdSlotLoader.slotZero == null) {
                    new AdSlotLoader(appActivity, 0);
                }

                // The native ad unit id comes from R.string.native_ad_2; if setting the options
                // throws RemoteException, the failure is logged and the loader is still built and
                // used.
                AdLoader.Builder builder1 = new AdLoader.Builder(appActivity, getResources().getString(R.string.native_ad_2));
                builder1.forNativeAd(new d1.c_2(appActivity, 20));
                builder1.withAdListener(new NativeAdListener(2));
                try {
                    builder1.b.J1(new E8(4, false, -1, false, 1, null, false, 0, 0, false, 0));
                } catch (RemoteException ex) {
                    X1.j_2.j("Failed to specify native ad options", ex);
                }
                adLoader = builder1.build();
                z0 requestBuilder = new z0();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                A0_2 nativeRequest = new A0_2(requestBuilder);
                Context loaderContext = adLoader.context;
                H7.a(loaderContext);
                // Loads the native ad, on a background executor when the SDK flags allow it
                boolean loadedInBackground = false;
                if ((Boolean) i8.c.s()) {
                    D7 backgroundLoadFlag = H7.La;
                    if ((Boolean) r_2.d.c.a(backgroundLoadFlag)) {
                        X1.c_2.b.execute(new l_2(adLoader, 17, nativeRequest));
                        loadedInBackground = true;
                    }
                }
                if (!loadedInBackground) {
                    try {
                        adLoader.b.h1(Z0_2.a(loaderContext, nativeRequest));
                    } catch (RemoteException ex) {
                        X1.j_2.g("Failed to load ad.", ex);
                    }
                }
                if(isNetworkConnected()){
                    // This method never writes the "isFirstTime" value, so the dialog keeps
                    // appearing on each creation until something else stores FIRST_TIME_OK there.
                    if(!FIRST_TIME_OK.equals(getSharedPreferences("FirstTime",MODE_PRIVATE).getString("isFirstTime",null))){
                        Dialog dialog = new Dialog(appActivity,R.style.Theme_Dialog_Translucent);
                        dialog.setContentView(R.layout.dialog_first_time);
                        final TextView agreeBtn = dialog.findViewById(R.id.agree_button);
                        final TextView disagreeBtn = dialog.findViewById(R.id.disagree_button);
                        final ImageButton helpBtn = dialog.findViewById(R.id.bt_close);
                        // The dialog is not shown for an activity that is already finishing, but
                        // its listeners are attached either way.
                        if(!isFinishing()) {
                            dialog.show();
                        }
                        helpBtn.setOnClickListener(new CloseDialogListener(dialog));
                        agreeBtn.setOnClickListener(new AgreeClickListener(this, dialog));
                        disagreeBtn.setOnClickListener(new DisagreeClickListener(this, dialog));
                        dialog.setOnCancelListener(new DialogCancelListener());

                    }

                }

                adContainerView = findViewById(R.id.ad_view_container);
                adView = new AdView(this);
                // The banner unit id comes from R.string.banner_2; the view is added to
                // ad_view_container before it has a size, and the size is set below before loadAd.
                adView.setAdUnitId(getResources().getString(R.string.banner_2));
                adContainerView.addView(adView);

                AdRequest adRequest = new AdRequest.Builder().build();
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // Width in dp, truncated: for example 1080 px at density 2.625 gives 411.43, so
                // adWidth is 411.
                int adWidth = (int) (widthPixels / density);
                // Anchored adaptive banner size for the current width and screen height
                Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
                DisplayMetrics displayMetrics;
                int screenHeightDp;
                // If the resources, their metrics or the configuration are missing, screenHeightDp
                // becomes -1 and the fixed SMART_BANNER size is chosen below.
                if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                        && resources.getConfiguration() != null) {
                    screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                } else {
                    screenHeightDp = -1;
                }
                AdSize adSize;
                if (screenHeightDp == -1) {
                    adSize = AdSize.SMART_BANNER;
                } else {
                    // The cap is 15% of the screen height but never more than 90 dp; a screen 731
                    // dp tall gives round(109.65) = 110, capped to 90.
                    int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
                    // Tracing adWidth 411: it falls to round(411 / 320 * 50) = round(64.22) = 64,
                    // min with the cap 90 keeps 64, and max with 50 keeps 64, giving 411 x 64.
                    // Widths 433 to 526 get 68 and 633 to 655 get 81; the outer max makes 50 the
                    // floor even when the screen-based cap is lower.
                    int adHeight = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F)
                            : adWidth > 632 ? 81
                            : adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F)
                            : adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F),
                            maxHeight), 50);
                    adSize = new AdSize(adWidth, adHeight);
                }
                adSize.anchoredAdaptive = true;
                adView.setAdSize(adSize);

                adView.loadAd(adRequest);
                main_content_layout.setVisibility(View.VISIBLE);
            }
        }
        else{
         // Without stored preferences no ads are requested on this creation; onRestart starts
         // another ConsentHelper if preferences are still null and a network is up.
         new ConsentHelper(appActivity,22);
        }

        disBtn = (Button) findViewById(R.id.disbtn);
        watchBtn = (Button) findViewById(R.id.wtcbtn);
        overlay_layout = (RelativeLayout) findViewById(R.id.overlaylout);
        backBtn = (ImageButton) findViewById(R.id.backbutton);
        whatsappBtn = (ImageButton) findViewById(R.id.wtsbtn);

        exitBtn = (ImageButton) findViewById(R.id.exitbutton);
        shareBtn = (ImageButton) findViewById(R.id.sharebutton);
        rateBtn = (ImageButton) findViewById(R.id.ratebutton);

        String storedImage = getIntent().getStringExtra("imageToShare-uri");

        // The extra is the saved picture's URI, which sharing hands on. If it cannot be opened,
        // imageBitmap stays null and the view shows no image.
        try {
            savedImageUri = Uri.parse(storedImage);
            imageBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(savedImageUri));
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        setImageView.setImageBitmap(imageBitmap);

        // Rate and share are hidden while offline, but their listeners below are attached
        // regardless of visibility.
        if (isNetworkConnected()) {
            rateBtn.setVisibility(View.VISIBLE);
            shareBtn.setVisibility(View.VISIBLE);
        } else {
            rateBtn.setVisibility(View.GONE);
            shareBtn.setVisibility(View.GONE);
        }
        rateBtn.setOnClickListener(new RateClickListener(this));

        shareBtn.setOnClickListener(new ShareClickListener(this));

        exitBtn.setOnClickListener(new ExitClickListener(this));

        whatsappBtn.setOnClickListener(new WhatsAppClickListener(this));

        backBtn.setOnClickListener(new BackClickListener(this));

        // Both overlay buttons share one listener class and are told apart only by the 0 and 1
        // passed in.
        disBtn.setOnClickListener(new OverlayClickListener(this, 0));

        watchBtn.setOnClickListener(new OverlayClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        Runtime.getRuntime().gc();
        // Deletes the whole cache directory tree on every destroy; any exception is swallowed so
        // super.onDestroy is still reached.
        try {
            final File cache = getCacheDir();
            deleteRecursively(cache);
        } catch (Exception ingore) {
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

        super.onDestroy();
    }

    /**
     * Depth-first: a directory's children are removed before the directory itself, and the first
     * child that fails stops the walk and returns false, leaving the rest in place. An empty
     * directory is deleted directly; null, or a path that is neither a file nor a directory such
     * as one that does not exist, returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // adsEnabled is set on every restart, whatever the network or consent state; a
        // ConsentHelper is created only when online and preferences are still null.
        AdFlags.adsEnabled = true;
        if(isNetworkConnected()) {
            if (ConsentHelper.preferences == null) {
                new ConsentHelper(appActivity, 22);
            }
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Both buttons are made clickable again on each resume, so a disabled state set elsewhere
        // does not outlast a pause.
        exitBtn.setClickable(true);
        whatsappBtn.setClickable(true);
    }
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Every focus change, gained or lost, posts a new DelayedTask(this, 9) five seconds later
        // on a fresh Handler; earlier posts are not cancelled, so several focus changes queue
        // several runs.
        Handler handler = new Handler();
        Runnable runnable = new DelayedTask(this, 9);
        handler.postDelayed(runnable, 5000);
    }

    /**
     * savedImageUri is the URI the screen was opened with, or the one saveBitmapToGallery sets.
     * The grant flags let the chosen app read the content URI.
     */
    public final void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, savedImageUri);
        share.putExtra(Intent.EXTRA_TEXT, "Face Mask");
        share.putExtra(Intent.EXTRA_SUBJECT,"Created by Face Mask App");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.facemask");
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // A chooser is shown on every share, so the user picks the receiving app each time instead
        // of a default being used.
        startActivity(Intent.createChooser(share, "Face Mask"));
    }

    /**
     * Returns true as soon as any reported network is in the CONNECTED state; a missing
     * ConnectivityManager or a null list counts as offline.
     */
    public final Boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++)
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
            }
        }
        return false;
    }
    public final void saveBitmapToGallery(Bitmap bitmap) {
        // From Android 10 (API 29) the PNG goes through MediaStore into a subfolder of Pictures;
        // older versions write a file under external storage directly and then register it with
        // the media provider.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {

            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The name gets a random suffix from 0 to 999, and no check for an existing entry with
            // that name is made here.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Face Mask"+new Random().nextInt(1000)+".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Face Mask");
            savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues); // Save to Gallery
            try {
                FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(savedImageUri));
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            System.out.println("#### savedImageUri >Q "+savedImageUri);

        }
        else {
            //noinspection deprecation
            File directory = new File(Environment.getExternalStorageDirectory() + "/Face Mask");
            // The mkdirs result is not checked; if the folder cannot be made, opening the file
            // fails and the method returns with savedImageUri unchanged.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // For example "Face Mask_417.png"; a name already taken moves on to the next free
            // number. A picture that was not written is not registered.
            int n = new Random().nextInt(1000);
            File file = new File(directory, String.format("%s_%d.png", "Face Mask", n));
            while (file.exists()) {
                file = new File(directory, String.format("%s_%d.png", "Face Mask", ++n));
            }
            FileOutputStream fileOutputStream;
            try {
                fileOutputStream = new FileOutputStream(file);
                boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();
                // On any write failure savedImageUri keeps the value it had before the call.
                if (!written) return;
            } catch (Exception e) {
                return;
            }
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "Face Mask");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            savedImageUri = Uri.fromFile(file.getAbsoluteFile()); // Save to Gallery
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            System.out.println("#### savedImageUri <Q "+savedImageUri);
        }
    }
}
