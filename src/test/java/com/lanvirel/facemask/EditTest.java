/*
 * Robolectric tests of the editor screen. A flower mask is placed, rotated, zoomed, moved by taps
 * and held arrows, and deleted. Text tools only toast until a text box exists; boxes are added,
 * edited by double tap and styled. Done flattens mask and text into a PNG for EffectActivity, edit
 * round-trips through the adjust screen, and back asks before leaving.
 */
package com.lanvirel.facemask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditTest {
    private EditActivity edit;

    @Before
    public void open() throws Exception {
        // Each test starts from the 300 x 200 red and blue picture saved as temp_img.png, the file
        // the editor opens from the folder.
        String folder = Host.savePicture(RuntimeEnvironment.getApplication(), Host.picture(300, 200), "temp_img.png");
        edit = Robolectric.buildActivity(EditActivity.class, new Intent().putExtra("imagesel_Uri", folder)).setup().get();
        idle();
    }

    private static void idle() {
        // Runs posted main-thread work so layout and drawing are current.
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** The colour at the picture's point, as done renders it. */
    private int shown(int x, int y) {
        // Idling first makes the screenshot include the last change.
        idle();
        return edit.getScreenShot().getPixel(x, y);
    }

    /**
     * This opens the mask categories and the flower set of 21 stickers, then places the third
     * sticker.
     */
    private void placeFlowerMask() {
        edit.maskbtn.performClick();
        assertEquals(View.VISIBLE, EditActivity.categoryScrollView.getVisibility());
        edit.flowermaskbtn.performClick();
        assertEquals(21, EditActivity.stickerLayout.getChildCount());
        assertEquals(View.VISIBLE, EditActivity.stickerScrollView.getVisibility());
        EditActivity.stickerLayout.getChildAt(2).performClick();
    }

    @Test
    public void maskIsPlacedTurnedZoomedMovedAndDeleted() {
        // 300 x 200 fits the 320 x 224 px left for the picture as 320 x 213.
        assertEquals(320, edit.OriginalImages.getWidth());
        placeFlowerMask();
        // The buttons that are not chosen lose their background but still show.
        for (View button : new View[]{edit.add_textbtn, edit.editbtn, edit.done}) {
            // A non-zero middle value shows that each button is still drawn.
            assertNotEquals(0, Host.middle(button));
        }
        assertEquals(150, edit.landstickerbmp.getWidth());
        assertEquals(75, edit.landstickerbmp.getHeight());
        assertEquals(View.VISIBLE, EditActivity.seekbar_rotate_layout.getVisibility());
        // The mask, 150 x 75, sits in the middle: from (85, 69) to (235, 144).
        int mask = shown(95, 106);
        // (95, 106) lies just inside the mask's left edge, so the colour there is not the red
        // beneath it.
        assertNotEquals(Color.RED, mask);

        // At 90 degrees the mask stands 75 wide around x 160 and 150 tall, uncovering x 95 and
        // covering (160, 75).
        edit.rotate_seekbar.setProgress(90);
        assertEquals(Color.RED, shown(95, 106));
        assertEquals(mask, shown(160, 75));
        edit.rotate_seekbar.setProgress(0);
        // Zoom 50 shrinks the mask enough to uncover x 95; the moves below run at zoom 100.
        edit.zoom_seekbar.setProgress(50);
        assertEquals(Color.RED, shown(95, 106));
        edit.zoom_seekbar.setProgress(100);

        // Two right taps move the mask past x 88, and two left taps bring it back.
        edit.right.performClick();
        edit.right.performClick();
        assertEquals(Color.RED, shown(88, 106));
        edit.left.performClick();
        edit.left.performClick();
        // Holding top for 450 ms starts the repeats, and the further 500 ms idle runs the last
        // queued one.
        Host.touch(edit.top, MotionEvent.ACTION_DOWN, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        Host.touch(edit.top, MotionEvent.ACTION_UP, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Four repeats, the tap on release and the last queued repeat: 6 x 5 px lift the mask's
        // lower edge from 144 to 114.
        assertEquals(Color.BLUE, shown(190, 125));
        // After the 30 px lift the mask spans y 39 to 114, so (190, 125) shows the blue half and
        // (160, 105) the mask.
        assertEquals(mask, shown(160, 105));

        // A press near the lifted mask's top-left corner removes the sticker view from its parent,
        // uncovering red.
        Host.touch(edit.stickerView, MotionEvent.ACTION_DOWN, 85, 49);
        assertNull(edit.stickerView.getParent());
        assertEquals(Color.RED, shown(95, 106));
    }

    @Test
    public void textToolsNeedATextBox() {
        // Without a text box, the colour and font buttons only toast, and the colour strip stays
        // hidden.
        edit.textcolor.performClick();
        assertEquals("Please add text", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        edit.findViewById(R.id.font4).performClick();
        assertEquals("Please add text", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, edit.textcolorscrollview.getVisibility());
    }

    @Test
    public void textBoxesAreAddedEditedAndStyled() {
        // Each add puts a new box on top of root_lyt and makes it the current textView.
        edit.add_textbtn.performClick();
        StickerTextView first = edit.textView;
        assertEquals("Double tap to Edit", first.getText());
        assertEquals(first, EditActivity.root_lyt.getChildAt(EditActivity.root_lyt.getChildCount() - 1));
        edit.add_textbtn.performClick();
        StickerTextView second = edit.textView;
        assertNotEquals(first, second);

        // A double tap on the first box opens the dialog for it.
        Host.touch(first, MotionEvent.ACTION_DOWN, 150, 150);
        Host.touch(first, MotionEvent.ACTION_UP, 150, 150);
        Host.touch(first, MotionEvent.ACTION_DOWN, 150, 150);
        assertEquals(first, edit.textView);
        assertTrue(edit.dialog.isShowing());
        edit.dialog.updateText.setText("Hello");
        edit.dialog.setText.performClick();
        assertEquals("Hello", first.getText());
        assertFalse(edit.dialog.isShowing());
        // Reopening the first box and setting empty text gives "Double Tap to Edit", with a
        // capital T unlike the default; the second box is untouched.
        edit.dialog.setUpdateText(first);
        edit.dialog.updateText.setText("");
        edit.dialog.setText.performClick();
        assertEquals("Double Tap to Edit", first.getText());
        assertEquals("Double tap to Edit", second.getText());

        TextView text = (TextView) first.getMainView();
        edit.textcolor.performClick();
        assertEquals(View.VISIBLE, edit.textcolorscrollview.getVisibility());
        // Colours go to the current box's inner TextView; color5 is #FFA500.
        edit.findViewById(R.id.red).performClick();
        assertEquals(Color.RED, text.getCurrentTextColor());
        edit.findViewById(R.id.color5).performClick();
        assertEquals(Color.parseColor("#FFA500"), text.getCurrentTextColor());

        edit.textsize.performClick();
        // Seekbar progress 30 gives text size 30.
        edit.textsizeseekbar.setProgress(30);
        assertEquals(30f, first.getTextSize(), 0);

        edit.text_shadow.performClick();
        // Shadow colour 2 with seekbar radius 8.
        edit.findViewById(R.id.shadow_color2).performClick();
        edit.textshadowseekbar.setProgress(8);
        assertEquals(Color.parseColor("#2196F3"), text.getShadowColor());
        assertEquals(8f, text.getShadowRadius(), 0);

        // Left align sets START gravity and alignment value 3.
        edit.findViewById(R.id.left_Align).performClick();
        assertEquals(Gravity.START, text.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(3, first.getAllignmentIntValue());

        edit.findViewById(R.id.font3).performClick();
        Typeface font = first.getTypefaceFonts();
        assertNotEquals(Typeface.DEFAULT, font);
        // Bold toggles on and off while the chosen font is kept.
        edit.findViewById(R.id.bold).performClick();
        assertTrue(text.getTypeface().isBold());
        edit.findViewById(R.id.bold).performClick();
        assertFalse(text.getTypeface().isBold());
        assertEquals(font, first.getTypefaceFonts());

        // Underline toggles the paint flag; the second box keeps its black default colour.
        edit.findViewById(R.id.underline).performClick();
        assertTrue((text.getPaintFlags() & android.graphics.Paint.UNDERLINE_TEXT_FLAG) != 0);
        edit.findViewById(R.id.underline).performClick();
        assertEquals(0, text.getPaintFlags() & android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        assertEquals(Color.BLACK, ((TextView) second.getMainView()).getCurrentTextColor());
    }

    @Test
    public void doneFlattensMaskAndTextIntoThePictureForEffects() {
        placeFlowerMask();
        int mask = shown(160, 75);
        edit.add_textbtn.performClick();
        edit.textView.setText("WWWWWW");
        edit.textView.setTextColor(Color.GREEN);
        edit.textView.setTextSize(40);
        edit.done.performClick();
        // After done, EffectActivity gets the folder whose temp_img.png is 320 wide, holds the
        // mask at (160, 75) and has more than 20 green text pixels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(EffectActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(new File(next.getStringExtra("imageToEffect-uri"), "temp_img.png").getPath());
        assertEquals(320, saved.getWidth());
        assertEquals(mask, saved.getPixel(160, 75));
        int green = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                if (saved.getPixel(x, y) == Color.GREEN) green++;
            }
        }
        assertTrue(green > 20);
    }

    @Test
    public void editOpensTheAdjustScreenAndShowsItsResult() {
        // Edit writes temp_img_edit.png and starts the adjust screen with its folder.
        edit.editbtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent adjust = shadowOf(edit).getNextStartedActivity();
        assertEquals(EffectsAndStickerActivity.class.getName(), adjust.getComponent().getClassName());
        assertTrue(new File(adjust.getStringExtra("imageToadjust_uri"), "temp_img_edit.png").exists());

        // The started intent runs a real adjust screen whose result is fed back, so the editor
        // shows effect 13's blue at (10, 10).
        EffectsAndStickerActivity screen = Robolectric.buildActivity(EffectsAndStickerActivity.class, adjust).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.effectButtons[13].performClick();
        screen.next.performClick();
        shadowOf(edit).receiveResult(adjust, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Effect 13 adds 100 of blue to the red half.
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) edit.bottom_image.getDrawable()).getBitmap();
        assertEquals(Color.rgb(255, 0, 100), shown.getPixel(10, 10));
    }

    @Test
    public void backAsksBeforeLeaving() {
        // The first back only shows exit_dialogBox; no hides it, and yes after a second back
        // finishes.
        edit.onBackPressed();
        assertEquals(View.VISIBLE, edit.exit_dialogBox.getVisibility());
        assertFalse(edit.isFinishing());
        edit.no.performClick();
        assertEquals(View.INVISIBLE, edit.exit_dialogBox.getVisibility());
        edit.onBackPressed();
        edit.yes.performClick();
        assertTrue(edit.isFinishing());
    }
}
