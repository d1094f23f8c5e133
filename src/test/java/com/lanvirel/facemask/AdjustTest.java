/*
 * Robolectric tests of the adjust screen. Each test starts it on a folder holding a 300 x 200
 * picture whose left half is red and right half blue. The tests cover effects computed from the
 * original picture, reset, the tab panels, showing the original while the picture is held, sticker
 * placement, and the results of next and back.
 */
package com.lanvirel.facemask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdjustTest {
    private EffectsAndStickerActivity adjust;
    private String folder;

    @Before
    public void open() throws Exception {
        // savePicture returns the folder, and that folder is what the activity receives under
        // imageToadjust_uri.
        folder = Host.savePicture(RuntimeEnvironment.getApplication(), Host.picture(300, 200), "temp_img_edit.png");
        adjust = Robolectric.buildActivity(EffectsAndStickerActivity.class,
                new Intent().putExtra("imageToadjust_uri", folder)).setup().get();
        // Idling a second lets the posted loading work finish before any check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Bitmap shown() {
        // This is the bitmap in the preview, which the effect and hold checks read.
        return ((BitmapDrawable) adjust.previewView.getDrawable()).getBitmap();
    }

    @Test
    public void effectsApplyFromTheOriginalAndResetReturnsToIt() {
        // There are 22 effect buttons, each thumbnail being its effect applied to the picture, so
        // button 0's pixel stays red and 13's gains 100 of blue.
        assertEquals(22, adjust.effectButtons.length);
        Bitmap plain = ((BitmapDrawable) adjust.effectButtons[0].getDrawable()).getBitmap();
        Bitmap blue = ((BitmapDrawable) adjust.effectButtons[13].getDrawable()).getBitmap();
        assertEquals(Color.RED, plain.getPixel(5, 5));
        assertEquals(Color.rgb(255, 0, 100), blue.getPixel(5, 5));

        adjust.colorTabButton.performClick();
        assertEquals(View.VISIBLE, adjust.toolPropertiesLayout.getVisibility());
        // Clicking 13 before 19 would show stacking if effects were chained instead of applied to
        // the original.
        adjust.effectButtons[13].performClick();
        adjust.effectButtons[19].performClick();
        // Effect 19 adds 60 of green; effect 13's blue is not kept.
        assertEquals(Color.rgb(255, 60, 0), shown().getPixel(5, 5));
        adjust.effectButtons[17].performClick();
        // The tone curve maps 0 to 0 and 255 to 255.
        assertEquals(Color.RED, shown().getPixel(5, 5));
        // Effect 2 also leaves pure red unchanged at this pixel.
        adjust.effectButtons[2].performClick();
        assertEquals(Color.RED, shown().getPixel(5, 5));

        adjust.effectButtons[19].performClick();
        // Reset, tool 9 in ToolButtonClickListener, reapplies effect 0 and hides the effect panel,
        // since 9 is not in the range 1 to 6.
        adjust.resetButton.performClick();
        assertEquals(Color.RED, shown().getPixel(5, 5));
        assertEquals(View.INVISIBLE, adjust.toolPropertiesLayout.getVisibility());
    }

    @Test
    public void tabsShowTheirPanels() {
        adjust.stickerTabButton.performClick();
        assertEquals(View.VISIBLE, adjust.thunbailSv.getVisibility());
        assertEquals(View.INVISIBLE, adjust.toolPropertiesLayout.getVisibility());
        // The sticker tab shows its 15 thumbnails and hides the effect panel.
        assertEquals(15, adjust.thumbNailHsImageView.getChildCount());
        for (View tab : new View[]{adjust.colorTabButton, adjust.cropTabButton, adjust.toneTabButton,
                adjust.contrastTabButton, adjust.saturationTabButton, adjust.brightnessTabButton}) {
            // Each of tabs 1 to 6 swaps the panels the other way.
            tab.performClick();
            assertEquals(View.VISIBLE, adjust.toolPropertiesLayout.getVisibility());
            assertEquals(View.INVISIBLE, adjust.thunbailSv.getVisibility());
        }
        // Close hides the effect panel and keeps the effect.
        adjust.closeButton.performClick();
        assertEquals(View.INVISIBLE, adjust.toolPropertiesLayout.getVisibility());
    }

    @Test
    public void holdingThePictureShowsTheOriginal() {
        adjust.effectButtons[19].performClick();
        // Pressing the static imageContainer shows the original picture; releasing brings the
        // effect back.
        Host.touch(EffectsAndStickerActivity.imageContainer, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(Color.RED, shown().getPixel(5, 5));
        Host.touch(EffectsAndStickerActivity.imageContainer, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(Color.rgb(255, 60, 0), shown().getPixel(5, 5));
    }

    @Test
    public void stickerThumbnailPutsTheStickerInTheMiddle() {
        adjust.thumbNailHsImageView.getChildAt(0).performClick();
        Bitmap picture = shown();
        // The first sticker covers the middle, 5 px left of centre in the red half, while the
        // corner stays red.
        assertNotEquals(Color.RED, picture.getPixel(picture.getWidth() / 2 - 5, picture.getHeight() / 2));
        assertEquals(Color.RED, picture.getPixel(5, 5));
    }

    @Test
    public void nextReturnsTheAdjustedPictureAndBackLeavesWithout() {
        adjust.effectButtons[19].performClick();
        // Next saves temp_To_Edit.png in the same folder, returns the folder under imageToEdit
        // with RESULT_OK and finishes.
        adjust.next.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(adjust).getResultCode());
        assertEquals(folder, shadowOf(adjust).getResultIntent().getStringExtra("imageToEdit"));
        Bitmap saved = BitmapFactory.decodeFile(new File(folder, "temp_To_Edit.png").getPath());
        assertEquals(Color.rgb(255, 60, 0), saved.getPixel(5, 5));
        assertTrue(adjust.isFinishing());

        EffectsAndStickerActivity other = Robolectric.buildActivity(EffectsAndStickerActivity.class,
                new Intent().putExtra("imageToadjust_uri", folder)).setup().get();
        // On a second screen over the same folder, the first back only shows the loading layout
        // and hides the top menu; the back button then cancels.
        other.onBackPressed();
        assertEquals(View.VISIBLE, other.loadingLayout.getVisibility());
        assertEquals(View.INVISIBLE, other.topMenuHs.getVisibility());
        other.back.performClick();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        // The original bitmap is still held after cancelling.
        assertNotNull(other.originalBitmap);
    }
}
