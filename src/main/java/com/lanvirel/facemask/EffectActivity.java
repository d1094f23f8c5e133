/*
 * Loads a PNG from the directory passed in the intent, fits it to the screen area above the bottom
 * toolbars, and lets the user apply one of 20 preset filters or place movable stickers over it
 * before saving a snapshot of the composed layout. Filter thumbnails and the full-size result both
 * start from GetOriginalImage, which redraws OriginalImage into the shared inputImage field before
 * each photofilters Filter runs. Sticker tiles are rebuilt per category from drawables named by a
 * prefix plus a 1-based index. Tapping a tile adds a StickerView1 to effectimagelyt, tracked in
 * mViews, with mCurrentView as the one in edit. Saving captures effectimagelyt, writes it through
 * MediaStore or a plain file depending on API level, then opens the share screen.
 */
package com.lanvirel.facemask;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Most state lives in fields shared between the click listeners. OriginalImage must be loaded and
 * sized in onCreate before any filter, sticker or save handler runs, because each of them reads it
 * or the layout sized from it.
 */
public class EffectActivity extends AppCompatActivity {

    ImageButton filterbtn, backbtn, funny, funnycartoon, glasses, sticker, textsticker, vector, stickerbtn, bg_select, save_btn;
    TextView filtertxt, funnytxt, funnycartoontxt, glassestxt, stickertxt, textstkrtxt, vectortxt, stickertext, savetext;
    LinearLayout filterLyt, stickerCategory, stickerLinear;
    /**
     * Both arrays are replaced on each rebuild, so they only ever hold the buttons of the strip
     * currently shown.
     */
    ImageButton[] sticker_Image, filters;
    HorizontalScrollView filterScrollView, stickerScrollViw;
    RelativeLayout effectimagelyt;
    ImageView effectImageView;
    /**
     * Holds a directory path rather than a URI: onCreate opens temp_img.png inside it.
     */
    String getImage;

    /**
     * OriginalImage is the screen-fitted base image. inputImage is a scratch copy recreated by
     * GetOriginalImage. bitmap is the last full-size thumbnail source in setImages, and
     * outputImage is the full-size filter result currently on screen.
     */
    Bitmap OriginalImage, bitmap, outputImage, inputImage;
    Context context = this;
    float density;
    /**
     * Screen size in pixels and the theme's action bar height; onCreate uses them to work out the
     * box the image is fitted into.
     */
    int D_width, D_height, actionBarHeight;

    /**
     * Set to true by a sticker's delete callback; while it is true, onEdit keeps the sticker
     * panels closed instead of reopening the tile strip.
     */
    public static boolean isClickedOnDelete;
    /**
     * Tile count and drawable prefix of the category currently shown. bigSticker reads stickerName
     * when a tile is tapped, so with "glasses_" a tile tagged 0 resolves to the drawable
     * glasses_1.
     */
    int stickerSize = 15;
    String stickerName = "funny_";

    int stickerId;
    int free_memory, final_memory;
    RelativeLayout exit_dialogBox;
    Button no, yes;
    /**
     * Placed stickers in insertion order; onDeleteClick removes entries, and onTop moves one to
     * the end.
     */
    private ArrayList<View> mViews;
    /**
     * The sticker currently in edit mode, or null before the first sticker is placed; every
     * handler checks for null before switching it out of edit.
     */
    private StickerView1 mCurrentView;
    /**
     * Result of the latest saveBitmap call, also returned by the pre-Q path when there is no
     * usable bitmap.
     */
    Uri savedImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_effect);

        filterbtn = findViewById(R.id.filterbtn);
        filtertxt = findViewById(R.id.filtertxt);
        filterLyt = findViewById(R.id.filterLyt);
        filterScrollView = findViewById(R.id.filterScrollView);
        stickerCategory = findViewById(R.id.stickerCategory);
        funny = findViewById(R.id.funny);
        funnytxt = findViewById(R.id.funnytxt);
        funnycartoon = findViewById(R.id.funnycartoon);
        funnycartoontxt = findViewById(R.id.funnycartoontxt);
        glasses = findViewById(R.id.glasses);
        glassestxt = findViewById(R.id.glassestxt);
        sticker = findViewById(R.id.sticker);
        stickertxt = findViewById(R.id.stickertxt);
        textsticker = findViewById(R.id.textsticker);
        textstkrtxt = findViewById(R.id.textstkrtxt);
        vector = findViewById(R.id.vector);
        vectortxt = findViewById(R.id.vectortxt);

        backbtn = findViewById(R.id.backbtn);
        effectimagelyt = findViewById(R.id.effectimagelyt);
        effectImageView = findViewById(R.id.effectImage);
        stickerbtn = findViewById(R.id.stickerbtn);
        stickertext = findViewById(R.id.stickertext);
        save_btn = findViewById(R.id.save_btn);
        savetext = findViewById(R.id.savetext);

        stickerScrollViw = findViewById(R.id.stickerScrollViw);
        stickerLinear = findViewById(R.id.stickerLinear);
        // Created before any sticker can be added, since the sticker callbacks add to and remove
        // from this list.
        mViews = new ArrayList<>();

        //Alertdailoug code
        no = findViewById(R.id.no);
        yes = findViewById(R.id.yes);
        exit_dialogBox = findViewById(R.id.exit_layout);
        // The exit confirmation is an overlay in the layout rather than a dialog; onBackPressed
        // makes it visible, and the two buttons below hide it again.
        exit_dialogBox.setVisibility(View.INVISIBLE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit_dialogBox.setVisibility(View.INVISIBLE);
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit_dialogBox.setVisibility(View.INVISIBLE);
                // Goes straight to the superclass, because this class's onBackPressed only reopens
                // the confirmation box and would never leave the screen.
                EffectActivity.super.onBackPressed();
            }
        });

        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        D_width = displaymetrics.widthPixels;
        D_height = displaymetrics.heightPixels;
        density = displaymetrics.density;
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // The theme attribute resolves to a dimension resource, and its pixel size is subtracted
        // from the usable height below.
        actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
        System.out.println("EFfect Actionbarheigth " + actionBarHeight);

        getImage = getIntent().getStringExtra("imageToEffect-uri");

        // If the file cannot be opened, the error is only printed and OriginalImage stays null for
        // the resize that follows.
        try {
            File f = new File(getImage, "temp_img.png");
            FileInputStream in = new FileInputStream(f);
            OriginalImage = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Fits the image inside the screen width and the height left after the action bar and
        // 120dp of toolbars. For example, on a 1080x2340 screen with density 3 and a 168px bar the
        // box is 1080x1812, so a 1000x1000 image scales by min(1.08, 1.812) to 1080x1080.
        OriginalImage = resizeImageToNewSize(OriginalImage, D_width, (int) (D_height - actionBarHeight - density * 120));

        effectImageView.setImageBitmap(OriginalImage);
        // Sizing the container to the bitmap keeps stickers and the later screenshot within the
        // image area only.
        effectimagelyt.getLayoutParams().width = OriginalImage.getWidth();
        effectimagelyt.getLayoutParams().height = OriginalImage.getHeight();

        stickerLinear.removeAllViews();
        stickerScrollViw.removeAllViews();
        // Prefills the tile strip with the default category, the 15 funny_ drawables, so it is
        // ready before any category is chosen.
        createStickerLayout(stickerSize, stickerName);

        // Building the 20 filter thumbnails is delayed one second so the first screen appears
        // before that work. The handler is created on the main thread, so the work still runs
        // there.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                filterLyt.removeAllViews();
                filterScrollView.removeAllViews();
                createEffectsLayout();
            }
        }, 1000);

        // Toggles the category list. Opening it hides the tile strip and back button; closing it
        // also clears the button highlight and takes the current sticker out of edit.
        stickerbtn.setOnClickListener(view -> {
            stickerbtn.setBackgroundResource(R.drawable.btnselect);
            filterbtn.setBackgroundResource(0);
            save_btn.setBackgroundResource(0);

            filterScrollView.setVisibility(View.INVISIBLE);

            if (stickerCategory.getVisibility() == View.INVISIBLE) {
                stickerCategory.setVisibility(View.VISIBLE);
                stickerScrollViw.setVisibility(View.INVISIBLE);
                backbtn.setVisibility(View.INVISIBLE);
            } else {
                stickerCategory.setVisibility(View.INVISIBLE);
                stickerbtn.setBackgroundResource(0);
                backbtn.setVisibility(View.INVISIBLE);
                if (mCurrentView != null)
                    mCurrentView.setInEdit(false);
            }
        });

        // Funny Stickers
        funny.setOnClickListener(view -> {
            // Each category handler follows the same steps: set the count and prefix, clear both
            // containers, rebuild the tiles, then show the tile strip with the back button. The
            // count must match the drawables named prefix_1 to prefix_n.
            stickerSize = 15;
            stickerName = "funny_";

            // The scroll view is cleared as well as the row, because createStickerLayout adds
            // stickerLinear back into it and a view that still has a parent cannot be added again.
            stickerLinear.removeAllViews();
            stickerScrollViw.removeAllViews();
            createStickerLayout(stickerSize, stickerName);

            filterScrollView.setVisibility(View.INVISIBLE);

            stickerCategory.setVisibility(View.INVISIBLE);
            stickerScrollViw.setVisibility(View.VISIBLE);
            backbtn.setVisibility(View.VISIBLE);
        });

        //Funny Cartoon Stickers
        funnycartoon.setOnClickListener(view -> {
            // Same rebuild with 13 tiles named funny_cartoon_1 to funny_cartoon_13.
            stickerSize = 13;
            stickerName = "funny_cartoon_";

            stickerLinear.removeAllViews();
            stickerScrollViw.removeAllViews();
            createStickerLayout(stickerSize, stickerName);

            filterScrollView.setVisibility(View.INVISIBLE);

            stickerCategory.setVisibility(View.INVISIBLE);
            stickerScrollViw.setVisibility(View.VISIBLE);
            backbtn.setVisibility(View.VISIBLE);
        });

        //Glasses
        glasses.setOnClickListener(view -> {
            // Same rebuild with 15 tiles named glasses_1 to glasses_15.
            stickerSize = 15;
            stickerName = "glasses_";

            stickerLinear.removeAllViews();
            stickerScrollViw.removeAllViews();
            createStickerLayout(stickerSize, stickerName);

            filterScrollView.setVisibility(View.INVISIBLE);

            stickerCategory.setVisibility(View.INVISIBLE);
            stickerScrollViw.setVisibility(View.VISIBLE);
            backbtn.setVisibility(View.VISIBLE);
        });

        //Stickers
        sticker.setOnClickListener(view -> {
            // Same rebuild with 17 tiles named stickers_1 to stickers_17.
            stickerSize = 17;
            stickerName = "stickers_";

            stickerLinear.removeAllViews();
            stickerScrollViw.removeAllViews();
            createStickerLayout(stickerSize, stickerName);

            filterScrollView.setVisibility(View.INVISIBLE);

            stickerCategory.setVisibility(View.INVISIBLE);
            stickerScrollViw.setVisibility(View.VISIBLE);
            backbtn.setVisibility(View.VISIBLE);
        });

        //Text Stickers
        textsticker.setOnClickListener(view -> {
            // Same rebuild with 12 tiles named textstkr_1 to textstkr_12.
            stickerSize = 12;
            stickerName = "textstkr_";

            stickerLinear.removeAllViews();
            stickerScrollViw.removeAllViews();
            createStickerLayout(stickerSize, stickerName);

            filterScrollView.setVisibility(View.INVISIBLE);

            stickerCategory.setVisibility(View.INVISIBLE);
            stickerScrollViw.setVisibility(View.VISIBLE);
            backbtn.setVisibility(View.VISIBLE);
        });

        //Vector
        vector.setOnClickListener(view -> {
            // Same rebuild with 16 tiles named vector_1 to vector_16.
            stickerSize = 16;
            stickerName = "vector_";

            stickerLinear.removeAllViews();
            stickerScrollViw.removeAllViews();
            createStickerLayout(stickerSize, stickerName);

            filterScrollView.setVisibility(View.INVISIBLE);

            stickerCategory.setVisibility(View.INVISIBLE);
            stickerScrollViw.setVisibility(View.VISIBLE);
            backbtn.setVisibility(View.VISIBLE);
        });

        //Filter Code

        filterbtn.setOnClickListener(view -> {
            filterbtn.setBackgroundResource(R.drawable.btnselect);
            stickerbtn.setBackgroundResource(0);
            save_btn.setBackgroundResource(0);
            //Deselect Current Sticker
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            //filter
            stickerScrollViw.setVisibility(View.INVISIBLE);
            stickerCategory.setVisibility(View.INVISIBLE);
            backbtn.setVisibility(View.INVISIBLE);
            if (filterScrollView.getVisibility() == View.INVISIBLE) {
                filterScrollView.setVisibility(View.VISIBLE);
            } else {
                filterScrollView.setVisibility(View.INVISIBLE);
                filterbtn.setBackgroundResource(0);
            }

        });

        //Deselect Sticker on touchlistener

        effectimagelyt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                stickerbtn.setBackgroundResource(0);
                filterbtn.setBackgroundResource(0);
                stickerCategory.setVisibility(View.INVISIBLE);
                filterScrollView.setVisibility(View.INVISIBLE);
                stickerScrollViw.setVisibility(View.INVISIBLE);
                backbtn.setVisibility(View.INVISIBLE);
                if (mCurrentView != null)
                    mCurrentView.setInEdit(false);
                return true;
            }
        });

        //Back Btn Code

        backbtn.setOnClickListener(view -> {
            stickerScrollViw.setVisibility(View.INVISIBLE);
            stickerCategory.setVisibility(View.VISIBLE);

        });

        //Image Saving Code

        save_btn.setOnClickListener(view -> {
            // The progress dialog stays up until the posted save finishes; onRestart and onResume
            // also dismiss it if the screen comes back first.
            progressDialog = ProgressDialog.show(EffectActivity.this, "Please Wait", "Image is saving");
                save_btn.setBackgroundResource(R.drawable.btnselect);
                stickerbtn.setBackgroundResource(0);
                filterbtn.setBackgroundResource(0);

                stickerScrollViw.setVisibility(View.INVISIBLE);
                backbtn.setVisibility(View.INVISIBLE);
                filterScrollView.setVisibility(View.INVISIBLE);
                stickerCategory.setVisibility(View.INVISIBLE);

                //Deselect Current Sticker
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }

                System.out.println("Image savebtn");

            // The 50ms post gives the hidden panels and the deselected sticker a chance to be
            // redrawn before getScreenShot reads the layout.
            handler = new Handler(Looper.myLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Uri uri = saveBitmap(getScreenShot());

                    // The share screen opens only for a saved picture and while this app is in
                    // front; the dialog is dismissed either way.
                    if (uri != null && !isApplicationSentToBackground(getApplicationContext())) {
                        Intent intent = new Intent(EffectActivity.this, ShareImage22.class);
                        {
                        intent.putExtra("imageToShare-uri", uri.toString());
                        System.out.println("Image sending" + uri);
                        // Brings an existing share screen to the front instead of stacking another
                        // one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                        System.gc();
                        }
                    }
                    // Runs whether or not the save succeeded, so the button highlight and the
                    // dialog are always cleared.
                    save_btn.setBackgroundResource(0);
                    progressDialog.dismiss();
                }
            }, 50);


        });

        // Shows a preloaded interstitial only while this app is in front. The callback asks
        // FullScreenad to load a new ad after a dismissal or a failure, and also when none is
        // loaded. Any exception in this block is swallowed.
        MyApplicationClass.isInterstialShowing = false;
        if (!isApplicationSentToBackground(getApplicationContext())) {
            try {
                if (MyApplicationClass.interstitialAd_admob != null) {
                    if (!isApplicationSentToBackground(EffectActivity.this)) {
                        MyApplicationClass.interstitialAd_admob.show(EffectActivity.this);
                        MyApplicationClass.isInterstialShowing = true;
                    }
                    // The callback is attached even when the foreground check above skipped show,
                    // so it is ready for the same ad object.
                    MyApplicationClass.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            MyApplicationClass.isInterstialShowing = false;
                            FullScreenad admobFullScreen = new FullScreenad(getApplicationContext());
                            admobFullScreen.AdmobFullScreenAd(getApplicationContext());
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            FullScreenad admobFullScreen = new FullScreenad(getApplicationContext());
                            admobFullScreen.AdmobFullScreenAd(getApplicationContext());
                            Log.d("TAG", "The ad failed to show.");

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "The ad was shown.");
                            MyApplicationClass.isInterstialShowing = true;
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            MyApplicationClass.isInterstialShowing = true;
                        }
                    });
                }else {
                    // No ad is loaded yet, so one is requested for later screens.
                    FullScreenad admobFullScreen2 = new FullScreenad(getApplicationContext());
                    admobFullScreen2.AdmobFullScreenAd(getApplicationContext());
                }
            } catch (Exception e){

            }
        }
        //Full screen ad end
    }

   

    /**
     * Thumbnail width follows the image shape: 90dp for landscape, 60dp for square and 40dp for
     * portrait, with a fixed 60dp height. At density 3 a landscape image therefore gets a 270x180
     * box, and setImages fits each thumbnail inside it.
     */
    public void createEffectsLayout() {

        int imgDimension, imgScrollHeigth;
        if (OriginalImage.getWidth() >= OriginalImage.getHeight()) {
            if (OriginalImage.getWidth() == OriginalImage.getHeight()) {
                imgDimension = (int) (60 * getResources().getDisplayMetrics().density);

            } else {
                imgDimension = (int) (90 * getResources().getDisplayMetrics().density);
            }

        } else {
            imgDimension = (int) (40 * getResources().getDisplayMetrics().density);
        }

        imgScrollHeigth = (int) (60 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams filterLayoutParams = new LinearLayout.LayoutParams(imgDimension, imgScrollHeigth);
        // Margins and padding here are raw pixels, not dp.
        filterLayoutParams.setMargins(5, 2, 0, 2);

        // Each button's id and tag are its index, and effectClicked switches on that id, so the
        // order of cases in setImages and effectClicked must stay the same.
        filters = new ImageButton[20];

        for (int i = 0; i < 20; i++) {
            filters[i] = new ImageButton(getApplicationContext());
            filters[i].setLayoutParams(filterLayoutParams);
            filters[i].setScaleType(ImageView.ScaleType.FIT_XY);
            filters[i].setBackgroundColor(Color.TRANSPARENT);
            filters[i].setPadding(5, 5, 5, 5);
            filters[i].setTag(i);
            filters[i].setId(i);
            filters[i].setOnClickListener(effectClicked);
            filterLyt.addView(filters[i]);
        }
        // The row becomes the scroll view's only child; the caller clears both beforehand for the
        // same reason as the sticker strip.
        filterScrollView.addView(filterLyt);

        setImages(imgDimension, imgScrollHeigth);
    }

    /**
     * For each index, builds the full-size filtered image and then scales it into the thumbnail
     * box. Index 0 uses OriginalImage unchanged. The cases mirror effectClicked one for one, so a
     * change to a preset has to be made in both places.
     */
    public void setImages(int imgwidth, int imgheigth) {
        for (int i = 0; i < 20; i++) {

            switch (i) {
                case 0:
                    bitmap = OriginalImage;
                    break;
                case 1:
                    // Each filter gets its own fresh ARGB_8888 copy from GetOriginalImage rather
                    // than the previous result or OriginalImage itself.
                    GetOriginalImage();
                    Filter myFilter1 = new Filter();
                    myFilter1.addSubFilter(new ColorOverlaySubfilter(100, .7f, .0f, 1f));
                    bitmap = myFilter1.processFilter(inputImage);
                    break;
                case 2:
                    GetOriginalImage();
                    Filter myFilter2 = new Filter();
                    myFilter2.addSubFilter(new ColorOverlaySubfilter(100, .2f, .2f, .0f));
                    bitmap = myFilter2.processFilter(inputImage);
                    break;
                case 3:
                    GetOriginalImage();
                    Filter myFilter3 = new Filter();
                    myFilter3.addSubFilter(new ContrastSubfilter(1.2f));
                    bitmap = myFilter3.processFilter(inputImage);
                    break;
                case 4:
                    GetOriginalImage();
                    Filter myFilter4 = new Filter();
                    myFilter4.addSubFilter(new BrightnessSubfilter(30));
                    bitmap = myFilter4.processFilter(inputImage);
                    break;
                case 5:
                    GetOriginalImage();
                    Filter myFilter5 = new Filter();
                    myFilter5.addSubFilter(new ColorOverlaySubfilter(100, .0f, .4f, 1f));
                    bitmap = myFilter5.processFilter(inputImage);
                    break;
                case 6:
                    GetOriginalImage();
                    Filter myFilter6 = new Filter();
                    myFilter6.addSubFilter(new ColorOverlaySubfilter(100, .5f, .5f, .5f));
                    bitmap = myFilter6.processFilter(inputImage);
                    break;
                case 7:
                    GetOriginalImage();
                    Filter myFilter7 = new Filter();
                    myFilter7.addSubFilter(new ColorOverlaySubfilter(100, .1f, 1.0f, .80f));
                    bitmap = myFilter7.processFilter(inputImage);
                    break;
                case 8:
                    GetOriginalImage();
                    Filter myFilter8 = new Filter();
                    myFilter8.addSubFilter(new ColorOverlaySubfilter(100, .3f, .5f, .0f));
                    bitmap = myFilter8.processFilter(inputImage);
                    break;
                case 9:
                    GetOriginalImage();
                    Filter myFilter9 = new Filter();
                    myFilter9.addSubFilter(new ColorOverlaySubfilter(100, .8f, .0f, .5f));
                    bitmap = myFilter9.processFilter(inputImage);
                    break;
                case 10:
                    GetOriginalImage();
                    Filter myFilter10 = new Filter();
                    myFilter10.addSubFilter(new ColorOverlaySubfilter(100, 1.0f, 0.5f, 0.0f));
                    bitmap = myFilter10.processFilter(inputImage);
                    break;
                case 11:
                    GetOriginalImage();
                    Filter myFilter11 = new Filter();
                    myFilter11.addSubFilter(new ColorOverlaySubfilter(100, .0f, .0f, 1f));
                    bitmap = myFilter11.processFilter(inputImage);
                    break;
                case 12:
                    GetOriginalImage();
                    Filter myFilter12 = new Filter();
                    myFilter12.addSubFilter(new ColorOverlaySubfilter(100, 1.0f, .5f, .0f));
                    bitmap = myFilter12.processFilter(inputImage);
                    break;
                case 13:
                    GetOriginalImage();
                    Filter myFilter13 = new Filter();
                    myFilter13.addSubFilter(new ColorOverlaySubfilter(100, .3f, .0f, .8f));
                    bitmap = myFilter13.processFilter(inputImage);
                    break;
                case 14:
                    GetOriginalImage();
                    Filter myFilter14 = new Filter();
                    myFilter14.addSubFilter(new VignetteSubfilter(getApplicationContext(), 200));
                    bitmap = myFilter14.processFilter(inputImage);
                    break;
                case 15:
                    GetOriginalImage();
                    Filter myFilter15 = new Filter();
                    // A single RGB curve through (0,0), (100,159) and (255,255) lifts the
                    // midtones, so an input level of 100 comes out at 159 while black and white
                    // stay fixed. The null arguments leave the separate red, green and blue curves
                    // unset.
                    Point[] rgbKnots = new Point[3];
                    rgbKnots[0] = new Point(0, 0);
                    rgbKnots[1] = new Point(100, 159);
                    rgbKnots[2] = new Point(255, 255);
                    myFilter15.addSubFilter(new ToneCurveSubfilter(rgbKnots, null, null, null));
                    bitmap = myFilter15.processFilter(inputImage);
                    break;
                case 16:
                    GetOriginalImage();
                    Filter myFilter16 = new Filter();
                    myFilter16.addSubFilter(new ColorOverlaySubfilter(100, 0.8f, .0f, .0f));
                    bitmap = myFilter16.processFilter(inputImage);
                    break;
                case 17:
                    GetOriginalImage();
                    Filter myFilter17 = new Filter();
                    myFilter17.addSubFilter(new ColorOverlaySubfilter(100, .0f, .6f, .0f));
                    bitmap = myFilter17.processFilter(inputImage);
                    break;
                case 18:
                    GetOriginalImage();
                    Filter myFilter18 = new Filter();
                    // Same curve shape as preset 15 with a stronger lift, mapping an input of 100
                    // to 200.
                    Point[] rgbKnots1 = new Point[3];
                    rgbKnots1[0] = new Point(0, 0);
                    rgbKnots1[1] = new Point(100, 200);
                    rgbKnots1[2] = new Point(255, 255);
                    myFilter18.addSubFilter(new ToneCurveSubfilter(rgbKnots1, null, null, null));
                    bitmap = myFilter18.processFilter(inputImage);
                    break;
                case 19:
                    GetOriginalImage();
                    Filter myFilter19 = new Filter();
                    myFilter19.addSubFilter(new SaturationSubfilter(4.3f));
                    bitmap = myFilter19.processFilter(inputImage);
                    break;
            }
            System.out.println("@@@@@@@@@@ width " + imgwidth + " @@@@ height " + imgheigth);
            // The thumbnail keeps its aspect ratio inside the box; a 1080x720 image in a 270x180
            // box scales by 0.25 to 270x180.
            filters[i].setImageBitmap(resizeImageToNewSize(bitmap, imgwidth, imgheigth));
        }
    }


    /**
     * Applies the preset matching the tapped button's index to the full-size image and shows the
     * result. Stickers stay separate views above the image, so a later save captures both the
     * filter and the stickers.
     */
    View.OnClickListener effectClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int id = view.getId();

            if (mCurrentView != null)
                mCurrentView.setInEdit(false);

            // bg_select is null until the first filter is picked; after that it moves the
            // highlight from the previous button to the new one.
            if (bg_select != null)
                bg_select.setBackgroundResource(0);

            bg_select = (ImageButton) view;
            bg_select.setBackgroundResource(R.drawable.bgselect);


            switch (id) {
                case 0:
                    // Index 0 shows the unfiltered base image again.
                    outputImage = OriginalImage;
                    break;
                case 1:
                    GetOriginalImage();
                    Filter myFilter1 = new Filter();
                    myFilter1.addSubFilter(new ColorOverlaySubfilter(100, .7f, .0f, 1f));
                    outputImage = myFilter1.processFilter(inputImage);
                    break;
                case 2:
                    GetOriginalImage();
                    Filter myFilter2 = new Filter();
                    myFilter2.addSubFilter(new ColorOverlaySubfilter(100, .2f, .2f, .0f));
                    outputImage = myFilter2.processFilter(inputImage);
                    break;
                case 3:
                    GetOriginalImage();
                    Filter myFilter3 = new Filter();
                    myFilter3.addSubFilter(new ContrastSubfilter(1.2f));
                    outputImage = myFilter3.processFilter(inputImage);
                    break;
                case 4:
                    GetOriginalImage();
                    Filter myFilter4 = new Filter();
                    myFilter4.addSubFilter(new BrightnessSubfilter(30));
                    outputImage = myFilter4.processFilter(inputImage);
                    break;
                case 5:
                    GetOriginalImage();
                    Filter myFilter5 = new Filter();
                    myFilter5.addSubFilter(new ColorOverlaySubfilter(100, .0f, .4f, 1f));
                    outputImage = myFilter5.processFilter(inputImage);
                    break;
                case 6:
                    GetOriginalImage();
                    Filter myFilter6 = new Filter();
                    myFilter6.addSubFilter(new ColorOverlaySubfilter(100, .5f, .5f, .5f));
                    outputImage = myFilter6.processFilter(inputImage);
                    break;
                case 7:
                    GetOriginalImage();
                    Filter myFilter7 = new Filter();
                    myFilter7.addSubFilter(new ColorOverlaySubfilter(100, .1f, 1.0f, .80f));
                    outputImage = myFilter7.processFilter(inputImage);
                    break;
                case 8:
                    GetOriginalImage();
                    Filter myFilter8 = new Filter();
                    myFilter8.addSubFilter(new ColorOverlaySubfilter(100, .3f, .5f, .0f));
                    outputImage = myFilter8.processFilter(inputImage);
                    break;
                case 9:
                    GetOriginalImage();
                    Filter myFilter9 = new Filter();
                    myFilter9.addSubFilter(new ColorOverlaySubfilter(100, .8f, .0f, .5f));
                    outputImage = myFilter9.processFilter(inputImage);
                    break;
                case 10:
                    GetOriginalImage();
                    Filter myFilter10 = new Filter();
                    myFilter10.addSubFilter(new ColorOverlaySubfilter(100, 1.0f, 0.5f, 0.0f));
                    outputImage = myFilter10.processFilter(inputImage);
                    break;
                case 11:
                    GetOriginalImage();
                    Filter myFilter11 = new Filter();
                    myFilter11.addSubFilter(new ColorOverlaySubfilter(100, .0f, .0f, 1f));
                    outputImage = myFilter11.processFilter(inputImage);
                    break;
                case 12:
                    GetOriginalImage();
                    Filter myFilter12 = new Filter();
                    myFilter12.addSubFilter(new ColorOverlaySubfilter(100, 1.0f, .5f, .0f));
                    outputImage = myFilter12.processFilter(inputImage);
                    break;
                case 13:
                    GetOriginalImage();
                    Filter myFilter13 = new Filter();
                    myFilter13.addSubFilter(new ColorOverlaySubfilter(100, .3f, .0f, .8f));
                    outputImage = myFilter13.processFilter(inputImage);
                    break;
                case 14:
                    GetOriginalImage();
                    Filter myFilter14 = new Filter();
                    myFilter14.addSubFilter(new VignetteSubfilter(EffectActivity.this, 200));
                    outputImage = myFilter14.processFilter(inputImage);
                    break;
                case 15:
                    GetOriginalImage();
                    Filter myFilter16 = new Filter();
                    Point[] rgbKnots = new Point[3];
                    rgbKnots[0] = new Point(0, 0);
                    rgbKnots[1] = new Point(100, 159);
                    rgbKnots[2] = new Point(255, 255);
                    myFilter16.addSubFilter(new ToneCurveSubfilter(rgbKnots, null, null, null));
                    outputImage = myFilter16.processFilter(inputImage);
                    break;
                case 16:
                    GetOriginalImage();
                    Filter myFilter17 = new Filter();
                    myFilter17.addSubFilter(new ColorOverlaySubfilter(100, 0.8f, .0f, .0f));
                    outputImage = myFilter17.processFilter(inputImage);
                    break;
                case 17:
                    GetOriginalImage();
                    Filter myFilter18 = new Filter();
                    myFilter18.addSubFilter(new ColorOverlaySubfilter(100, .0f, .6f, .0f));
                    outputImage = myFilter18.processFilter(inputImage);
                    break;
                case 18:
                    GetOriginalImage();
                    Filter myFilter20 = new Filter();
                    Point[] rgbKnots1 = new Point[3];
                    rgbKnots1[0] = new Point(0, 0);
                    rgbKnots1[1] = new Point(100, 200);
                    rgbKnots1[2] = new Point(255, 255);
                    myFilter20.addSubFilter(new ToneCurveSubfilter(rgbKnots1, null, null, null));
                    outputImage = myFilter20.processFilter(inputImage);
                    break;
                case 19:
                    GetOriginalImage();
                    Filter myFilter21 = new Filter();
                    myFilter21.addSubFilter(new SaturationSubfilter(4.3f));
                    outputImage = myFilter21.processFilter(inputImage);
                    break;
            }

            // Replaces the OriginalImage that GetOriginalImage just put into the view.
            effectImageView.setImageBitmap(outputImage);
        }
    };

    /**
     * Puts OriginalImage into the view, then draws its drawable into a new ARGB_8888 bitmap of the
     * drawable's minimum size and stores it in inputImage. As a side effect the view shows the
     * unfiltered image until the caller sets another bitmap.
     */
    public void GetOriginalImage() {
        effectImageView.setImageBitmap(OriginalImage);

        Drawable drawable = effectImageView.getDrawable();

        inputImage = Bitmap.createBitmap(drawable.getMinimumWidth(), drawable.getMinimumHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(inputImage);
        drawable.draw(canvas);
    }

    /**
     * Builds n 50dp tiles from the drawables stickerName+1 to stickerName+n. Each image is scaled
     * to fit 150x150, and each tile's tag is its 0-based index, which bigSticker turns back into
     * the drawable name.
     */
    public void createStickerLayout(int n, String stickerName) {

        int imgDimension = (int) (50 * getResources().getDisplayMetrics().density);
        int imgheigth = (int) (50 * getResources().getDisplayMetrics().density);

        RelativeLayout.LayoutParams stickerLayoutParams = new RelativeLayout.LayoutParams(imgDimension, imgheigth);
        stickerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        sticker_Image = new ImageButton[n];

        for (int i1 = 0; i1 < n; i1++) {

            // For example, prefix "vector_" and i1 = 2 look up the drawable named vector_3 in this
            // package.
            stickerId = context.getResources().getIdentifier(stickerName + (i1 + 1), "drawable", context.getPackageName());
            Bitmap bmStickerImage = resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), stickerId), 150, 150);

            sticker_Image[i1] = new ImageButton(EffectActivity.this);
            sticker_Image[i1].setLayoutParams(new LinearLayout.LayoutParams(imgDimension, imgheigth));
            sticker_Image[i1].setPadding(10, 0, 10, 0);
            sticker_Image[i1].setScaleType(ImageView.ScaleType.CENTER_CROP);
            sticker_Image[i1].setBackgroundColor(Color.parseColor("#00ffffff"));
            sticker_Image[i1].setTag(i1);
            sticker_Image[i1].setImageBitmap(bmStickerImage);
            sticker_Image[i1].setOnClickListener(bigSticker);

            stickerLinear.addView(sticker_Image[i1]);

        }
        // Requires stickerLinear to have no parent, which is why every caller first clears the
        // scroll view.
        stickerScrollViw.addView(stickerLinear);
        stickerScrollViw.smoothScrollTo(0, 0);
        // Resets the strip to its start so a newly chosen category begins at the first tile.
        stickerScrollViw.fullScroll(HorizontalScrollView.FOCUS_LEFT);

    }

    /**
     * Recursively deletes the app's cache directory; any exception is ignored.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }

    }

    /**
     * Depth-first delete: children are removed before their directory. It returns false at the
     * first child that fails, leaving later siblings in place, and also returns false for null or
     * a path that is neither a file nor a directory.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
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

    /**
     * Only requests finalization and collection; the runtime decides whether anything is actually
     * freed.
     */
    public void freeMemory() {

        // garbage size removing code
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * this functionality allow us to resize image and returns the bitmap.
     *
     * @param bitmap           is bitmap which we want to resize.
     * @param displayViewWidth is view width
     * @param imageViewHeight  is view height
     * @return Bitmap after object has resized to new size
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int displayViewWidth, int imageViewHeight) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        float scaleValue = 1.0f;
        if (imageViewHeight != originalHeight || displayViewWidth != originalWidth) {
            float scaleW = displayViewWidth / (float) originalWidth;
            float scaleH = imageViewHeight / (float) originalHeight;
            if (scaleW < scaleH)
                scaleValue = scaleW;
            else
                scaleValue = scaleH;
            // The cast truncates, so a side can come out one pixel short of the box.
            originalHeight = (int) (originalHeight * scaleValue);
            originalWidth = (int) (originalWidth * scaleValue);
        }
        return Bitmap.createScaledBitmap(bitmap, originalWidth, originalHeight, true);
    }

    // Big Stickers
    View.OnClickListener bigSticker = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            freeMemory();

            Runtime info = Runtime.getRuntime();

            long totalSize = info.maxMemory(); // total size permitted by the program

            int iTotalSize = (int) (totalSize / 1000024L);

            // freeMemory size returns the available memory space in your app
            long freeSize = totalSize - (info.totalMemory() - info.freeMemory());

            free_memory = (int) (freeSize / 1000024L);

            int t = iTotalSize / 10;
            t = t * 2;
            final_memory = t;
            // stickerlimit rises by one per sticker added and falls by one per delete, so after 10
            // adds and 1 delete a new sticker is allowed again.
            if (stickerlimit == 10) {
                Toast.makeText(context, "Please delete few stickers to add new stickers", Toast.LENGTH_SHORT).show();
            } else {
                ImageButton mImageView = (ImageButton) view;

                System.out.println("@@@@CCCCCCclicking here " + mImageView);

                final StickerView1 stickerView = new StickerView1(getApplicationContext());
                // Uses the prefix current at tap time, which is the category the strip was last
                // built from, so tag 4 in the glasses strip loads glasses_5.
                int position = (int) mImageView.getTag();
                String name = stickerName + (position + 1);
                int kk = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
                Bitmap bitmap = resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), kk), 150, 150);
                stickerView.setBitmap(bitmap);
                // Static marker set while stickers are placed here and reset to "empty" in
                // onDestroy.
                activity_name = "effects";
                stickerView.setOperationListener(new StickerView1.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        // Removes the sticker from the list and from the layout and frees a slot
                        // under the cap.
                        mViews.remove(stickerView);
                        effectimagelyt.removeView(stickerView);
                        stickerlimit--;
                        isClickedOnDelete = true;
                    }

                    @Override
                    public void onEdit(StickerView1 stickerView) {
                        filterbtn.setBackgroundResource(0);
                        filterScrollView.setVisibility(View.INVISIBLE);
                        // mCurrentView is already set by setCurrentEdit when a sticker is added,
                        // so the previous one is switched out of edit before this one takes over.
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView;
                        mCurrentView.setInEdit(true);
                        if (isClickedOnDelete) {
                            stickerbtn.setBackgroundResource(0);
                            stickerScrollViw.setVisibility(View.INVISIBLE);
                            backbtn.setVisibility(View.INVISIBLE);
                            stickerCategory.setVisibility(View.INVISIBLE);
                        } else {
                            stickerbtn.setBackgroundResource(R.drawable.selectedbg_clr);
                            stickerScrollViw.setVisibility(View.VISIBLE);
                            backbtn.setVisibility(View.VISIBLE);
                            stickerCategory.setVisibility(View.INVISIBLE);
                        }


                    }

                    @Override
                    public void onTop(StickerView1 stickerView) {

                        // Moves the sticker to the end of mViews; with [a, b, c], onTop(a) gives
                        // [b, c, a]. The last one returns early.
                        int position = mViews.indexOf(stickerView);
                        if (position == mViews.size() - 1) {
                            return;
                        }
                        StickerView1 stickerTemp = (StickerView1) mViews.remove(position);
                        mViews.add(mViews.size(), stickerTemp);
                    }
                });
                // Each sticker view fills the image container and is centred in it.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);


                effectimagelyt.addView(stickerView, params);
                mViews.add(stickerView);
                // The new sticker becomes the one in edit, and the previous one is switched out of
                // edit.
                setCurrentEdit(stickerView);

                stickerlimit++;

            }
            // Runs after every tile tap, including a refused one over the cap.
            EffectActivity.deleteCache(EffectActivity.this);
            Runtime.getRuntime().runFinalization();
            Runtime.getRuntime().gc();

        }
    };
    /**
     * Static, so it is shared by every instance of this class.
     */
    public static String activity_name = "empty";

    /**
     * Keeps at most one sticker in edit mode at a time.
     */
    private void setCurrentEdit(StickerView1 stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
    }

    /**
     * Replaced in onCreate and again on each save with a handler for the current thread's looper.
     */
    Handler handler = new Handler();
    /**
     * Count of placed stickers, checked against 10 in bigSticker.
     */
    int stickerlimit = 0;

    static {
        // Loads the native library used by the photofilters processors. As a static initializer it
        // runs on class load, before any Filter is built.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * The drawing cache copy only supplies the size. The container, including its sticker
     * children, is then drawn into a fresh ARGB_8888 bitmap, which is returned.
     */
    public Bitmap getScreenShot() {
        View v1 = this.findViewById(R.id.effectimagelyt);
        v1.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
        v1.setDrawingCacheEnabled(false);

        Bitmap bitmap2 = Bitmap.createBitmap(
                bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap2);
        v1.draw(canvas2);

        return bitmap2;
    }

    public Uri saveBitmap(Bitmap bitmap) {

        // A random suffix from 0 to 9999 names the file. On the pre-Q path a name already taken
        // moves on to the next free number, so no earlier picture is replaced.
        int n = new Random().nextInt(10000);
        // From Android Q on, the image goes through a MediaStore insert into Pictures/FaceMask and
        // no file path is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "FaceMask" + n + ".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "FaceMask");

            // The row is created before any bytes are written; the catch below deletes it if
            // writing fails, so no empty entry remains.
            savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try {

                FileOutputStream outputStream = (FileOutputStream) resolver.openOutputStream(savedImageUri);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                Objects.requireNonNull(outputStream);
                outputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
                resolver.delete(savedImageUri, null, null);
                return null;
            }
            System.out.println("#### savedImageUri >Q " + savedImageUri);
            return savedImageUri;

        } else {
            // Without a usable bitmap this branch writes nothing and returns whatever the previous
            // save left in savedImageUri.
            if (bitmap != null && !bitmap.isRecycled()) {

                File folder = new File(Environment.getExternalStorageDirectory() + "/FaceMask");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // With n = 42 the name is FaceMask_42.png; if that exists, FaceMask_43.png is
                // tried next, and so on.
                File outputFile = new File(folder, String.format("%s_%d" + ".png", "FaceMask", n));
                while (outputFile.exists()) {
                    outputFile = new File(folder, String.format("%s_%d" + ".png", "FaceMask", ++n));
                }

                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(outputFile);
                    boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.close();
                    // compress reports false when encoding fails, and then null is returned so no
                    // share screen opens.
                    if (!written) return null;
                } catch (Exception e) {
                    // Nothing is registered or shared for a picture that was not written.
                    return null;
                }
                ContentValues values = new ContentValues(3);
                values.put(MediaStore.Images.ImageColumns.TITLE, "FaceMask");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // Registers the written file's absolute path so it shows up in the gallery; the
                // method returns a file URI, not the inserted content URI.
                values.put(MediaStore.Images.ImageColumns.DATA, outputFile.getAbsolutePath());
                savedImageUri = Uri.fromFile(outputFile.getAbsoluteFile());

                this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                return savedImageUri;
            }
            return savedImageUri;
        }
    }

    /**
     * Looks at the top task only. It returns true only when that task's top activity belongs to
     * another package, and false when the list is empty.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onRestart() {
        // Returning from the share screen restarts this activity, so a save dialog still showing
        // is closed here.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the same case on every resume, including returns that skip onRestart.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    ProgressDialog progressDialog;

    /**
     * Recycles the cached bitmaps, resets the static marker, clears the cache directory and
     * requests a collection, all after the superclass has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (OriginalImage != null)
            OriginalImage.recycle();
        if (inputImage != null)
            inputImage.recycle();
        if (outputImage != null)
            outputImage.recycle();
        if (bitmap != null)
            bitmap.recycle();

        activity_name = "empty";
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

        deleteCache(EffectActivity.this);
        freeMemory();
    }

    /**
     * Back does not leave the screen directly: it closes the strips and shows the confirmation
     * box, and leaving happens through the yes button.
     */
    @Override
    public void onBackPressed() {
        filterScrollView.setVisibility(View.INVISIBLE);
        stickerScrollViw.setVisibility(View.INVISIBLE);
        backbtn.setVisibility(View.INVISIBLE);

        exit_dialogBox.setVisibility(View.VISIBLE);
    }

}
