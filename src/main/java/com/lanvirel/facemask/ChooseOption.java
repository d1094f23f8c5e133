/*
 * An Android activity that gets a photo from the camera or the gallery, scales it to fit the
 * screen above a 50dp button strip, and shows it in a crop view. For the camera, openCamera
 * creates a file and a content URI, keeps the URI in picUri, and starts capture with request 1888.
 * onActivityResult decodes that file, or the returned thumbnail, and fills cropLayout. For the
 * gallery, request 20 hands the picked URI to a Glide bitmap load delivered to LoadListener.
 * onCreate wires the buttons to listener classes and, with stored consent and a network, starts
 * the ad loaders.
 */
package com.lanvirel.facemask;

import tasks.LoadRunnable;

import tasks.DelayedRunnable;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Preconditions;
import com.google.ads.mediation.d_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropOverlayView;

import consent.ConsentHelper;

import androidx.appcompat.app.AppCompatActivity;

import interstitial.InterstitialLoader;

import state.AdFlags;

import ui.AdCache;
import ui.CameraClickListener;
import ui.GalleryClickListener;
import ui.CropClickListener;
import ui.RotateClickListener;
import ui.SaveClickListener;
import ui.CancelClickListener;
import ui.LoadListener;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ChooseOption extends AppCompatActivity {
    public NativeAd interstitialAd;
    /**
     * Self-reference passed to every listener, loader and helper built in this class.
     */
    public final ChooseOption activity = this;
    public AdView mAdView;
    public RelativeLayout cropLayout;
    public CropImageView cropImageView;
    public Bitmap bitmap;
    public ImageButton cameraButton;
    public ImageButton galleryButton;
    public Button cropButton;
    public Button rotateButton;
    public Button saveButton;
    public Button cancelButton;
    public ProgressDialog progress;

    public RelativeLayout adContainer;
    /**
     * Set by openCamera just before capture and read when request 1888 returns; it survives
     * recreation through the saved instance state.
     */
    public Uri picUri = null;

    /**
     * Deletes depth-first and returns false at the first entry that cannot be removed, leaving
     * later entries in place; a null or missing path also gives false.
     */
    public static boolean deleteRecursively(File path) {
        if (path != null && path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursively(new File(path, children[i]))) return false;
            }
            return path.delete();
        }
        if (path != null && path.isFile()) return path.delete();
        return false;
    }

    /**
     * No output file is attached here, so the capture result carries the image in its "data"
     * extra; onActivityResult still reads picUri first when it is set.
     */
    public void Camera(View v) {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, 1888);
    }

    public final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            // KITKAT itself takes this branch and reads the image from picUri, or from the returned
            // intent when no output file was given; later versions read from picUri.
            if (SDK_INT <= Build.VERSION_CODES.KITKAT) {
                try {

                    // A camera result is read from the file named in picUri, else from the URI
                    // returned in the intent, else from the thumbnail extra.
                    Uri imageUri = picUri != null ? picUri : data.getData();
                    InputStream is=null;
                    if (imageUri != null) {
                        try {
                            is = getContentResolver().openInputStream(imageUri);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // If opening failed, is stays null and no bitmap is decoded; scaleBitmap
                        // then throws and the catch below shows the toast.
                        bitmap = BitmapFactory.decodeStream(is);
                        if (is != null) is.close();
                    } else {
                        bitmap = (Bitmap) data.getExtras().get("data");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    }
                    Bitmap immagex = bitmap;
                    DisplayMetrics mat = getResources().getDisplayMetrics();
                    int screenwidth = mat.widthPixels;

                    int bottomheight = mat.heightPixels;

                    // The fit box is the full screen width by the screen height less a 50dp strip;
                    // at density 3.0 and 1080x2340 px that is 1080 by 2340-150 = 2190.
                    float d = getResources().getDisplayMetrics().density;
                    int  buttonheight = (int) (d * 50);
                    int width = screenwidth;
                    int height = bottomheight - buttonheight;

                        immagex = scaleBitmap(immagex, width, height);
                        bitmap = immagex;


                    // Bitmaps of 10 px or less on either side are rejected as incompatible.
                    if (immagex != null && (immagex.getWidth() > 10 && immagex.getHeight() > 10)) {
                        cropLayout.setVisibility(View.VISIBLE);
                        // The crop view is sized to the scaled bitmap exactly, so the overlay
                        // covers only the image.
                        cropImageView.getLayoutParams().width = immagex.getWidth();
                        cropImageView.getLayoutParams().height = immagex.getHeight();
                        System.out.println("###################" + immagex.getWidth() + " ### " + immagex.getHeight());
                        cropImageView.setImageBitmap(immagex);
                        CropOverlayView overlay = cropImageView.mCropOverlayView;
                        // The ratio is set to 5:5 and the fixed ratio turned on then off, so the
                        // overlay ends in free-form mode.
                        overlay.setAspectRatioX(5);
                        overlay.setAspectRatioY(5);
                        cropImageView.setFixedAspectRatio(true);
                        cropImageView.setFixedAspectRatio(false);
                        cropButton.setTextColor(getResources().getColor(R.color.white));
                    }
                    else {
                        Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ee) {
                    Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                    System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! !! ee" + ee.getMessage());
                }
            } else if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // This repeats the outer test and is always true at this point.
                if (requestCode == 1888 && resultCode == RESULT_OK) {
                    try {
                        InputStream stream = null;
                        // Unlike the branch above, there is no fallback to the intent's data URI;
                        // without picUri the thumbnail extra is used.
                        if (picUri != null) {
                            try {
                                stream = getContentResolver().openInputStream(picUri);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            bitmap = BitmapFactory.decodeStream(stream);
                            if (stream != null) stream.close();
                        } else {
                            bitmap = (Bitmap) data.getExtras().get("data");
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        }

                            Bitmap immagex = bitmap;
                        DisplayMetrics mat = getResources().getDisplayMetrics();
                        int screenwidth = mat.widthPixels;

                        int bottomheight = mat.heightPixels;

                        float d = getResources().getDisplayMetrics().density;
                        int  buttonheight = (int) (d * 50);
                        int width = screenwidth;
                        int height = bottomheight - buttonheight;
                            // Same fit box as the branch above, for example 1080 by 2190 px at
                            // density 3.0.
                            immagex = scaleBitmap(immagex, width, height);
                            bitmap = immagex;
                        if (immagex != null && (immagex.getWidth() > 10 && immagex.getHeight() > 10)) {
                            cropLayout.setVisibility(View.VISIBLE);
                            cropImageView.getLayoutParams().width = immagex.getWidth();
                            cropImageView.getLayoutParams().height = immagex.getHeight();
                            System.out.println("###################" + immagex.getWidth() + " ### " + immagex.getHeight());
                            cropImageView.setImageBitmap(immagex);
                            CropOverlayView overlay = cropImageView.mCropOverlayView;
                            overlay.setAspectRatioX(5);
                            overlay.setAspectRatioY(5);
                            cropImageView.setFixedAspectRatio(true);
                            cropImageView.setFixedAspectRatio(false);
                            cropButton.setTextColor(getResources().getColor(R.color.white));
                        }
                        else {
                            Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ee) {
                        Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                        System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! !! ee" + ee.getMessage());

                    }
                }
            }
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            // The dialog is shown before the asynchronous Glide load starts; this method never
            // dismisses it.
            progress = ProgressDialog.show(this, "Please wait", "Loading");
            Uri selectedImage = data.getData();
            System.out.println("%%%%%%%%%%%%sdddfsdfsfds 1: " + selectedImage.toString());


            DisplayMetrics mat = getResources().getDisplayMetrics();
            int screenwidth = mat.widthPixels;
            int  bottomheight = mat.heightPixels;
            int width = screenwidth;
            float d = getResources().getDisplayMetrics().density;
            // The button strip height stays a float until the subtraction, so 2340 - 150.0 gives
            // 2190.
            float  buttonheight = d * 50;
            int height = (int) (bottomheight - buttonheight);

            Preconditions.checkNotNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // Takes the request manager tied to this activity from Glide's retriever and builds a
            // request that decodes to a Bitmap.
            RequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);
            RequestBuilder request = new RequestBuilder(requestManager.glide, requestManager, requestManager.context).apply(RequestManager.DECODE_TYPE_BITMAP);
            RequestBuilder loadRequest = request.load(selectedImage);
            // resource URIs are keyed on the app version and the night mode
            if ("android.resource".equals(selectedImage.getScheme())) {
                Context context = request.context;
                BaseRequestOptions themedRequest = loadRequest.theme(context.getTheme());
                String packageName = context.getPackageName();
                // A process-wide map from package name to version key, shared by all loads.
                ConcurrentHashMap<String, Key> signatures = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY;
                Key versionKey = signatures.get(packageName);
                // On a miss the key is the app's versionCode; if package info cannot be read, a
                // random UUID is used, which is unique to this process run.
                if (versionKey == null) {
                    PackageInfo packageInfo;
                    try {
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException ex) {
                        Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), ex);
                        packageInfo = null;
                    }
                    String version = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                            : UUID.randomUUID().toString();
                    ObjectKey newKey = new ObjectKey(version);
                    // If another thread stored a key first, putIfAbsent returns that key and it is
                    // used instead, so every load shares one key per package.
                    versionKey = signatures.putIfAbsent(packageName, newKey);
                    if (versionKey == null) {
                        versionKey = newKey;
                    }
                }
                // Only the night-mode bits of uiMode enter the signature, so switching night mode
                // gives a different cache key.
                int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                loadRequest = (RequestBuilder) themedRequest.signature(new AndroidResourceSignature(nightMode, versionKey));
            }
            // override makes Glide decode at most the fit box, for example 1080x2190, and the
            // result goes to LoadListener together with the picked URI.
            loadRequest.apply(new RequestOptions().override(width, height)).into(new LoadListener(activity, selectedImage));
        } // end else

    }

    /**
     * Created with the activity and used to post DelayedRunnable 2500 ms after onCreate.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onBackPressed() {
        AdFlags.adsEnabled=false;
        if(cropLayout.getVisibility()==View.VISIBLE)
        {
            cropLayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            super.onBackPressed();
        }
    }

    public AdLoader adLoader;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_page);

        // Installs a VM policy built with no options, replacing any earlier one, so no VM-level
        // StrictMode checks are active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        adContainer=findViewById(R.id.adContainer);

        if (ConsentHelper.preferences != null) {
            boolean isEnabled = ConsentHelper.preferences.getBoolean("consent",false);
            if(isEnabled && isNetworkConnected())
            {
                AdFlags.adsEnabled=true;
                Executor executor = Executors.newSingleThreadExecutor();
                // The single-thread executor is passed into its own first task, so LoadRunnable
                // can queue further work on the same thread.
                executor.execute(new LoadRunnable(this,executor, 29, false));
                mAdView = findViewById(R.id.adView);
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = requestBuilder.build();
                mAdView.loadAd(adRequest);

                // An InterstitialLoader with argument 2 is created when AdCache holds nothing.
                // Argument 1 is used when firstAd is empty, else 0 when secondAd is empty.
                if(AdCache.cachedAd==null)
                    new InterstitialLoader(activity,2);
                if(InterstitialLoader.firstAd==null)
                    new InterstitialLoader(activity,1);
                else if(InterstitialLoader.secondAd==null)
                    new InterstitialLoader(activity,0);

                // The ad container is shown and the delayed task posted only when firstAd is
                // already present when this runs.
                if(InterstitialLoader.firstAd!=null) {
                    adContainer.setVisibility(View.VISIBLE);
                    handler.postDelayed(new DelayedRunnable (activity, 24), 2500);
                    InterstitialLoader.firstAd.b(new d_2(activity, 1));
                }
                else
                    new InterstitialLoader(activity,1);
            }
        } else {
            new ConsentHelper(activity,22);
        }

        ShimmerLayout shimmerLayout = (ShimmerLayout) findViewById(R.id.shimmer_layout);
        shimmerLayout.startShimmerAnimation();

        cameraButton = (ImageButton) findViewById(R.id.openCamera);
        galleryButton = (ImageButton) findViewById(R.id.openGallery);
        cropButton = (Button) findViewById(R.id.crop);
        rotateButton = (Button) findViewById(R.id.rotate);
        saveButton = (Button) findViewById(R.id.save);
        cancelButton = (Button) findViewById(R.id.cancel);
        DisplayMetrics mat = ChooseOption.this.getResources().getDisplayMetrics();
        int screenwidth = mat.widthPixels;
        float d = getResources().getDisplayMetrics().density;

        // One animation instance drives both buttons, so they drop in together.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.dropin);

        cameraButton.startAnimation(myAnim);
        galleryButton.startAnimation(myAnim);

        cameraButton.setOnClickListener(new CameraClickListener(activity));
        galleryButton.setOnClickListener(new GalleryClickListener(activity));

        // The crop panel stays hidden until a loaded image is at least 11 px on each side.
        cropLayout = (RelativeLayout)findViewById(R.id.bottomlayout);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);

        cropLayout.setVisibility(View.INVISIBLE);

        cropButton.setTextColor(getResources().getColor(R.color.white));

        // These views are the ones already held in the button fields; each listener gets the
        // activity and reaches them through it.
        findViewById(R.id.crop).setOnClickListener(new CropClickListener(activity));

        findViewById(R.id.rotate).setOnClickListener(new RotateClickListener(activity));

        findViewById(R.id.save).setOnClickListener(new SaveClickListener(activity));

        findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(activity));

    }

    @Override
    public final void onRestart() {
        super.onRestart();
        AdFlags.adsEnabled=true;
        if(isNetworkConnected()&& ConsentHelper.preferences == null)
            new ConsentHelper(activity,22);
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        picUri = savedInstanceState.getParcelable("picUri");
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("picUri", picUri);
    }

    /**
     * Does nothing when no activity can handle capture. If the file cannot be created, the
     * IOException is swallowed and no camera is started.
     */
    public void openCamera(View v) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    System.out.println("#### photoFile " + photoFile);
                } catch (IOException ex) {
                }
                if (photoFile != null) {
                    // Builds the content URI by hand from the path strategy registered for this
                    // authority.
                    FileProvider.SimplePathStrategy pathStrategy = FileProvider.getPathStrategy
                            (this,"com.lanvirel.facemask.fileprovider");
                    String path = null;
                    try {
                        // The canonical path has symlinks and ".." resolved before it is matched
                        // against the provider roots.
                        path = photoFile.getCanonicalPath();
                    } catch (IOException e) {
                        throw new IllegalArgumentException(
                                "Failed to resolve canonical path for " + photoFile);
                    }
                    // pick the longest configured root that contains the file
                    Map.Entry<String, File> mostSpecific = null;
                    for (Map.Entry<String, File> e : pathStrategy.mRoots.entrySet()) {
                        String rootPath = e.getValue().getPath();
                        // A root qualifies only when belongsToRoot accepts the canonical path
                        // against it; on a tie in length the first entry met in the map is kept.
                        if (FileProvider.SimplePathStrategy.belongsToRoot(path, rootPath) && (mostSpecific == null || rootPath.length() > mostSpecific.getValue().getPath().length()))
                            mostSpecific = e;
                    }
                    // A file outside every configured root cannot be shared, so the method throws
                    // instead of starting the camera.
                    if (mostSpecific == null)
                        throw new IllegalArgumentException(
                                "Failed to find configured root that contains " + path);
                    String rootPath1 = mostSpecific.getValue().getPath();
                    // The root prefix is stripped, along with the separator when the root lacks a
                    // trailing slash; ".../files/Pictures/JPEG_x.jpg" under root
                    // ".../files/Pictures" leaves "JPEG_x.jpg".
                    if (rootPath1.endsWith("/")) {
                        path = path.substring(rootPath1.length());
                    } else {
                        path = path.substring(rootPath1.length() + 1);
                    }
                    // The root's key becomes the first path segment. A root named pics gives
                    // pics/JPEG_x.jpg, with each segment encoded and the slashes kept.
                    path = Uri.encode(mostSpecific.getKey()) + '/' + Uri.encode(path, "/");
                    Uri uri = (new Uri.Builder()).scheme("content").authority(pathStrategy.mAuthority).encodedPath(path).build();

                    // The URI is stored before launch so the result handler can read the full
                    // image that the camera writes there.
                    picUri = uri;
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                    startActivityForResult(takePictureIntent, 1888);
                }
            }
    }

    /**
     * Request code 20 routes the picked image to the gallery branch of onActivityResult.
     */
    public void openGallery(View v) {
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(gallery, 20);
    }

    public final File createImageFile() throws IOException {
        // The name is "JPEG_" plus the local time to the second; createTempFile adds a unique part
        // and ".jpg", so two calls in the same second still get distinct files.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The file goes in the app's own external pictures directory, which openCamera must find
        // among the provider roots.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  ".jpg", storageDir);
        String cameraFilePath = image.getAbsolutePath();
        System.out.println("@@@@@@@@@@ camerafile" + cameraFilePath);
        return image;
    }

    /**
     * True as soon as any network reports CONNECTED. It is false when the service or the network
     * list is unavailable or nothing is connected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    NetworkInfo ni = netInfo[i];
                    if (ni.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Fits the bitmap inside maxWidth x maxHeight and keeps its aspect ratio, scaling up as well
     * as down. For 4000x3000 into 1080x2190 the factors are 0.27 and 0.73, so 0.27 is used, giving
     * 1080x810.
     */
    public final Bitmap scaleBitmap(Bitmap bm, int maxWidth, int maxHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        if (height != maxHeight || width != maxWidth) {

        float  scaleWidth = ((float) maxWidth) / width;

        float  scaleHeight = ((float) maxHeight) / height;

            float newScale = (scaleWidth < scaleHeight) ? scaleWidth : scaleHeight;
            // The smaller factor keeps both sides inside the box; the cast truncates, so a side
            // may end a pixel short.
            height = (int) (newScale * height);
            width = (int) (newScale * width);
        }

        // A scaled copy is requested even when no resizing was needed.
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }
}
