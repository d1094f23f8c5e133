/*
 * Loads a saved image from a directory named in the launching intent, scales it to fit the screen
 * below the action bar and shows it in a preview, then builds a horizontal strip of drawable
 * thumbnails. Tool buttons, next/back and preview touches are handed to listener objects built
 * with this activity, which work through its public fields. With stored consent and a connected
 * network, it fills a native ad slot from a cached ad or starts a loader, loads a banner, and,
 * when an interstitial is ready, shows the ad layout and posts a delayed action. applyEffect
 * always renders from originalBitmap through a Filter chain chosen by number, sending the result
 * to the main preview or to one effect button. onDestroy recycles the bitmaps, resets the shared
 * static state and empties the cache directory.
 */
package com.lanvirel.facemask;


import com.zomato.photofilters.geometry.Point;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.mediation.d_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import state.AdFlags;

import androidx.appcompat.app.AppCompatActivity;

import i1.ThumbnailClickListener;
import i1.ToolButtonClickListener;
import i1.DelayedAction;
import i1.NextClickListener;
import i1.BackClickListener;
import i1.ToolClickListener;
import i1.AdCache;
import i1.EffectListener;

import j1.AdLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;

import S1.PreviewTouchListener;



import consent.ConsentHelper;

public class EffectsAndStickerActivity extends AppCompatActivity {
    static {
        System.loadLibrary("NativeImageProcessor");
    }

    public static boolean adShown = false;
    public ImageButton brightnessTabButton;
    public ImageButton colorTabButton;
    public ImageButton contrastTabButton;
    public ImageButton cropTabButton;
    public ImageButton closeButton;
    public EffectListener effectListener;
    /**
     * A fresh ARGB_8888 copy of the original is drawn into this on every applyEffect call, and the
     * filter chain runs on it.
     */
    public Bitmap filteredBitmap;
    /**
     * Holds the last filter output, whether it went to the preview or to an effect button.
     */
    public Bitmap previewBitmap;
    public ImageView previewView;
    /**
     * Screen-fitted image set in onCreate; every effect starts from it, so effects replace each
     * other instead of stacking.
     */
    public Bitmap originalBitmap;
    /**
     * Screen size in pixels and density, read once in onCreate and used to size the preview area.
     */
    public int screenWidth;
    public int screenHeight;
    public int actionbarHeight;
    public int selectedIndex = 0;
    public float screenDensity;
    public String imageUri;
    public TextView titleView;
    public ProgressDialog pd;
    /**
     * Indexed by effect number when applyEffect targets a button, so it must hold an entry at
     * every number passed that way.
     */
    public ImageButton[] effectButtons;
    public LinearLayout thumbNailHsImageView;
    public HorizontalScrollView thunbailSv;
    /**
     * One button per thumbnail drawable, filled by loadThumbnails; each carries its position as
     * its tag.
     */
    public ImageButton[] thumbnailButtons;
    public int thumbnailID;
    public LinearLayout toolPropertiesLayout;
    public ImageButton toneTabButton;
    public ImageButton saturationTabButton;
    public ImageButton stickerTabButton;
    public ImageButton resetButton;
    public ImageButton applyButton;
    public LinearLayout menuLayout;
    /**
     * Static, so it is shared by every instance of this activity; onCreate sizes it to the scaled
     * bitmap.
     */
    public static RelativeLayout imageContainer;
    public RelativeLayout loadingLayout;
    public ArrayList effectImageButtonList;
    public HorizontalScrollView topMenuHs;
    /**
     * Replaced by a new Handler later in onCreate; the action posted on this first instance still
     * runs, because both are created on the main thread and use its looper.
     */
    public Handler handler = new Handler();
    public Button next,back;
    /**
     * Static and shared across instances; onDestroy puts it back to "empty".
     */
    public static String state = "empty";
    public int selectedEffect = 0;
    public final String[] effectName = {"None", "FireBrick", "fuchsia", "Light Cora", "Deep Cora", "Thistle", "Dodger Blue", "Floral White", "Royal Blue", "Olive Drab", "Deep Pink", "Gloder Rod", "Steel Blue", "Dark Orange", "Magenta", "Fractal", "Honey Dew", "Maroon", "Sea Green", "Ghost White", "Dark Red"};
    /**
     * With the prefix below, loadThumbnails looks up drawables funny_1 through funny_15.
     */
    public int thumbnailCount = 15;
    public String TRANSFORM_THUMB_FILE_NAME = "funny_";
    /**
     * Self-reference the code uses where it needs this activity, such as for resources and the
     * theme.
     */
    public final EffectsAndStickerActivity activity = this;
    public ImageButton selectedImageButton;
    public AdView adView;
    public RelativeLayout adLayout;
    public final ToolClickListener clickListener = new ToolClickListener(this);
    /**
     * A single instance is shared by every thumbnail button.
     */
    public final ThumbnailClickListener thumbnailClickListener = new ThumbnailClickListener(this);

    // Lets listeners run the default back handling, bypassing the override below.
    public static void performSuperBackPressed(EffectsAndStickerActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Depth-first delete that returns false as soon as one entry fails, leaving the remaining
     * entries in place. A path that is neither a directory nor a file returns false. A directory
     * is deleted only after all its children, because File.delete fails on a non-empty directory.
     * Example: for dir holding a.png and sub/b.png, it deletes a.png, then b.png, then sub, and
     * finally dir.
     */
    public static boolean deleteRecursively(final File file) {
        if (file == null)
            return false;
        if (!file.isDirectory())
            return file.isFile() ? file.delete() : false;
        // list() gives no set order, so which child fails first, and what is left behind, can
        // vary.
        String[] children = file.list();
        for (int i = 0; i < children.length; i++)
            if (!deleteRecursively(new File(file, children[i])))
                return false;
        return file.delete();
    }


    @Override
    public final void onBackPressed() {
        topMenuHs.setVisibility(View.INVISIBLE);
        thunbailSv.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492894);

        adLayout = findViewById(2131296871);
        // Ads are requested only when the stored consent flag is true and a network is connected.
        // A null preferences object leads instead to constructing a ConsentHelper at the else
        // branch.
        SharedPreferences prefs = ConsentHelper.preferences;
        if (prefs != null) {
            if (prefs.getBoolean("consent", false)) {
                // Counts as online if any network reported by the system is in the CONNECTED
                // state.
                ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                Boolean connected = false;
                if (cm != null) {
                    NetworkInfo[] info = cm.getAllNetworkInfo();
                    if (info != null) {
                        for (int i = 0; i < info.length; ++i) {
                            if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                                connected = true;
                                break;
                            }
                        }
                    }
                }
                if (connected) {
                    AdFlags.adsEnabled = false;
                    // A cached native ad replaces the frame's contents only when
                    // populateNativeAdView succeeds; otherwise the frame keeps its views. Any
                    // exception is swallowed so that a broken ad does not stop the editor from
                    // setting up.
                    if (AdCache.nativeAd != null) {
                        try {
                            FrameLayout effectLayout = findViewById(2131296589);
                            NativeAdView nativeAdView =
                                    (NativeAdView) getLayoutInflater()
                                            .inflate(2131492899, null);
                            if (effectLayout != null && nativeAdView != null) {
                                if (populateNativeAdView(AdCache.nativeAd, nativeAdView)) {
                                    effectLayout.removeAllViews();
                                    effectLayout.addView(nativeAdView);
                                }
                            }
                        } catch (Exception e) {}
                    } else {
                        new AdLoader(this, 2);
                    }

                    adView = findViewById(2131296338);
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = adRequestBuilder.build();
                    adView.loadAd(adRequest);

                    // With an interstitial ready, the ad layout is shown and DelayedAction 0 runs
                    // after 2500 ms; without one, a loader is started.
                    if (AdLoader.interstitialAd != null) {
                        adLayout.setVisibility(View.VISIBLE);

                        handler.postDelayed(new DelayedAction(this, 0), 2500);
                        AdLoader.interstitialAd.b(new d_2(this, 2));
                    } else {
                        new AdLoader(this, 1);
                    }
                }
            }
        } else {
            new ConsentHelper(this, 22);
        }

        // Binds the editor views. The label TextViews found here are only local and are not used
        // again in this method.
        applyButton = findViewById(2131296580);
        TextView applyTV = findViewById(2131296581);
        menuLayout = findViewById(2131296578);
        topMenuHs = findViewById(2131296557);
        toolPropertiesLayout = findViewById(2131296980);
        colorTabButton = findViewById(2131296640);
        TextView colorTabTextView = findViewById(2131296643);
        cropTabButton = findViewById(2131296641);
        TextView cropTabTextView = findViewById(2131296642);
        toneTabButton = findViewById(2131296648);
        TextView toneTabTextView = findViewById(2131296649);
        contrastTabButton = findViewById(2131296979);
        TextView ContrastTabTextView = findViewById(2131296987);
        saturationTabButton = findViewById(2131297050);
        TextView saturationTabTextView = findViewById(2131297051);
        brightnessTabButton = findViewById(2131297081);
        TextView brightnessTabTextView = findViewById(2131297082);
        this.closeButton = findViewById(2131296381);
        imageContainer = findViewById(2131296556);

        previewView = findViewById(2131296555);
        stickerTabButton = findViewById(2131296985);
        TextView stickerTabTextView = findViewById(2131296986);

        resetButton = findViewById(2131296891);
        TextView resetButtonText = findViewById(2131296896);

        thunbailSv = findViewById(2131296984);
        thumbNailHsImageView = findViewById(2131296982);

        effectImageButtonList = new ArrayList<>();
        next = findViewById(2131296800);
        back = findViewById(2131297108);

        loadingLayout = findViewById(2131296568);
        loadingLayout.setVisibility(View.INVISIBLE);

        next.setOnClickListener(new NextClickListener(this));
        back.setOnClickListener(new BackClickListener(this));
        //get screen stats
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Pixel sizes; density converts the 120 dp allowance for the menus into pixels below.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenDensity = getResources().getDisplayMetrics().density;

        // get action bar height
        TypedValue tv = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // Reads the theme's action bar size as a resource id and turns it into pixels.
        actionbarHeight = getResources().getDimensionPixelSize(tv.resourceId);

        System.out.println("EFfect Actionbarheigth " + actionbarHeight);

        //get the image directory from the intent
        Intent gotintent = getIntent();
        // The extra names a directory, not a file; temp_img_edit.png must exist in it, or
        // originalBitmap stays null and scaleBitmap below fails.
        imageUri = gotintent.getStringExtra("imageToadjust_uri");
        //load temp_img_edit.png from that directory
        try {
            File file = new File(imageUri, "temp_img_edit.png");
            FileInputStream in = new FileInputStream(file);
            originalBitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //scale to fit the screen area left below the action bar and menus
        //and size the image container to the scaled bitmap
        int bitmapHeight = (int) (screenHeight - actionbarHeight - screenDensity * 120);
        // The decoded full-size bitmap is replaced here by its scaled copy, and every later step
        // works on the scaled one.
        originalBitmap = scaleBitmap(originalBitmap, screenWidth, bitmapHeight);
        previewView.setImageBitmap(originalBitmap);
        // The container is sized to the scaled image so that it exactly matches the preview.
        imageContainer.getLayoutParams().width = originalBitmap.getWidth();
        imageContainer.getLayoutParams().height = originalBitmap.getHeight();

        // HorizontalScrollView accepts only one child, so it is cleared before loadThumbnails adds
        // the strip as that child.
        thumbNailHsImageView.removeAllViews();
        thunbailSv.removeAllViews();
        //create thumbnails dynamically
        loadThumbnails(TRANSFORM_THUMB_FILE_NAME, thumbnailCount);
        // A new handler, then DelayedAction 1 after one second, once thumbnails and preview are in
        // place.
        handler = new Handler();
        handler.postDelayed(new DelayedAction(this, 1), 1000);
        // One listener class serves every tool button, and the index chooses its action: sticker
        // 0, color 1, crop 2, tone 3, contrast 4, saturation 5, brightness 6, apply 7, close 8,
        // reset 9.
        stickerTabButton.setOnClickListener(new ToolButtonClickListener(this, 0));
        colorTabButton.setOnClickListener(new ToolButtonClickListener(this, 1));
        cropTabButton.setOnClickListener(new ToolButtonClickListener(this, 2));
        toneTabButton.setOnClickListener(new ToolButtonClickListener(this, 3));
        contrastTabButton.setOnClickListener(new ToolButtonClickListener(this, 4));
        saturationTabButton.setOnClickListener(new ToolButtonClickListener(this, 5));
        brightnessTabButton.setOnClickListener(new ToolButtonClickListener(this, 6));
        applyButton.setOnClickListener(new ToolButtonClickListener(this, 7));
        imageContainer.setOnTouchListener(new PreviewTouchListener(this, 1));
        closeButton.setOnClickListener(new ToolButtonClickListener(this, 8));
        resetButton.setOnClickListener(new ToolButtonClickListener(this, 9));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Recycled bitmaps can no longer be drawn, so none of them may be used after this point.
        if (originalBitmap != null)
            originalBitmap.recycle();
        if (filteredBitmap != null)
            filteredBitmap.recycle();
        if (previewBitmap != null)
            previewBitmap.recycle();

        // The static state would otherwise carry over to the next instance of this activity.
        state = "empty";
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        try {
            // Empties the cache directory; any exception is ignored so that teardown still
            // finishes.
            deleteRecursively(activity.getCacheDir());
        } catch (Exception e) {

        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public final void onRestart() {
        // The progress dialog is created elsewhere; it is dismissed whenever the activity comes
        // back to the foreground.
        if (pd != null)
            pd.dismiss();
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pd != null)
            pd.dismiss();
    }

    /**
     * Builds a one-step filter chain for effectNumber and applies it to a fresh copy of
     * originalBitmap. primaryView true sends the result to the preview; false sends it to
     * effectButtons[effectNumber]. Numbers with no case, like 0, leave the chain empty, so the
     * output is the plain copy. Example: 2 adds a contrast subfilter of 2.3.
     */
    public final void applyEffect(int effectNumber, boolean primaryView) {
        Filter filterChain = new Filter();
        // Resets the preview to the original first, so the drawable copied below never carries an
        // earlier effect.
        previewView.setImageBitmap(originalBitmap);
        Drawable drawable = previewView.getDrawable();
        // The canvas bitmap takes the drawable's minimum size, and drawing the drawable into it
        // makes a mutable ARGB_8888 copy for the filters.
        filteredBitmap = Bitmap.createBitmap(drawable.getMinimumWidth(), drawable.getMinimumHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(filteredBitmap);
        drawable.draw(canvas);

        switch (effectNumber) {
            case 0:
                break;
            case 1:
                if (primaryView) this.previewBitmap = originalBitmap;
                break;
            case 2:
                filterChain.addSubFilter(new ContrastSubfilter(2.3f));
                break;
            case 3:
                // Color overlays take a depth of 100 and red, green and blue fractions from 0 to
                // 1.
                filterChain.addSubFilter(new ColorOverlaySubfilter(100, 0.7f, 0.0f, 1.0f));
                break;
            case 4:
                filterChain.addSubFilter(new ColorOverlaySubfilter(100, 0.2f, 0.2f, 0.0f));
                break;
            case 5:
                filterChain.addSubFilter(new BrightnessSubfilter(1));
                break;
            case 6:
                filterChain.addSubFilter(new BrightnessSubfilter(0));
                break;
            case 7:
                filterChain.addSubFilter(new ColorOverlaySubfilter(100, 0.0f, 0.4f, 1.0f));
                break;
            case 8:
                filterChain.addSubFilter(new ColorOverlaySubfilter(100, 0.5f, 0.5f, 0.5f));
                break;
            case 9:
                filterChain.addSubFilter(new ColorOverlaySubfilter(100, 0.1f, 1.0f, 0.8f));
                break;
            case 10:
                filterChain.addSubFilter(new ColorOverlaySubfilter(100, 0.3f, 0.5f, 0.0f));
                break;
            case 11:
                filterChain.addSubFilter(new ColorOverlaySubfilter(100, 0.8f, 0.0f, 0.5f));
                break;
            case 12:
                filterChain.addSubFilter(new ColorOverlaySubfilter(100, 1.0f, 0.5f, 0.0f));
                break;
            case 13:
                filterChain.addSubFilter(new ColorOverlaySubfilter(100, 0.0f, 0.0f, 1.0f));
                break;
            case 14:
                filterChain.addSubFilter(new ColorOverlaySubfilter(100, 1.0f, 0.5f, 0.0f));
                break;
            case 15:
                filterChain.addSubFilter(new ColorOverlaySubfilter(100, 0.3f, 0.0f, 0.8f));
                break;
            case 16:
                Context applicationContext = this.getApplicationContext();
                // Vignette with alpha 200; it needs a Context.
                VignetteSubfilter vignetteFilter = new VignetteSubfilter(applicationContext, 200);
                filterChain.addSubFilter(vignetteFilter);
                break;
            case 17:
                // RGB tone curve whose ends stay at 0 and 255 while input 100 is lifted to 159,
                // which brightens the midtones; the null arguments leave the single-channel curves
                // unset. Case 20 lifts 100 further, to 200.
                Point[] curvePoints = {new Point(0.0F, 0.0F), new Point(100.0F, 159.0F), new Point(255.0F, 255.0F)};
                filterChain.addSubFilter(new ToneCurveSubfilter(curvePoints, null, null, null));
                break;
            case 18:
                filterChain.addSubFilter(new ColorOverlaySubfilter(100, 0.8f, 0.0f, 0.0f));
                break;
            case 19:
                filterChain.addSubFilter(new ColorOverlaySubfilter(100, 0.0f, 0.6f, 0.0f));
                break;
            case 20:
                Point[] curvePoints1 = {new Point(0.0F, 0.0F), new Point(100.0F, 200.0F), new Point(255.0F, 255.0F)};
                filterChain.addSubFilter(new ToneCurveSubfilter(curvePoints1, null, null, null));
                break;
            case 21:
                filterChain.addSubFilter(new ContrastSubfilter(4.3f));
                break;
        }

        if (primaryView) {
            // The result is kept in previewBitmap on both paths; only the view that shows it
            // differs.
            previewBitmap = filterChain.processFilter(filteredBitmap);
            previewView.setImageBitmap(previewBitmap);
        } else {
            previewBitmap = filterChain.processFilter(filteredBitmap);
            effectButtons[effectNumber].setImageBitmap(previewBitmap);
        }

    }

    /**
     * For each i from 0 to n-1, it looks up the drawable named thumbnailName plus (i+1), fits it
     * within 150x150 and adds it as a square button to the strip. The strip is then placed in the
     * scroll view and scrolled to its left edge. The button size is 50 dp; at density 2.625 that
     * is (int) 131.25 = 131 px.
     */
    public final void loadThumbnails(String thumbnailName, int n) {
        //thumbnail size in pixels
        float scale = this.getResources().getDisplayMetrics().density;
        int matchified = (int) (50 * scale);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(matchified, matchified);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);

        thumbnailButtons = new ImageButton[n];
        for (int i = 0; i < n; i++) {
            // Every numbered drawable must exist: a missing name gives id 0, decodeResource
            // returns null, and scaleBitmap then fails on the null bitmap.
            thumbnailID = activity.getResources().getIdentifier(thumbnailName + (i + 1), "drawable", activity.getPackageName());
            //get the bitmap of an image and scale it to fit 150x150.
            Bitmap scaledbitcamp = scaleBitmap(BitmapFactory.decodeResource(this.getResources(), this.thumbnailID), 150, 150);
            thumbnailButtons[i] = new ImageButton(this);
            thumbnailButtons[i].setLayoutParams(new LinearLayout.LayoutParams(matchified, matchified));
            thumbnailButtons[i].setPadding(10, 0, 10, 0);
            thumbnailButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An alpha of 00 makes the background fully transparent, so only the thumbnail image
            // shows.
            thumbnailButtons[i].setBackgroundColor(Color.parseColor("#00ffffff"));
            // The tag holds the zero-based position, one less than the number in the drawable's
            // name.
            thumbnailButtons[i].setTag(i);
            thumbnailButtons[i].setImageBitmap(scaledbitcamp);
            thumbnailButtons[i].setOnClickListener(thumbnailClickListener);
            thumbNailHsImageView.addView(thumbnailButtons[i]);
        }
        // Added only after all buttons are in place, and scrolled so the first thumbnail shows.
        thunbailSv.addView(thumbNailHsImageView);
        thunbailSv.smoothScrollTo(0, 0);
        thunbailSv.fullScroll(View.FOCUS_LEFT);
    }

    // Scales the bitmap to fit within maxWidth x maxHeight, keeping its aspect ratio.
    public final Bitmap scaleBitmap(Bitmap bm, int maxWidth, int maxHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        float finalWidth = maxWidth;
        float finalHeight = maxHeight;
        if (height != maxHeight || width != maxWidth) {
            float widthSc = finalWidth / width;
            float heightSc = finalHeight / height;
            float scale = widthSc;
            if (heightSc < widthSc) scale = heightSc;
            finalWidth = (float) width * scale;
            finalHeight = (float) height * scale;
        }
        return Bitmap.createScaledBitmap(bm, (int) finalWidth, (int) finalHeight, true);
    }

    /**
     * Connects each asset view to the ad view and fills it in. It returns false only when binding
     * or the headline, body or call-to-action step throws, and the caller then leaves the slot
     * unchanged. Assets that can be null are hidden.
     */
    private boolean populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        try {
            adView.setMediaView((MediaView) adView.findViewById(2131296344));
            adView.setHeadlineView(adView.findViewById(2131296343));
            adView.setBodyView(adView.findViewById(2131296341));
            adView.setCallToActionView(adView.findViewById(2131296342));
            adView.setIconView(adView.findViewById(2131296340));
            adView.setPriceView(adView.findViewById(2131296345));
            adView.setStarRatingView(adView.findViewById(2131296346));
            adView.setStoreView(adView.findViewById(2131296347));
            adView.setAdvertiserView(adView.findViewById(2131296339));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            // INVISIBLE keeps the view's space in the layout, while the icon below uses GONE and
            // gives its space up.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        } catch (Exception e) {
            return false;
        }

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, once every asset view is registered and filled, after which the method
        // returns true.
        adView.setNativeAd(nativeAd);
        return true;
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
