/*
 * Lets the user lay a mask sticker and movable text boxes over a photo, then passes the picture on
 * to other screens. onCreate loads the picture from the directory named in the "imagesel_Uri"
 * extra, scales it to fit above the toolbars, sizes root_lyt to match, and wires the toolbar
 * buttons. The sticker strip, text toolbar and sub-panels are shown and hidden by listeners that
 * share the fields textView, stickerView, handler and the panel views. One StickerView1 carries
 * the chosen mask, and it is redrawn from landstickerbmp whenever the rotate or zoom bar moves.
 * The edit button writes the bare picture to private storage for the adjust screen and reads its
 * result in onActivityResult; the done button captures root_lyt with every overlay and hands that
 * file to EffectActivity.
 */
package com.lanvirel.facemask;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps all editing state in instance fields, plus several static fields (the main layouts, name,
 * isClickedOnDelete, Request_Code) that belong to the class rather than to one instance. Most
 * methods expect onCreate to have found the views first, because they use the view fields without
 * null checks.
 */
public class EditActivity extends AppCompatActivity {

    /**
     * Sticker overlays now placed on root_lyt. bigSticker adds stickerView only when this list is
     * empty, and the delete callback removes it, so the list holds at most that one view. Its size
     * tells bigSticker whether to add the overlay or just swap its bitmap.
     */
    private ArrayList<View> mViews;
    /**
     * List that the text boxes' onTop callback reorders to track stacking; onCreate creates it,
     * then replaces it with a fresh list further down.
     */
    private ArrayList<View> mViews1;
    Context context = this;

    ImageButton top, left, right, bottom;

    ImageButton new_mask, new_cat;
    TextView new_mask_txt, new_cat_txt;

    ImageButton mask3dbtn;
    TextView mask3dtxt;

    ImageButton flowermaskbtn;
    TextView flowermasktxt;

    ImageButton patternmaskbtn;
    TextView patterntxt;

    ImageButton womenmaskbtn;
    TextView womenmasktxt;

    ImageButton kidsmaskbtn;
    TextView kidsmasktxt;

    ImageButton animalmaskbtn;
    TextView animalmasktxt;

    ImageButton textmaskbtn;
    TextView textmasktxt;

    ImageButton fullmaskbtn;
    TextView fullmasktxt;

    ImageButton medicalmask;
    TextView medicalmasktxt;

    ImageButton random_mask;
    TextView random_masktxt;

    ImageButton womenfull_mask;
    TextView womenfull_masktxt;

    ImageButton add_textbtn;
    TextView addtext;

    ImageButton maskbtn;
    TextView masktxt;

    TextView adjusttxt;

    ImageButton editbtn;
    TextView edittxt;

    ImageButton done;
    TextView donetext;

    ImageButton backbtn;

    TextView filtertxt, savetext;

    /**
     * root_lyt is the frame sized to the scaled picture. Stickers and text boxes are added to it
     * as children, it catches taps on empty areas, and getScreenShot captures it for the done
     * button.
     */
    static RelativeLayout root_lyt, top_lyt;
    ImageView bottom_image;
    /**
     * OriginalImages is the scaled picture on screen, and onCreate points tempBitmap at that same
     * object. landstickerbmp is the unrotated sticker, at most 150 px per side, that every rotate
     * or zoom change redraws from. bim holds the last capture made by the done button.
     */
    Bitmap OriginalImages, landstickerbmp, tempBitmap, bim;
    /**
     * bottom_lyt is the main toolbar. seekbar_rotate_layout holds the rotate and zoom bars and is
     * shown only while a sticker is being placed or edited.
     */
    static LinearLayout bottom_lyt, seekbar_rotate_layout;
    public SeekBar rotate_seekbar, zoom_seekbar;

    /**
     * categoryScrollView lists the mask categories and stickerScrollView shows the thumbnails of
     * one category. The listeners show at most one of the two at a time.
     */
    static HorizontalScrollView categoryScrollView, stickerScrollView, filterScrollView;
    /**
     * Row of thumbnail buttons that createStickerLayout fills and places inside stickerScrollView;
     * it is rebuilt on every category change.
     */
    static LinearLayout stickerLayout;
    ImageButton[] sticker_Image;

    /**
     * Set to "edit" once the first sticker is placed and back to "empty" in onDestroy. Being
     * static, it is shared with any code that reads it through the class.
     */
    public static String name = "empty";

    /**
     * Set by the sticker's delete callback. While it is true, the sticker's onEdit callback hides
     * the sticker panels instead of reopening them.
     */
    public static boolean isClickedOnDelete = false;
    /**
     * rotate_progress is the rotate bar value in degrees and angle_progress is the zoom bar value
     * as a percent. rotateBitmap takes both, so 100 means scale 1.0.
     */
    int rotate_progress = 0, angle_progress = 100;
    /**
     * The one sticker overlay, created in onCreate and reused for every pick; choosing a new mask
     * replaces its bitmap rather than adding a second view.
     */
    StickerView1 stickerView;

    DialogView_Window dialog;

    /**
     * Scratch matrix and camera; rotateBitmap replaces both on each call, so nothing carries over
     * between redraws.
     */
    Matrix matrix = new Matrix();
    Camera camera = new Camera();

    /**
     * Height of the theme's action bar in pixels, subtracted when deciding how tall the picture
     * may be.
     */
    int actionBarHeight;

    /**
     * Non-null only while an arrow button is held down. All four arrows share it, so while one
     * arrow repeats, a press on another is ignored.
     */
    Handler handler;
    /**
     * Typeface last applied to the current text box. The bold button compares the box's typeface
     * with it, and settextfont and AlignmentsSetOriginal replace it.
     */
    Typeface custom_font;

    /**
     * Text boxes added minus text boxes deleted. When a delete brings it to zero, the text panels
     * are hidden.
     */
    int textviewsCount = 0;

    /**
     * Display size in pixels, filled in onCreate and used as the bounds when the picture is
     * scaled.
     */
    int D_width, D_height;
    float density;
    float f;
    StickerTextView textView;
    public HorizontalScrollView shadow_colors_scrollview;
    public SeekBar textsizeseekbar, textshadowseekbar;
    public LinearLayout textscrollview, textformatscrollview;
    public HorizontalScrollView textcolorscrollview, textfontscrollview;
    public ImageButton left_align, right_align, center_align;
    public ImageButton bold, underline;
    public ImageButton textcolor, textalign, textfont, textsize, text_shadow;
    public TextView textcolor_text, textalign_text, textfont_text, textsize_text, text_shadow_text;
    /**
     * boldtext is 1 after bold is chosen and 0 otherwise; settextfont reads it so that changing
     * the font keeps bold. textSize is the last value from the size bar, passed straight to
     * setTextSize.
     */
    int boldtext = 0, textSize = 10;

    public TextView addText_text;

    /**
     * Id given to the next text box; it rises by one with each box, so ids are unique within this
     * screen.
     */
    int stickertextid = 0;

    public ImageButton text_overlay;

    public ImageButton Save, StickerButton, Effects, AddTextBox;

    /**
     * Shadow radius and colour for the current text box. The shadow bar and the shadow colour
     * buttons each reuse the other's last value, and adding a text box reloads both from the new
     * view.
     */
    int shadowWidth = 5, selectedShadowColor = Color.RED;


    Button no, yes;
    /**
     * In-layout exit confirmation that the back key shows instead of leaving at once.
     */
    RelativeLayout exit_dialogBox;

    /**
     * Dialog shown while the edit or done button saves the picture. The delayed step dismisses it,
     * and onResume dismisses it again after returning from the next screen.
     */
    ProgressDialog progressDialog;

    /**
     * Number of thumbnails in the current category and the drawable name prefix they share. These
     * starting values build the first strip in onCreate; category buttons overwrite both, and
     * bigSticker reads stickerName to load the full-size sticker.
     */
    int stickerSize = 18;
    String stickerName = "threedmask";
    /**
     * Request code used when opening the adjust screen; onActivityResult accepts only results that
     * carry it.
     */
    public static int Request_Code = 3;

    String value;


    CircleButton setBackgrounButton;
    /**
     * Loop index and resolved drawable id used while createStickerLayout builds the strip.
     */
    int stickerIndex, stickerid;

    /**
     * Order matters here: the text panel views must be found before ScrollViewInvisible runs,
     * because it uses them without checks, and the picture must be loaded before root_lyt and
     * bottom_image are sized from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        root_lyt = (RelativeLayout) findViewById(R.id.root_lyt);
        top_lyt = (RelativeLayout) findViewById(R.id.top_lyt);
        bottom_image = (ImageView) findViewById(R.id.bottom_image);



        add_textbtn = (ImageButton) findViewById(R.id.add_textbtn);
        addtext = (TextView) findViewById(R.id.addtext);

        maskbtn = (ImageButton) findViewById(R.id.maskbtn);
        masktxt = (TextView) findViewById(R.id.masktxt);

        adjusttxt = (TextView) findViewById(R.id.adjusttxt);

        editbtn = (ImageButton) findViewById(R.id.editbtn);
        edittxt = (TextView) findViewById(R.id.edittxt);

        done = (ImageButton) findViewById(R.id.done);
        donetext = (TextView) findViewById(R.id.donetext);

        backbtn = (ImageButton) findViewById(R.id.backbtn);

        seekbar_rotate_layout = (LinearLayout) findViewById(R.id.seekbar_rotate_layout);
        rotate_seekbar = (SeekBar) findViewById(R.id.rotate_seekbar);
        zoom_seekbar = (SeekBar) findViewById(R.id.zoom_seekbar);

        top = (ImageButton) findViewById(R.id.top);
        left = (ImageButton) findViewById(R.id.left);
        right = (ImageButton) findViewById(R.id.right);
        bottom = (ImageButton) findViewById(R.id.bottom);

        mask3dbtn = (ImageButton) findViewById(R.id.mask3dbtn);
        mask3dtxt = (TextView) findViewById(R.id.mask3dtxt);

        flowermaskbtn = (ImageButton) findViewById(R.id.flowermask);
        flowermasktxt = (TextView) findViewById(R.id.flowermasktxt);

        patternmaskbtn = (ImageButton) findViewById(R.id.patternmaskbtn);
        patterntxt = (TextView) findViewById(R.id.patterntxt);

        womenmaskbtn = (ImageButton) findViewById(R.id.womenmaskbtn);
        womenmasktxt = (TextView) findViewById(R.id.womenmasktxt);

        kidsmaskbtn = (ImageButton) findViewById(R.id.kidsmaskbtn);
        kidsmasktxt = (TextView) findViewById(R.id.kidsmasktxt);

        animalmaskbtn = (ImageButton) findViewById(R.id.animalmaskbtn);
        animalmasktxt = (TextView) findViewById(R.id.animalmasktxt);

        textmaskbtn = (ImageButton) findViewById(R.id.textmaskbtn);
        textmasktxt = (TextView) findViewById(R.id.textmasktxt);

        fullmaskbtn = (ImageButton) findViewById(R.id.fullmaskbtn);
        fullmasktxt = (TextView) findViewById(R.id.fullmasktxt);

        medicalmask = (ImageButton) findViewById(R.id.medicalmask);
        medicalmasktxt = (TextView) findViewById(R.id.medicalmasktxt);

        random_mask = (ImageButton) findViewById(R.id.random_mask);
        random_masktxt = (TextView) findViewById(R.id.random_masktxt);

        womenfull_mask = (ImageButton) findViewById(R.id.womenfull_mask);
        womenfull_masktxt = (TextView) findViewById(R.id.womenfull_masktxt);

        new_mask = (ImageButton) findViewById(R.id.new_mask);
        new_mask_txt = (TextView) findViewById(R.id.new_mask_txt);

        new_cat = (ImageButton) findViewById(R.id.new_cat);
        new_cat_txt = (TextView) findViewById(R.id.new_cat_txt);


        bottom_lyt = (LinearLayout) findViewById(R.id.bottom_lyt);
        categoryScrollView = (HorizontalScrollView) findViewById(R.id.categoryScrollView);
        stickerScrollView = (HorizontalScrollView) findViewById(R.id.stickerScrollView);
        stickerLayout = (LinearLayout) findViewById(R.id.stickerLayout);

        mViews = new ArrayList<>();
        mViews1 = new ArrayList<>();
        // Built once with the application context; bigSticker later adds it to root_lyt and reuses
        // it for every sticker.
        stickerView = new StickerView1(getApplicationContext());

        TypedValue tv = new TypedValue();
        // Looks up the theme's actionBarSize attribute to get its dimension resource, then turns
        // that into pixels.
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);


        // The shadow colour row and shadow bar start hidden and appear only from the shadow tab.
        shadow_colors_scrollview = (HorizontalScrollView) findViewById(R.id.shadow_colors);
        shadow_colors_scrollview.setVisibility(HorizontalScrollView.INVISIBLE);
        textshadowseekbar = (SeekBar) findViewById(R.id.textshadowseekbar);
        textshadowseekbar.setVisibility(View.INVISIBLE);
        // Gives each font preview in the font row its own typeface; the fonts must exist in assets
        // before the screen can show.
        setbuttonfont();

        textscrollview = (LinearLayout) findViewById(R.id.textscrollview);
        textcolorscrollview = (HorizontalScrollView) findViewById(R.id.textcolorscrollview);
        textformatscrollview = (LinearLayout) findViewById(R.id.textformatscrollview);
        textfontscrollview = (HorizontalScrollView) findViewById(R.id.textfontscrollview);
        textsizeseekbar = (SeekBar) findViewById(R.id.textsizeseekbar);
        textcolor = (ImageButton) findViewById(R.id.text_color);
        textalign = (ImageButton) findViewById(R.id.text_format);
        textfont = (ImageButton) findViewById(R.id.text_font);
        textsize = (ImageButton) findViewById(R.id.text_size);
        text_shadow = (ImageButton) findViewById(R.id.text_shadow);

        bold = (ImageButton) findViewById(R.id.bold);
        underline = (ImageButton) findViewById(R.id.underline);
        left_align = (ImageButton) findViewById(R.id.left_Align);
        right_align = (ImageButton) findViewById(R.id.right_align);
        center_align = (ImageButton) findViewById(R.id.center_align);

        textcolor_text = (TextView) findViewById(R.id.text_color_text);
        textalign_text = (TextView) findViewById(R.id.text_format_text);
        textfont_text = (TextView) findViewById(R.id.text_font_text);
        textsize_text = (TextView) findViewById(R.id.text_size_text);
        text_shadow_text = (TextView) findViewById(R.id.text_shadow_text);


        // Starts with every text sub-panel and the text toolbar hidden until the add-text button
        // is pressed.
        ScrollViewInvisible();
        textscrollview.setVisibility(LinearLayout.INVISIBLE);

        // Clears the shared ad flag before the ad code at the end of onCreate decides whether to
        // show an interstitial.
        MyApplicationClass.isInterstialShowing = false;

        My_Application.img_effect = this;

        mViews1 = new ArrayList<>();
        // Dialog used to change a text box's words; the text box callbacks point it at the box
        // that was tapped.
        dialog = new DialogView_Window(EditActivity.this);
        SlideApplication.addText_text = addText_text;
        SlideApplication.addonText = add_textbtn;

        no = (Button) findViewById(R.id.no);
        yes = (Button) findViewById(R.id.yes);

        exit_dialogBox = (RelativeLayout) findViewById(R.id.exit_layout);
        exit_dialogBox.setVisibility(View.INVISIBLE);

        // Cancels the exit box and stays on the screen.
        no.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            exit_dialogBox.setVisibility(View.INVISIBLE);
        });

        // Inside a lambda, super refers to EditActivity's parent, so this runs the platform's
        // default back handling and leaves the screen rather than reopening the box through the
        // override below.
        yes.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            exit_dialogBox.setVisibility(View.INVISIBLE);
            super.onBackPressed();
        });


        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        D_width = displayMetrics.widthPixels;
        D_height = displayMetrics.heightPixels;
        density = displayMetrics.density;

        // The extra holds a directory path, and the picture is read from the file temp_img.png
        // inside it. On an IOException the trace is printed and OriginalImages keeps its previous
        // value.
        String imagesel_Uri = getIntent().getStringExtra("imagesel_Uri");
        try {
            File f = new File(imagesel_Uri, "temp_img.png");
            FileInputStream in = new FileInputStream(f);
            OriginalImages = BitmapFactory.decodeStream(in);
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        {

            // Height left for the picture once the action bar and 190 dp of toolbars are taken
            // off. For example, a 2000 px display, a 112 px bar and density 2.75 give 2000 - 112 -
            // 522.5 = 1365.5, truncated to 1365.
            int he = (int) (D_height - actionBarHeight - (190 * density));
            // Fits the picture inside display width by that height, keeping its shape. root_lyt
            // and bottom_image are then set to the exact bitmap size, so overlays sit on the
            // picture and a capture of root_lyt matches it pixel for pixel.
            OriginalImages = resizeImageToNewSize(OriginalImages, D_width, he);
            tempBitmap = OriginalImages;
            root_lyt.getLayoutParams().width = OriginalImages.getWidth();
            root_lyt.getLayoutParams().height = OriginalImages.getHeight();
            bottom_image.getLayoutParams().width = OriginalImages.getWidth();
            bottom_image.getLayoutParams().height = OriginalImages.getHeight();
            // Publishes the picture and display sizes through SlideApplication's static fields for
            // other classes to read.
            SlideApplication.bit_width = OriginalImages.getWidth();
            SlideApplication.bit_height = OriginalImages.getHeight();
            SlideApplication.width = D_width;
            SlideApplication.height = D_height;
            bottom_image.setImageBitmap(OriginalImages);
        }

        My_Application.img_effect = EditActivity.this;

        // Both views are cleared before rebuilding. The row loses its old thumbnails, and the
        // scroll view lets go of the row so createStickerLayout can add it again; a view that
        // still has a parent cannot be added to another.
        stickerLayout.removeAllViews();
        stickerScrollView.removeAllViews();
        createStickerLayout(stickerSize, stickerName);

        // Toggles the category row. Opening it hides the thumbnails, the rotate bars and the back
        // button and puts the sticker into edit mode; closing it also clears the button highlight
        // and ends sticker editing. Either way, text editing is closed first.
        maskbtn.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            maskbtn.setBackgroundResource(R.drawable.btnselect);
            add_textbtn.setBackgroundResource(0);
            textscrollview.setVisibility(LinearLayout.INVISIBLE);
            setInVisibilityTextViewRelated();
            if (textView != null) {
                textView.setControlItemsHidden(true);
            }
            if (stickerView != null) {
                stickerView.setInEdit(true);
            }


            if (categoryScrollView.getVisibility() == View.INVISIBLE) {
                categoryScrollView.setVisibility(HorizontalScrollView.VISIBLE);
                stickerScrollView.setVisibility(View.INVISIBLE);
                seekbar_rotate_layout.setVisibility(View.INVISIBLE);
                backbtn.setVisibility(ImageButton.INVISIBLE);
            } else {
                categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
                seekbar_rotate_layout.setVisibility(View.INVISIBLE);
                maskbtn.setBackgroundResource(0);
                backbtn.setVisibility(ImageButton.INVISIBLE);
                if (stickerView != null) {
                    stickerView.setInEdit(false);
                }

            }


        });


        // Each change redraws from the unrotated landstickerbmp with both current values, so steps
        // do not add up: moving to 30 and then to 45 gives 45 degrees, not 75.
        rotate_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                System.out.println("@@@@@@@@@@ rotate progress " + progress);

                rotate_progress = progress;

                stickerView.changeBitmap(rotateBitmap(landstickerbmp, rotate_progress, angle_progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Holding an arrow moves the sticker every 100 ms. The handler field doubles as the repeat
        // state: while it is non-null, ACTION_DOWN is ignored as already repeating. ACTION_UP or
        // ACTION_CANCEL drops the step that press posted and clears it.
        left.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // One step of movement that posts itself again after 100 ms while handler is still
                // set. Clearing the field therefore stops the chain even if a run is already under
                // way.
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {

                        System.out.println("Performing action...");

                        stickerView.moveLeft();

                        if (handler != null)
                            handler.postDelayed(this, 100);
                    }
                };


                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // A second DOWN while a repeat is running, from this arrow or another one,
                        // is consumed so it cannot start a second chain.
                        if (handler != null)
                            return true;

                        handler = new Handler();
                        handler.postDelayed(r, 100);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (handler == null)
                            return true;

                        // Removes every pending post on this handler, which here is the queued
                        // movement step.
                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                        break;
                }
                // Returning false lets the click listener also get the gesture, so a quick tap
                // still moves the sticker once through onClick.
                return false;
            }
        });







        // Same repeat scheme as the left arrow, calling moveRight. It shares the handler field, so
        // holding this arrow blocks the other three until it is released.
        right.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final Runnable r = new Runnable() {
                    @Override
                    public void run() {

                        System.out.println("Performing action...");

                        stickerView.moveRight();

                        if (handler != null)
                            handler.postDelayed(this, 100);
                    }
                };


                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        if (handler != null)
                            return true;

                        handler = new Handler();
                        handler.postDelayed(r, 100);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (handler == null)
                            return true;

                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                        break;
                }
                return false;
            }
        });


        // Same repeat scheme as the left arrow, calling moveTop, and sharing the one handler.
        top.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final Runnable r = new Runnable() {
                    @Override
                    public void run() {

                        System.out.println("Performing action...");

                        stickerView.moveTop();

                        if (handler != null)
                            handler.postDelayed(this, 100);
                    }
                };


                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        if (handler != null)
                            return true;

                        handler = new Handler();
                        handler.postDelayed(r, 100);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (handler == null)
                            return true;

                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                        break;
                }
                return false;
            }
        });







        // Same repeat scheme as the left arrow, calling moveBottom, and sharing the one handler.
        bottom.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final Runnable r = new Runnable() {
                    @Override
                    public void run() {

                        System.out.println("Performing action...");

                        stickerView.moveBottom();

                        if (handler != null)
                            handler.postDelayed(this, 100);
                    }
                };


                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        if (handler != null)
                            return true;

                        handler = new Handler();
                        handler.postDelayed(r, 100);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (handler == null)
                            return true;

                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                        break;
                }
                return false;
            }
        });





        // Single-step moves on a tap. Combined with the touch listeners, a press held past 100 ms
        // gives this one step plus the repeated ones.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerView.moveLeft();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerView.moveRight();
            }
        });


        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerView.moveTop();
            }
        });

        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerView.moveBottom();
            }
        });



        // Range 0 to 100 with the bar at its top, so the sticker starts at scale 1.0 and the bar
        // can only shrink it; for example, 40 gives scale 0.4. The progress is set before the
        // listener is attached, so no redraw is attempted before a sticker exists.
        zoom_seekbar.setMax(100);
        zoom_seekbar.setProgress(100);
        zoom_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                angle_progress = progress;
                stickerView.changeBitmap(rotateBitmap(landstickerbmp, rotate_progress, angle_progress));


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        // Sends the plain picture to EffectsAndStickerActivity, the adjust screen, for adjusting. tempBitmap holds neither
        // stickers nor text. The result comes back through onActivityResult under Request_Code.
        editbtn.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button

            progressDialog = ProgressDialog.show(EditActivity.this, "Please Wait", "Image is processing");

            // Closes every panel and clears the other tab highlights so the screen is in a neutral
            // state when it returns from the adjust screen.
            setInVisibilityTextViewRelated();
            ColorChangeSubButtons();
            ScrollViewInvisible();
            editbtn.setBackgroundResource(R.drawable.btnselect);
            maskbtn.setBackgroundResource(0);
            add_textbtn.setBackgroundResource(0);
            textscrollview.setVisibility(LinearLayout.INVISIBLE);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            backbtn.setVisibility(ImageButton.INVISIBLE);
            seekbar_rotate_layout.setVisibility(View.INVISIBLE);


            // Hides the sticker frame and text controls before leaving, matching what the done
            // button does.
            if (stickerView != null) {
                stickerView.setInEdit(false);
            }
            if (textView != null)
                textView.setControlItemsHidden(true);


            // The save and launch run one second later, after this click handler has returned, so
            // the dialog and the hidden panels can draw first.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Writes tempBitmap to temp_img_edit.png and gets back the directory path, not
                    // the file path. tempBitmap is still the bitmap loaded in onCreate, since
                    // onActivityResult replaces only OriginalImages.
                    String image_uri = saveToInternalStorage_to_edit(tempBitmap);


                    // The adjust screen opens only when this app's task is on top; if the user has
                    // switched away, the click just ends and the dialog is closed.
                    if (!isApplicationSentToBackground(EditActivity.this)) {
                        Intent intent = new Intent(EditActivity.this, EffectsAndStickerActivity.class);
                        intent.putExtra("imageToadjust_uri", image_uri);
                        // REORDER_TO_FRONT brings a running instance of the adjust screen forward
                        // instead of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivityForResult(intent, Request_Code);

                    }
                    progressDialog.dismiss();
                    editbtn.setBackgroundResource(0);


                }
            }, 1000);



        });


        // Each category button follows the same steps: set the thumbnail count and drawable
        // prefix, rebuild the strip, then swap the category row for the thumbnail row and show the
        // back button. The count should match the drawables named prefix1 to prefixN; a missing
        // name resolves to 0 and gives an empty button.
        mask3dbtn.setOnClickListener((view) -> {

            // Code here executes on main thread after user presses button
            stickerSize = 19;
            stickerName = "threedmask";
            stickerLayout.removeAllViews();
            stickerScrollView.removeAllViews();
            createStickerLayout(stickerSize, stickerName);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
            backbtn.setVisibility(ImageButton.VISIBLE);


        });

        flowermaskbtn.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            stickerSize = 21;
            stickerName = "flower";
            stickerLayout.removeAllViews();
            stickerScrollView.removeAllViews();
            createStickerLayout(stickerSize, stickerName);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
            backbtn.setVisibility(ImageButton.VISIBLE);


        });

        patternmaskbtn.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            stickerSize = 25;
            stickerName = "pattern";
            stickerLayout.removeAllViews();
            stickerScrollView.removeAllViews();
            createStickerLayout(stickerSize, stickerName);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
            backbtn.setVisibility(ImageButton.VISIBLE);


        });

        womenmaskbtn.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            stickerSize = 20;
            stickerName = "women";
            stickerLayout.removeAllViews();
            stickerScrollView.removeAllViews();
            createStickerLayout(stickerSize, stickerName);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
            backbtn.setVisibility(ImageButton.VISIBLE);


        });

        kidsmaskbtn.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            stickerSize = 14;
            stickerName = "kids";
            stickerLayout.removeAllViews();
            stickerScrollView.removeAllViews();
            createStickerLayout(stickerSize, stickerName);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
            backbtn.setVisibility(ImageButton.VISIBLE);


        });

        animalmaskbtn.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            stickerSize = 20;
            stickerName = "animal";
            stickerLayout.removeAllViews();
            stickerScrollView.removeAllViews();
            createStickerLayout(stickerSize, stickerName);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
            backbtn.setVisibility(ImageButton.VISIBLE);


        });

        textmaskbtn.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            stickerSize = 19;
            stickerName = "text";
            stickerLayout.removeAllViews();
            stickerScrollView.removeAllViews();
            createStickerLayout(stickerSize, stickerName);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
            backbtn.setVisibility(ImageButton.VISIBLE);


        });

        fullmaskbtn.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            stickerSize = 20;
            stickerName = "fullmask";
            stickerLayout.removeAllViews();
            stickerScrollView.removeAllViews();
            createStickerLayout(stickerSize, stickerName);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
            backbtn.setVisibility(ImageButton.VISIBLE);


        });

        medicalmask.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            stickerSize = 10;
            stickerName = "medical_mask";
            stickerLayout.removeAllViews();
            stickerScrollView.removeAllViews();
            createStickerLayout(stickerSize, stickerName);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
            backbtn.setVisibility(ImageButton.VISIBLE);


        });

        random_mask.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            stickerSize = 38;
            stickerName = "random";
            stickerLayout.removeAllViews();
            stickerScrollView.removeAllViews();
            createStickerLayout(stickerSize, stickerName);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
            backbtn.setVisibility(ImageButton.VISIBLE);


        });

        womenfull_mask.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            stickerSize = 19;
            stickerName = "women_fullmask";
            stickerLayout.removeAllViews();
            stickerScrollView.removeAllViews();
            createStickerLayout(stickerSize, stickerName);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
            backbtn.setVisibility(ImageButton.VISIBLE);


        });


        // Largest category: 92 thumbnails named from mask1 up.
        new_mask.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            stickerSize = 92;
            stickerName = "mask";
            stickerLayout.removeAllViews();
            stickerScrollView.removeAllViews();
            createStickerLayout(stickerSize, stickerName);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
            backbtn.setVisibility(ImageButton.VISIBLE);


        });

        new_cat.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            stickerSize = 20;
            stickerName = "trnspnt";
            stickerLayout.removeAllViews();
            stickerScrollView.removeAllViews();
            createStickerLayout(stickerSize, stickerName);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
            backbtn.setVisibility(ImageButton.VISIBLE);


        });


        // Goes back from the thumbnails to the category row; the sticker and the rotate bars are
        // left as they are.
        backbtn.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button
            stickerScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            categoryScrollView.setVisibility(HorizontalScrollView.VISIBLE);


        });


        // A touch on root_lyt that no overlay child takes closes every panel, ends sticker and
        // text editing, and clears the highlights. Returning true consumes the whole gesture.
        root_lyt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                maskbtn.setBackgroundResource(0);
                root_lyt.setVisibility(RelativeLayout.VISIBLE);
                categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
                stickerScrollView.setVisibility(HorizontalScrollView.INVISIBLE);

                backbtn.setVisibility(ImageButton.INVISIBLE);
                seekbar_rotate_layout.setVisibility(View.INVISIBLE);
                add_textbtn.setBackgroundResource(0);
                if (stickerView != null) {
                    stickerView.setInEdit(false);
                }

                if (textView != null)
                    textView.setControlItemsHidden(true);

                textscrollview.setVisibility(LinearLayout.INVISIBLE);
                setInVisibilityTextViewRelated();
                ColorChangeSubButtons();
                ScrollViewInvisible();
                return true;
            }
        });



        // Adds a new text box each time it is pressed; textView always points at the newest one,
        // which the toolbar then edits.
        add_textbtn.setOnClickListener((view) -> {

            ScrollViewInvisible();
            ColorChangeSubButtons();
            // Code here executes on main thread after user presses button
            maskbtn.setBackgroundResource(0);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            backbtn.setVisibility(ImageButton.INVISIBLE);
            seekbar_rotate_layout.setVisibility(View.INVISIBLE);
            add_textbtn.setBackgroundResource(R.drawable.btnselect);
            textscrollview.setVisibility(LinearLayout.VISIBLE);

            // Takes the frames off whatever sticker or text box was being edited so only the new
            // box looks active.
            if (textView != null || stickerView != null) {
                if (textView != null)
                    textView.setControlItemsHidden(true);

                if (stickerView != null)
                    stickerView.setInEdit(false);
            }

            if (textsizeseekbar.getVisibility() == View.VISIBLE) {
                textsizeseekbar.setVisibility(View.INVISIBLE);
            }

            // Starts with placeholder words, black text, no shadow and size 24.
            StickerTextView txtview = new StickerTextView(getApplicationContext());
            txtview.setText("Double tap to Edit");
            txtview.setTextColor(Color.BLACK);
            txtview.setShadowColor(Color.BLACK, 0);
            txtview.setTextSize(24);
            textView = txtview;
            // setProgress notifies the size bar's listener only when the value changes. Since
            // textView already points at the new box, a bar that was not at 10 sets this box's
            // size to 10, replacing the 24 above.
            textsizeseekbar.setProgress(10);
            textView.setText_Allignment(Gravity.CENTER);
            // Copies the new box's shadow colour and width into the shared fields. Setting the
            // shadow bar then runs its listener, which reapplies that same shadow to the box.
            selectedShadowColor = textView.getShadowColor();
            shadowWidth = textView.getShadowWidth();
            textshadowseekbar.setProgress(shadowWidth);

            // Puts the box on the default typeface in plain style. custom_font must match the
            // box's typeface for the bold button to treat the next press as switching bold on.
            custom_font = Typeface.DEFAULT;
            textView.setFontFace(custom_font, 0);
            textView.setTextColor(Color.BLACK);
            AlignmentsSetOriginal();

            // Callbacks from this text box. Each one captures txtview, so it acts on its own box
            // even after later boxes have been added.
            txtview.setOperationListener(new StickerView.OperationListener() {
                @Override
                public void onEdit(View.OnTouchListener e) {
                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    textscrollview.setVisibility(LinearLayout.VISIBLE);
                    textView = txtview;
                    textView.setControlItemsHidden(false);
                    dialog.setUpdateText(txtview);
                    AlignmentsSetOriginal();
                    bottom_lyt.setVisibility(View.VISIBLE);
                    stickerScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
                    categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
                    backbtn.setVisibility(ImageButton.INVISIBLE);
                    seekbar_rotate_layout.setVisibility(View.INVISIBLE);
                    add_textbtn.setBackgroundResource(R.drawable.btnselect);
                    maskbtn.setBackgroundResource(0);
                    textView.bringToFront();
                    // Moving the size bar to the box's size also runs the bar's listener, which
                    // writes that value back to the box.
                    textsizeseekbar.setProgress((int) textView.getTextSize());
                }

                @Override
                public void onTop(View.OnTouchListener e) {
                    // Moves this box to the end of mViews1 unless it is already last.
                    int position = mViews1.indexOf(txtview);
                    if (position == mViews1.size() - 1) {
                        return;
                    }
                    StickerTextView temp = (StickerTextView) mViews1.remove(position);

                    mViews1.add(mViews1.size(), temp);
                }

                @Override
                public void onClick(MotionEvent e) {

                    // A single tap opens the shared text dialog on this box.
                    dialog.setUpdateText(txtview);
                    dialog.show();

                }

                @Override
                public void onDelete() {
                    textviewsCount--;
                    System.out.println("@@@@@@@@@@ textviewsCount -- " + textviewsCount);
                    AlignmentsSetOriginal();
                    if (textviewsCount == 0)
                        setInVisibilityTextViewRelated();

                }

            });

            // The box gets the next id, then the counter moves on for the next box.
            txtview.setId(stickertextid);
            textView.setId(stickertextid);
            stickertextid++;

            textviewsCount++;
            // The box starts as a fixed 300 by 300 px area centred on the picture; WRAP_CONTENT in
            // the constructor is overridden by these sizes.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = 300;
            layoutParams.height = 300;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            root_lyt.addView(txtview, layoutParams);

            // Bold and underline start unhighlighted for the new box.
            bold.setColorFilter(getResources().getColor(R.color.white));
            underline.setColorFilter(getResources().getColor(R.color.white));

            System.out.println("@@@@@@@@@@ textviewsCount ++ " + textviewsCount);

        });


        // Each text tab first hides every sub-panel and resets all tab tints, then highlights
        // itself and shows its own panel. Without a text box it only shows a toast.
        textcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScrollViewInvisible();
                ColorChangeSubButtons();


                if (textView == null) {
                    Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
                } else {
                    if (textcolorscrollview.getVisibility() == HorizontalScrollView.INVISIBLE) {
                        textcolor.setColorFilter(getResources().getColor(R.color.selectedclr));
                        textcolor_text.setTextColor(getResources().getColor(R.color.selectedclr));
                        textcolorscrollview.setVisibility(View.VISIBLE);
                    } else {
                        textcolorscrollview.setVisibility(View.INVISIBLE);
                    }
                }
            }

        });

        // Alignment and style tab, showing the row with the align, bold and underline buttons.
        textalign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScrollViewInvisible();
                ColorChangeSubButtons();
                if (textView == null) {
                    Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
                } else {
                    if (textformatscrollview.getVisibility() == HorizontalScrollView.INVISIBLE) {
                        textalign.setColorFilter(getResources().getColor(R.color.selectedclr));
                        textalign_text.setTextColor(getResources().getColor(R.color.selectedclr));
                        textformatscrollview.setVisibility(View.VISIBLE);
                    } else {
                        textformatscrollview.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // Font tab, showing the font preview row whose entries call settextfont.
        textfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScrollViewInvisible();
                ColorChangeSubButtons();
                if (textView == null) {
                    Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
                } else {
                    if (textfontscrollview.getVisibility() == HorizontalScrollView.INVISIBLE) {
                        textfont.setColorFilter(getResources().getColor(R.color.selectedclr));
                        textfont_text.setTextColor(getResources().getColor(R.color.selectedclr));
                        textfontscrollview.setVisibility(View.VISIBLE);
                    } else {
                        textfontscrollview.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // Size tab, showing the size bar, which sets the current box's size as it moves.
        textsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScrollViewInvisible();
                ColorChangeSubButtons();
                if (textView == null) {
                    Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
                    System.out.println("" + root_lyt.getChildCount());
                } else {

                    if (textsizeseekbar.getVisibility() == View.INVISIBLE) {
                        textsizeseekbar.setVisibility(View.VISIBLE);
                        textsize.setColorFilter(getResources().getColor(R.color.selectedclr));
                        textsize_text.setTextColor(getResources().getColor(R.color.selectedclr));
                    } else {
                        if (textsizeseekbar.getVisibility() == View.VISIBLE) {
                            textsizeseekbar.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });

        // Shadow tab, showing the shadow colour row and the shadow width bar together.
        text_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScrollViewInvisible();
                ColorChangeSubButtons();
                if (textView == null) {
                    Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
                    System.out.println("" + root_lyt.getChildCount());
                } else {

                    if (shadow_colors_scrollview.getVisibility() == View.INVISIBLE) {
                        text_shadow.setColorFilter(getResources().getColor(R.color.selectedclr));
                        text_shadow_text.setTextColor(getResources().getColor(R.color.selectedclr));
                        shadow_colors_scrollview.setVisibility(View.VISIBLE);
                        textshadowseekbar.setVisibility(View.VISIBLE);
                    } else {
                        shadow_colors_scrollview.setVisibility(View.INVISIBLE);
                        textshadowseekbar.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });


        // The progress value goes straight to setTextSize, so a bar at 18 gives size 18. With no
        // text box yet, the panels are closed and a toast is shown.
        textsizeseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textSize = progress;
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
                } else {
                    if (textView != null)
                        textView.setTextSize(textSize);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        // The progress value becomes the shadow width and is applied with the last chosen shadow
        // colour, so moving width keeps the colour.
        textshadowseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                shadowWidth = progress;
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
                } else {
                    if (textView != null)
                        textView.setShadowColor(selectedShadowColor, shadowWidth);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Tints both bars' track and thumb white.
        textsizeseekbar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        textsizeseekbar.getThumb().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        textshadowseekbar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        textshadowseekbar.getThumb().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

        // All three alignment buttons start unhighlighted.
        AlignButtons();


        // Closes every panel and frame, captures root_lyt with the picture, sticker and text,
        // saves it, and opens the effects screen.
        done.setOnClickListener((view) -> {
            // Code here executes on main thread after user presses button

            setInVisibilityTextViewRelated();
            ColorChangeSubButtons();
            ScrollViewInvisible();
            done.setBackgroundResource(R.drawable.btnselect);
            maskbtn.setBackgroundResource(0);
            editbtn.setBackgroundResource(0);
            add_textbtn.setBackgroundResource(0);
            textscrollview.setVisibility(LinearLayout.INVISIBLE);
            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            stickerScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
            backbtn.setVisibility(ImageButton.INVISIBLE);
            seekbar_rotate_layout.setVisibility(View.INVISIBLE);


            // The sticker frame and text controls are hidden first so they do not appear in the
            // capture.
            if (stickerView != null) {
                stickerView.setInEdit(false);
            }
            if (textView != null)
                textView.setControlItemsHidden(true);


            progressDialog = ProgressDialog.show(EditActivity.this, "Please Wait", "Image is processing");


            // The capture runs a second later, after this handler returns, so the overlays have
            // redrawn without their frames.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {


                    bim = getScreenShot();
                    // Saves the capture as temp_img.png in the private FaceMask directory and
                    // passes that directory path on; the effects screen is opened without waiting
                    // for a result.
                    String image_uri = saveToInternalStorage(bim);


                    if (!isApplicationSentToBackground(EditActivity.this)) {

                        Intent intent = new Intent(EditActivity.this, EffectActivity.class);
                        intent.putExtra("imageToEffect-uri", image_uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }
                    progressDialog.dismiss();
                    done.setBackgroundResource(0);


                }
            }, 1000);


        });


        // Ad handling: when this app is on top and an interstitial is ready in MyApplicationClass,
        // it is shown and isInterstialShowing marks it. Dismissal or failure calls FullScreenad's
        // AdmobFullScreenAd; with no ad ready, that call is made at once. Any exception here is
        // swallowed so the editor still opens.
        MyApplicationClass.isInterstialShowing = false;

        if (isApplicationSentToBackground(getApplicationContext())) {
        } else {
            try {
                if (MyApplicationClass.interstitialAd_admob != null) {
                    if (isApplicationSentToBackground(this)) {
                    } else {
                        MyApplicationClass.interstitialAd_admob.show(this);
                        MyApplicationClass.isInterstialShowing = true;
                    }

                    // The callback is attached whether or not the ad was shown above, and it
                    // updates the shared showing flag as the ad's state changes.
                    MyApplicationClass.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            MyApplicationClass.isInterstialShowing = false;
                            new FullScreenad(getApplicationContext()).AdmobFullScreenAd(getApplicationContext());
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            new FullScreenad(getApplicationContext()).AdmobFullScreenAd(getApplicationContext());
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
                            // Called when a click is recorded for an ad.
                            super.onAdClicked();
                            MyApplicationClass.isInterstialShowing = true;
                        }
                    });
                } else {
                    new FullScreenad(getApplicationContext()).AdmobFullScreenAd(getApplicationContext());
                }
            } catch (Exception e) {
            }
        }


    }

    /**
     * Draws original into a new bitmap of the same size and config, rotated by rotate_progress
     * degrees and then scaled by angle_progress / 100, both about the centre. The output keeps the
     * input's size, so corners turned past the edges are cut off; for a 150 by 150 sticker at 45
     * degrees and zoom 100, the corners are clipped.
     */
    public Bitmap rotateBitmap(Bitmap original, int rotate_progress, int angle_progress) {
        //create a new bitmap with the same dimensions
        Bitmap inverted = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());

        //prepare a canvas to draw on it
        Canvas canvas = new Canvas(inverted);

        // A fresh matrix and camera for each call, so no transform is left over from the previous
        // redraw.
        matrix = new Matrix();
        camera = new Camera();

        camera.save();
        camera.getMatrix(matrix);
        camera.restore();

        canvas.save();
        canvas.concat(matrix);
        canvas.restore();

        //define the paint and rotate
        Paint paint = new Paint();
        // Rotation pivots on the centre, for example (75, 75) for a 150 px square; integer
        // division rounds odd sizes down.
        matrix.postRotate(rotate_progress, original.getWidth() / 2, original.getHeight() / 2);
        // Zoom percent to a scale factor: 100 gives 1.0, 50 gives 0.5 and shrinks the sticker to
        // half size around the centre.
        float newscale = (float) (angle_progress) / 100;
        matrix.postScale(newscale, newscale, original.getWidth() / 2, original.getHeight() / 2);


        //draw bitmap on canvas
        canvas.save();
        canvas.drawBitmap(original, matrix, paint);
        // Clears the shared matrix once the draw is done.
        matrix.reset();

        //return the rotated and scaled bitmap
        return inverted;
    }

    /**
     * Receives the adjusted picture from the adjust screen. The extra holds a directory, and the
     * file read is temp_To_Edit.png inside it. The picture is fitted within the full display size
     * rather than the reduced height used in onCreate, and the layout sizes set in onCreate are
     * left as they are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Request_Code && resultCode == RESULT_OK) {

            String imageFromAdjust = data.getStringExtra("imageToEdit");
            System.out.println("@@@@@@@@@@@@ image is recieved " + imageFromAdjust);

            try {
                File f = new File(imageFromAdjust, "temp_To_Edit.png");
                FileInputStream in = new FileInputStream(f);
                OriginalImages = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            OriginalImages = resizeImageToNewSize(OriginalImages, D_width, D_height);
            bottom_image.setImageBitmap(OriginalImages);

        }
    }


    /**
     * Fills stickerLayout with sticker_count thumbnail buttons and puts it back into
     * stickerScrollView scrolled to the start. Callers clear both views first, since the row must
     * have no parent before it is added again.
     */
    public void createStickerLayout(int sticker_count, String sticker_Name) {


        // Thumbnails are 55 dp square, for example 110 px at density 2.
        float density = (getResources().getDisplayMetrics().density);
        int size = (int) (50 * density);
        float imgSize = (float) (55 * density);


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        sticker_Image = new ImageButton[sticker_count];


        for (stickerIndex = 0; stickerIndex < sticker_count; stickerIndex++) {
            // Thumbnail drawables are named prefix plus a 1-based number with no separator, so
            // "flower" and index 0 resolve to "flower1". getIdentifier returns 0 when no such
            // drawable exists.
            stickerid = context.getResources().getIdentifier(sticker_Name + "" + (stickerIndex + 1), "drawable", context.getPackageName());
            sticker_Image[stickerIndex] = new ImageButton(EditActivity.this);
            sticker_Image[stickerIndex].setLayoutParams(new LinearLayout.LayoutParams((int) imgSize, (int) imgSize));
            sticker_Image[stickerIndex].setPadding(5, 2, 5, 2);
            sticker_Image[stickerIndex].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            sticker_Image[stickerIndex].setBackgroundColor(Color.parseColor("#00ffffff"));
            // The 0-based index is kept in the tag; bigSticker reads it to find the matching
            // full-size sticker.
            sticker_Image[stickerIndex].setTag(stickerIndex);
            sticker_Image[stickerIndex].setImageResource(stickerid);
            sticker_Image[stickerIndex].setOnClickListener(bigSticker);
            stickerLayout.addView(sticker_Image[stickerIndex]);
        }


        // The scroll view takes the row as its only child.
        stickerScrollView.addView(stickerLayout);
        stickerScrollView.smoothScrollTo(0, 0);
        stickerScrollView.fullScroll(View.FOCUS_LEFT);

    }


    /**
     * Handles a thumbnail tap: resets the rotate and zoom bars, loads the full-size sticker for
     * that thumbnail, and either places the single overlay or swaps its bitmap if it is already on
     * the picture.
     */
    View.OnClickListener bigSticker = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            // Resetting the bars runs their listeners only when a value actually changes, and
            // those redraws use the previous landstickerbmp before it is replaced below.
            rotate_seekbar.setProgress(0);
            zoom_seekbar.setProgress(100);


            seekbar_rotate_layout.setVisibility(View.VISIBLE);

            ImageButton image = (ImageButton) v;
            System.out.println("@@@@CCCCCCclicking here " + image);


            int index = (int) v.getTag();

            // Full-size stickers use the prefix, an underscore and a 1-based number, so "flower"
            // with tag 2 gives "flower_3".
            String nn = stickerName + "_" + (index + 1);
            int imageForSticker = context.getResources().getIdentifier(nn, "drawable", context.getPackageName());

            // Fits the sticker within 150 by 150 while keeping its shape; for example, 600 by 300
            // becomes 150 by 75. Rotate and zoom always start from this copy.
            landstickerbmp = resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), imageForSticker), 150, 150);

            stickerView.setColorFilter(Color.RED);
            // With the overlay already placed, only its bitmap changes, and its position and
            // listener stay.
            if (mViews.size() > 0) {

                stickerView.setColorBitmap(landstickerbmp);
            } else {
                name = "edit";
                stickerView.setBitmap(landstickerbmp);
                if (textView != null) {
                    textView.setControlItemsHidden(true);
                }
                // The listener is set on the first placement and again each time the overlay is
                // placed after a delete.
                stickerView.setOperationListener(new StickerView1.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        // Deleting takes the overlay out of both mViews and root_lyt, so the next
                        // thumbnail tap places it again.
                        mViews.remove(stickerView);
                        root_lyt.removeView(stickerView);
                        isClickedOnDelete = true;

                    }

                    @Override
                    public void onEdit(StickerView1 layout) {
                        textscrollview.setVisibility(LinearLayout.INVISIBLE);
                        setInVisibilityTextViewRelated();
                        add_textbtn.setBackgroundResource(0);
                        layout.setInEdit(false);
                        layout.setInEdit(true);
                        layout.bringToFront();
                        if (textView != null) {
                            textView.setControlItemsHidden(true);
                        }

                        if (isClickedOnDelete == true) {
                            maskbtn.setBackgroundResource(0);
                            stickerScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
                            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
                            backbtn.setVisibility(ImageButton.INVISIBLE);
                            seekbar_rotate_layout.setVisibility(View.INVISIBLE);

                        } else {
                            maskbtn.setBackgroundResource(R.drawable.selectedbg_clr);
                            stickerScrollView.setVisibility(HorizontalScrollView.VISIBLE);
                            categoryScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
                            backbtn.setVisibility(ImageButton.VISIBLE);
                            seekbar_rotate_layout.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onTop(StickerView1 layout) {
                        // Moves the tapped sticker to the end of mViews unless it is already last;
                        // since the list holds at most one entry, it is normally already last.
                        int position = mViews.indexOf(layout);
                        if (position == mViews.size() - 1) {
                            return;
                        }
                        StickerView1 temp = (StickerView1) mViews.remove(position);

                        mViews.add(mViews.size(), temp);

                    }
                });
                // The overlay fills root_lyt, so it can move the sticker anywhere over the
                // picture.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                // Removing first means addView never sees a view that still has a parent.
                root_lyt.removeView(stickerView);
                root_lyt.addView(stickerView, layoutParams);
                mViews.add(stickerView);
                setCurrentEdit(stickerView);
            }


        }
    };


    /**
     * Turns edit mode off and then on for the given overlay.
     */
    private void setCurrentEdit(StickerView1 stickerView) {
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
        stickerView.setInEdit(true);
    }


    /**
     * Handles the text toolbar buttons by view id: alignment, underline, bold and the text
     * colours. With no text box it closes the panels and shows a toast; an id not listed does
     * nothing.
     */
    public void onClick(View v) {

        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
        } else {
            // Handle clicks for text view
            switch (v.getId()) {
                // Alignment codes stored on the box are 1 for right (END), 2 for centre and 3 for
                // left (START); AlignmentsSetOriginal uses the same codes to highlight the right
                // button, so both places must change together.
                case R.id.center_align:
                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();
                        Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
                    } else {
                        AlignButtons();
                        center_align.setColorFilter(getResources().getColor(R.color.selectedclr));
                        textView.setText_Allignment(Gravity.CENTER);
                        textView.setAllignmentIntValue(2);
                    }
                    break;
                case R.id.left_Align:
                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();
                        Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
                    } else {
                        AlignButtons();
                        left_align.setColorFilter(getResources().getColor(R.color.selectedclr));
                        textView.setText_Allignment(Gravity.START);
                        textView.setAllignmentIntValue(3);
                    }
                    break;
                case R.id.right_align:
                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();
                        Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
                    } else {
                        AlignButtons();
                        right_align.setColorFilter(getResources().getColor(R.color.selectedclr));
                        textView.setText_Allignment(Gravity.END);
                        textView.setAllignmentIntValue(1);
                    }
                    break;
                case R.id.underline:
                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();
                        Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
                    } else {
                        // Passes the underline button itself to the box's setUnderline.
                        textView.setUnderline(underline);
                    }
                    break;

                case R.id.bold:
                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();
                        Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
                    } else {
                        // When the box reports the same typeface object as custom_font, bold is
                        // switched on with that font and boldtext set to 1; otherwise the plain
                        // style is applied and boldtext set to 0. Because setFontFace changes what
                        // the box reports, the two branches alternate on successive presses.
                        if (textView.getFontType() == custom_font) {

                            textView.setFontFace(custom_font, Typeface.BOLD);
                            boldtext = 1;

                            bold.setColorFilter(getResources().getColor(R.color.selectedclr));
                            System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 1");
                        } else {
                            textView.setFontFace(custom_font, 0);
                            boldtext = 0;
                            bold.setColorFilter(getResources().getColor(R.color.white));
                            System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 2");
                        }
                    }

                    break;


                // Each colour id sets one fixed text colour on the current box; the named
                // constants and hex strings are used as written.
                case R.id.black:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.BLACK);

                    break;
                case R.id.blue:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.BLUE);
                    break;
                case R.id.green:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.GREEN);
                    break;
                case R.id.red:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.RED);
                    break;
                case R.id.white:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.WHITE);
                    break;

                case R.id.color1:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#8E388E")); //DARK_PURPLE
                    break;
                case R.id.color2:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#7171C6")); //PURPLE
                    break;
                case R.id.color3:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#8E8E38")); //KHAKI
                    break;
                case R.id.color4:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#C67171")); // BROWN
                    break;
                case R.id.color5:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#FFA500")); // ORANGE
                    break;
                case R.id.color6:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#2e9f83")); // TURQOISE
                    break;
                case R.id.color7:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#666633")); // OLD_KHAKI
                    break;
                case R.id.color8:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#f9a825")); // YELLOW
                    break;
                case R.id.color9:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#006699"));
                    break;
                case R.id.color10:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#f58996"));
                    break;
                case R.id.color11:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#900c3e"));
                    break;
                case R.id.color12:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#FF8000")); // ORANGE
                    break;

                case R.id.color13:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#F0E68C")); // KHAKI
                    break;

                case R.id.color14:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#97E075")); // LIGHT GREEN
                    break;

                case R.id.color15:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#FF83FA")); // BRIGHT_PINK
                    break;

                case R.id.color16:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#E6CEA8"));
                    break;


                case R.id.color17:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#A56B46")); // LIGHT BROWN
                    break;

                case R.id.color18:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#B55239")); // LIGHT_BROWN
                    break;

                case R.id.color19:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#FFAEB9")); // LIGHTDRAB_DEEP_PINK
                    break;

                case R.id.color20:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#8D4A43")); // DARK TAN
                    break;

                case R.id.color21:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#75E0A3")); // SEA GREEN
                    break;

                case R.id.color22:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#91553D")); // TAN
                    break;

                case R.id.color23:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#35ABE5"));
                    break;

                case R.id.color24:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#E2BF88")); // BEIGE
                    break;

                case R.id.color25:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#0E7C62"));
                    break;

                case R.id.color26:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#5ADBED")); // TURQOISE
                    break;

                case R.id.color27:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#B7B7B7")); // GREY
                    break;

                case R.id.color28:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#D435E5")); // BRIGHT PINK
                    break;

                case R.id.color29:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#212121"));
                    break;

                case R.id.color30:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#A035E5")); // DARK PURPLE
                    break;

                case R.id.color31:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#E5502E")); // ORANGE
                    break;

// ef9a9a
                case R.id.color32:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#ef9a9a"));
                    break;

                //#4a148c
                case R.id.color33:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#4a148c"));
                    break;
//#f8bbd0
                case R.id.color34:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#f8bbd0"));
                    break;
//#00e5ff
                case R.id.color35:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#00e5ff"));
                    break;
                //#b39ddb
                case R.id.color36:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#b39ddb"));
                    break;
                //#ffea00
                case R.id.color37:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#ffea00"));
                    break;

                case R.id.color38:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#ff9800"));
                    break;
                case R.id.color39:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#00c853"));
                    break;
                case R.id.color40:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#f50057"));
                    break;
                case R.id.color41:
                    if (textView == null)
                        return;
                    else
                        textView.setTextColor(Color.parseColor("#80cbc4"));
                    break;


            }
        }
    }

    /**
     * Resets all three alignment buttons to white before one is highlighted.
     */
    public void AlignButtons() {
        left_align.setColorFilter(getResources().getColor(R.color.white));
        right_align.setColorFilter(getResources().getColor(R.color.white));
        center_align.setColorFilter(getResources().getColor(R.color.white));
    }


    /**
     * Shows each entry of the font row in its own face so the user can preview it. The asset list
     * is kept in step with settextfont, where the same id loads the same file; font5 and font14
     * both use showg.TTF.
     */
    public void setbuttonfont() {
        TextView name;

        name = (TextView) findViewById(R.id.font0);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));

        name = (TextView) findViewById(R.id.font1);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));

        name = (TextView) findViewById(R.id.font2);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/remachinescript_personal_use.ttf"));

        name = (TextView) findViewById(R.id.font3);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));

        name = (TextView) findViewById(R.id.font4);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));

        name = (TextView) findViewById(R.id.font5);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));

        name = (TextView) findViewById(R.id.font6);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));

        name = (TextView) findViewById(R.id.font7);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));

        name = (TextView) findViewById(R.id.font8);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));

        name = (TextView) findViewById(R.id.font9);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));

        name = (TextView) findViewById(R.id.font10);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));

        name = (TextView) findViewById(R.id.font11);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));

        name = (TextView) findViewById(R.id.font12);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));

        name = (TextView) findViewById(R.id.font13);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));

        name = (TextView) findViewById(R.id.font14);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));

        name = (TextView) findViewById(R.id.font15);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF"));

        name = (TextView) findViewById(R.id.font16);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF"));

        name = (TextView) findViewById(R.id.font17);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF"));

        name = (TextView) findViewById(R.id.font18);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF"));

        name = (TextView) findViewById(R.id.font19);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF"));

        name = (TextView) findViewById(R.id.font20);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF"));

        name = (TextView) findViewById(R.id.font21);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF"));

        name = (TextView) findViewById(R.id.font22);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF"));

        name = (TextView) findViewById(R.id.font23);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF"));

        name = (TextView) findViewById(R.id.font24);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));

        name = (TextView) findViewById(R.id.font25);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf"));

        name = (TextView) findViewById(R.id.font26);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF"));

        name = (TextView) findViewById(R.id.font27);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf"));

        name = (TextView) findViewById(R.id.font28);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf"));

        name = (TextView) findViewById(R.id.font29);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF"));

        name = (TextView) findViewById(R.id.font30);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf"));

        name = (TextView) findViewById(R.id.font31);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF"));

        name = (TextView) findViewById(R.id.font32);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF"));

        name = (TextView) findViewById(R.id.font33);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF"));

        name = (TextView) findViewById(R.id.font34);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf"));

        name = (TextView) findViewById(R.id.font35);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf"));

        name = (TextView) findViewById(R.id.font36);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));

        name = (TextView) findViewById(R.id.font37);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF"));

        name = (TextView) findViewById(R.id.font38);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF"));

    }


    /**
     * Applies the font whose preview was tapped to the current box. The typeface is loaded from
     * assets on each tap and kept in custom_font, and boldtext decides whether it is applied bold
     * or plain, so a bold box stays bold after a font change.
     */
    public void settextfont(View v) {
        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
        } else {
            switch (v.getId()) {

                // Same steps for every font id: load the asset, store it in custom_font, apply it
                // with or without bold.
                case R.id.font0:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);
                    break;
                case R.id.font1:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;
                case R.id.font2:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/remachinescript_personal_use.ttf");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;
                case R.id.font3:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font4:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;
                case R.id.font5:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font6:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;
                case R.id.font7:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font8:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font9:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/forte.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font10:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font11:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font12:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font13:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;


                case R.id.font14:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font15:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font16:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;


                case R.id.font17:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font18:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font19:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;



                case R.id.font20:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font21:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font22:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font23:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font24:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font25:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font26:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font27:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font28:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font29:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font30:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font31:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font32:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font33:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font34:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font35:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font36:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font37:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

                case R.id.font38:
                    if (textView == null)
                        return;
                    else
                        custom_font = Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF");
                    if (boldtext == 1)
                        textView.setFontFace(custom_font, Typeface.BOLD);
                    else
                        textView.setFontFace(custom_font, 0);

                    break;

            }
        }
    }


    /**
     * Sets the shadow colour of the current box from the tapped swatch with the current width and
     * a fixed offset of -2, -2, which puts the shadow up and to the left. The colour is kept in
     * selectedShadowColor so that later width changes reuse it.
     */
    public void applyShadowColor(View v) {
        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(EditActivity.this, "Please add text", Toast.LENGTH_SHORT).show();
        } else {
            switch (v.getId()) {
                case R.id.shadow_color1:
                    selectedShadowColor = Color.parseColor("#4CAF50"); // green
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color2:
                    selectedShadowColor = Color.parseColor("#2196F3"); // blue
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color3:
                    selectedShadowColor = Color.parseColor("#00BCD4"); // teal
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color4:
                    selectedShadowColor = Color.parseColor("#000000"); // black
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color5:
                    selectedShadowColor = Color.parseColor("#FFEB3B"); // yellow
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color6:
                    selectedShadowColor = Color.parseColor("#212121"); // dark grey
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color7:
                    selectedShadowColor = Color.parseColor("#444444"); // dull grey
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color8:
                    selectedShadowColor = Color.parseColor("#E91E63"); // pink
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color9:
                    selectedShadowColor = Color.parseColor("#009688");
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color10:
                    selectedShadowColor = Color.parseColor("#9C27B0"); // purple
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color11:
                    selectedShadowColor = Color.parseColor("#3F51B5"); // indigo
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color12:
                    selectedShadowColor = Color.parseColor("#f9a825"); // yellow_dark
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color13:
                    selectedShadowColor = Color.parseColor("#795548"); // brown
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color14:
                    selectedShadowColor = Color.parseColor("#f58996"); // light_pink
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;

                case R.id.shadow_color15:
                    selectedShadowColor = Color.parseColor("#FF5722"); // orange
                    textView.Shadow(shadowWidth, -2, -2, selectedShadowColor);
                    break;
            }
        }
    }

    /**
     * Refreshes the alignment, underline and bold highlights from the current box's stored
     * settings. It reads textView before its null check, so callers must have a box set.
     */
    public void AlignmentsSetOriginal() {
        right_align.setColorFilter(getResources().getColor(R.color.white));
        center_align.setColorFilter(getResources().getColor(R.color.white));
        left_align.setColorFilter(getResources().getColor(R.color.white));
        int AlignCheckNumber = textView.getAllignmentIntValue();

        // Code 1 highlights right, 2 centre and 3 left; any other value leaves all three white.
        switch (AlignCheckNumber) {
            case (1):
                right_align.setColorFilter(getResources().getColor(R.color.selectedclr));

                break;
            case (2):
                center_align.setColorFilter(getResources().getColor(R.color.selectedclr));

                break;
            case (3):
                left_align.setColorFilter(getResources().getColor(R.color.selectedclr));
                break;
            default:
                right_align.setColorFilter(getResources().getColor(R.color.white));
                center_align.setColorFilter(getResources().getColor(R.color.white));

                left_align.setColorFilter(getResources().getColor(R.color.white));

                break;
        }
        if (textView != null) {
            // Takes custom_font from the box so the bold button compares against this box's
            // typeface rather than the last one chosen elsewhere.
            custom_font = textView.getTypefaceFonts();

            // An underline value of 0 lights the underline button; any other value leaves it
            // white.
            if (textView.getUnderlineFind() == 0) {
                underline.setColorFilter(getResources().getColor(R.color.selectedclr));
            } else {
                underline.setColorFilter(getResources().getColor(R.color.white));
            }

            if (textView.getFonttype()) {
                bold.setColorFilter(getResources().getColor(R.color.selectedclr));
            } else {
                bold.setColorFilter(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Resets every text tab icon and label to white and hides the size bar, so the tab opened next
     * is the only one highlighted.
     */
    public void ColorChangeSubButtons() {

        if (textsizeseekbar.getVisibility() == View.VISIBLE) {
            textsizeseekbar.setVisibility(View.INVISIBLE);
        }
        textsize.setColorFilter(getResources().getColor(R.color.white));
        textfont.setColorFilter(getResources().getColor(R.color.white));
        textalign.setColorFilter(getResources().getColor(R.color.white));
        textcolor.setColorFilter(getResources().getColor(R.color.white));
        text_shadow.setColorFilter(getResources().getColor(R.color.white));

        textcolor_text.setTextColor(getResources().getColor(R.color.white));
        textalign_text.setTextColor(getResources().getColor(R.color.white));
        textfont_text.setTextColor(getResources().getColor(R.color.white));
        textsize_text.setTextColor(getResources().getColor(R.color.white));
        text_shadow_text.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * Hides every text sub-panel and both bars but leaves the text toolbar itself visible.
     */
    public void ScrollViewInvisible() {
        if (textsizeseekbar.getVisibility() == View.VISIBLE) {
            textsizeseekbar.setVisibility(View.INVISIBLE);
        }
        if (textshadowseekbar.getVisibility() == View.VISIBLE) {
            textshadowseekbar.setVisibility(View.INVISIBLE);
        }
        textcolorscrollview.setVisibility(HorizontalScrollView.INVISIBLE);
        textformatscrollview.setVisibility(HorizontalScrollView.INVISIBLE);
        textfontscrollview.setVisibility(HorizontalScrollView.INVISIBLE);
        shadow_colors_scrollview.setVisibility(HorizontalScrollView.INVISIBLE);

    }


    /**
     * Closes all text editing UI, the toolbar included, and clears the add-text button's
     * highlight.
     */
    public void setInVisibilityTextViewRelated() {
        textscrollview.setVisibility(LinearLayout.INVISIBLE);
        textcolorscrollview.setVisibility(HorizontalScrollView.INVISIBLE);
        textformatscrollview.setVisibility(HorizontalScrollView.INVISIBLE);
        textfontscrollview.setVisibility(HorizontalScrollView.INVISIBLE);
        shadow_colors_scrollview.setVisibility(HorizontalScrollView.INVISIBLE);
        textsizeseekbar.setVisibility(View.INVISIBLE);
        textshadowseekbar.setVisibility(View.INVISIBLE);
        add_textbtn.setBackgroundResource(0);

    }


    public void showTextForEdit() {

        showDialog();

    }

    /**
     * Opens a new text dialog aimed at the current box, separate from the shared dialog field.
     */
    public void showDialog() {
        DialogView_Window d = new DialogView_Window(EditActivity.this);
        d.updatedTextview = textView;
        d.show();
    }

    /**
     * The drawing cache copy is used only for its size. The returned bitmap is a fresh ARGB_8888
     * canvas into which root_lyt draws itself, so it holds the picture plus every sticker and text
     * child at the layout's pixel size.
     */
    public Bitmap getScreenShot() {
        View view = findViewById(R.id.root_lyt);
        view.setDrawingCacheEnabled(true);
        Bitmap bm = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        Bitmap newbm = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(newbm));
        return newbm;
    }


    /**
     * Scales realImage to fit inside maxImageSize by newImageSize, keeping its shape, and may
     * enlarge it as well as shrink it. For example, 1000 by 2000 into 1080 by 1500 gives ratios
     * 1.08 and 0.75; the smaller one wins, giving 750 by 1500. An exact size match is only copied
     * through createScaledBitmap.
     */
    public Bitmap resizeImageToNewSize(Bitmap realImage, int maxImageSize,
                                       int newImageSize) {
        int width = realImage.getWidth();
        int height = realImage.getHeight();
        float newWidth = maxImageSize;
        float newHeight = newImageSize;
        if (height != newImageSize || width != maxImageSize) {
            float widthRatio = newWidth / width;
            float heightRatio = newHeight / height;
            // fit inside the target box, keeping the aspect ratio
            float ratio = widthRatio < heightRatio ? widthRatio : heightRatio;
            newHeight = height * ratio;
            newWidth = width * ratio;
        }
        return Bitmap.createScaledBitmap(realImage, (int) newWidth, (int) newHeight, true);
    }

    /**
     * Writes the bitmap as PNG to temp_img.png in the app's private FaceMask directory, replacing
     * any earlier file, and returns the directory path; the receiver adds the file name. Write
     * errors are printed and the path is still returned.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("FaceMask", Context.MODE_PRIVATE);
        File mypath = new File(directory, "temp_img.png");
        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();

    }

    /**
     * Same as saveToInternalStorage but writes temp_img_edit.png, so the adjust screen's input
     * does not overwrite the file the effects screen reads.
     */
    private String saveToInternalStorage_to_edit(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("FaceMask", Context.MODE_PRIVATE);
        File mypath = new File(directory, "temp_img_edit.png");
        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();

    }


    /**
     * Compares the package of the top activity in the first running task with this app's package:
     * a different package gives true. An empty task list or any exception leaves the answer false,
     * so launches go ahead.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        boolean background_flag = false;

        try {

            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    background_flag = true;
                } else {
                    background_flag = false;
                }
            }
        } catch (Exception ex) {

        }

        return background_flag;
    }


    /**
     * Deletes the app's cache directory and everything in it; any exception is ignored.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first: each child, then the directory itself, and returns false at the first
     * child that cannot be deleted, leaving the rest in place. For a cache holding one folder with
     * two files, the two files go first, then the folder, then the cache directory. A null or
     * missing path gives false.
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

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returning from the adjust or effects screen closes a dialog that may still be up from the
     * edit or done button.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * The back key only opens the exit confirmation; the yes button there does the actual leaving.
     */
    @Override
    public void onBackPressed() {
        exit_dialogBox.setVisibility(View.VISIBLE);

    }


    /**
     * Frees the bitmaps held by this screen, resets the shared name to "empty" and deletes the
     * cache directory before asking the runtime to run finalizers and collect.
     */
    @Override
    protected void onDestroy() {
        if (OriginalImages != null) {
            OriginalImages.recycle();
            OriginalImages = null;
        }
        if (landstickerbmp != null) {
            landstickerbmp.recycle();
        }
        if (tempBitmap != null) {
            tempBitmap.recycle();
        }

        if (bim != null) {
            bim.recycle();
        }
        name = "empty";
        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }
}
