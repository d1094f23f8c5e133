/*
 * Robolectric tests for EffectActivity, the screen that applies filters and stickers to a picture
 * and saves it. Before each test, open stores a 300 x 200 picture (left half red, right half
 * blue), launches the activity on it and lets the main looper run. Tests then click views, idle
 * the looper and compare pixels of thumbnails, the shown image, screenshots or the saved picture.
 */
package com.lanvirel.facemask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EffectTest {
    private EffectActivity effect;

    @Before
    public void open() throws Exception {
        open(Host.picture(300, 200));
    }

    private void open(Bitmap given) throws Exception {
        // The intent extra carries this folder path rather than a file path; the picture lies in
        // it as temp_img.png.
        String folder = Host.savePicture(RuntimeEnvironment.getApplication(), given, "temp_img.png");
        effect = Robolectric.buildActivity(EffectActivity.class, new Intent().putExtra("imageToEffect-uri", folder)).setup().get();
        // Advances the main looper's clock one second, so work the activity posted during setup,
        // with delays up to that long, has run before a test reads its views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }


    /**
     * Taps the sticker thumbnail at index in the strip on show and returns the last child of the
     * picture layout, taking it to be the sticker the tap appended; if the tap added nothing, this
     * returns whatever child was already last, and the cast fails if that is not a StickerView1.
     */
    private StickerView1 addSticker(int index) {
        effect.sticker_Image[index].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (StickerView1) effect.effectimagelyt.getChildAt(effect.effectimagelyt.getChildCount() - 1);
    }

    /** Saves, checks that the share screen gets a gallery picture, and reads that picture. */
    private Bitmap save() throws Exception {
        effect.save_btn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent share = shadowOf(effect).getNextStartedActivity();
        assertEquals(ShareImage22.class.getName(), share.getComponent().getClassName());
        Uri saved = Uri.parse(share.getStringExtra("imageToShare-uri"));
        assertEquals("media", saved.getAuthority());
        try (InputStream in = effect.getContentResolver().openInputStream(saved)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void filterThumbnailsAreMadeAndATapShowsThatFilter() {
        assertEquals(20, effect.filters.length);
        Bitmap plain = ((BitmapDrawable) effect.filters[0].getDrawable()).getBitmap();
        Bitmap overlay = ((BitmapDrawable) effect.filters[11].getDrawable()).getBitmap();
        assertEquals(Color.RED, plain.getPixel(2, 2));
        assertEquals(Color.rgb(255, 0, 100), overlay.getPixel(2, 2));

        effect.filterbtn.performClick();
        assertEquals(View.VISIBLE, effect.filterScrollView.getVisibility());
        // Tapping thumbnail 11 applies the same filter to the main picture, so its red half,
        // sampled at (5, 5), shows the thumbnail's colour.
        effect.filters[11].performClick();
        Bitmap shown = ((BitmapDrawable) effect.effectImageView.getDrawable()).getBitmap();
        assertEquals(Color.rgb(255, 0, 100), shown.getPixel(5, 5));
    }

    @Test
    public void stickersArePlacedMovedDeletedAndLimitedToTen() {
        effect.stickerbtn.performClick();
        assertEquals(View.VISIBLE, effect.stickerCategory.getVisibility());
        effect.glasses.performClick();
        assertEquals(15, effect.stickerLinear.getChildCount());
        assertTrue(effect.stickerScrollViw.isShown());

        StickerView1 first = addSticker(0);
        shadowOf(Looper.getMainLooper()).idle();
        // 64 x 64 stickers grow to 150 x 150 in the middle of the 320 x 213 picture.
        int sticker = effect.getScreenShot().getPixel(160, 106);
        // The blue half begins at x = 160 (half of 320), so a pixel there that is not blue shows
        // the sticker covers the centre.
        assertNotEquals(Color.BLUE, sticker);
        // Drags the sticker 40 px left: a 150 px sticker centred at x = 160 spans 85 to 235, and
        // centred at 120 it spans 45 to 195.
        Host.touch(first, MotionEvent.ACTION_DOWN, 160, 106);
        Host.touch(first, MotionEvent.ACTION_MOVE, 120, 106);
        Host.touch(first, MotionEvent.ACTION_UP, 120, 106);
        shadowOf(Looper.getMainLooper()).idle();
        // x = 225 lay inside the old span and outside the new one, so the blue shows through
        // again, while the sticker's centre pixel moved to x = 120.
        assertEquals(Color.BLUE, effect.getScreenShot().getPixel(225, 106));
        assertEquals(sticker, effect.getScreenShot().getPixel(120, 106));

        for (int i = 1; i < 10; i++) {
            addSticker(i);
        }
        int count = effect.effectimagelyt.getChildCount();
        // With ten stickers placed, an eleventh tap is refused with a toast and adds no child.
        effect.sticker_Image[11].performClick();
        assertEquals("Please delete few stickers to add new stickers", ShadowToast.getTextOfLatestToast());
        assertEquals(count, effect.effectimagelyt.getChildCount());

        // 85 is 160 - 75 and 31 is 106 - 75, the top left corner of a 150 x 150 sticker centred in
        // the picture.
        StickerView1 last = (StickerView1) effect.effectimagelyt.getChildAt(count - 1);
        // The delete handle sits on the top left corner, at (85, 31).
        Host.touch(last, MotionEvent.ACTION_DOWN, 85, 31);
        // A single ACTION_DOWN on the handle removes the sticker and frees one of the ten places,
        // so the next tap adds one again.
        assertEquals(count - 1, effect.effectimagelyt.getChildCount());
        addSticker(12);
        assertEquals(count, effect.effectimagelyt.getChildCount());
    }

    @Test
    public void saveWritesThePictureToTheGalleryAndOpensTheShareScreen() throws Exception {
        effect.filters[11].performClick();
        effect.stickerbtn.performClick();
        effect.funny.performClick();
        addSticker(0);
        shadowOf(Looper.getMainLooper()).idle();
        int sticker = effect.getScreenShot().getPixel(160, 106);

        Bitmap picture = save();
        // The width is 320, the on-screen picture's, not the 300 of the picture opened; (5, 5)
        // holds the filter colour and (160, 106) the sticker's pixel.
        assertEquals(320, picture.getWidth());
        assertEquals(Color.rgb(255, 0, 100), picture.getPixel(5, 5));
        assertEquals(sticker, picture.getPixel(160, 106));
    }

    @Test
    public void aTallPictureIsSavedWholeAndTheOtherButtonsStillShow() throws Exception {
        open(Host.picture(200, 300));
        Bitmap shown = ((BitmapDrawable) effect.effectImageView.getDrawable()).getBitmap();
        Bitmap picture = save();
        // Host.middle returns 0, fully transparent, when a button draws nothing at its centre;
        // both must still draw after the save.
        assertNotEquals(0, Host.middle(effect.filterbtn));
        assertNotEquals(0, Host.middle(effect.stickerbtn));
        assertEquals(shown.getWidth(), picture.getWidth());
        assertEquals(shown.getHeight(), picture.getHeight());
    }

    @Test
    public void anOlderAndroidSavesBesideEveryEarlierPicture() throws Exception {
        // Makes the app read Android 9 (API 28) as the running version for this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        File folder = new File(Environment.getExternalStorageDirectory(), "FaceMask");
        folder.mkdirs();
        // Every name the random suffix can give is already taken.
        for (int n = 0; n < 10000; n++) {
            new File(folder, "FaceMask_" + n + ".png").createNewFile();
        }
        // The host's MediaStore is SDK 35's, which refuses the _data column that older versions
        // register the written file under.
        assertThrows(IllegalArgumentException.class, () -> effect.saveBitmap(Host.picture(8, 8)));
        assertEquals(10001, folder.list().length);
        // savedImageUri points at the written file, which decodes as the 8 px wide picture given.
        assertEquals(8, BitmapFactory.decodeFile(effect.savedImageUri.getPath()).getWidth());
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back opens the exit dialog instead of finishing; No keeps the activity, Yes finishes it.
        effect.onBackPressed();
        assertEquals(View.VISIBLE, effect.exit_dialogBox.getVisibility());
        effect.no.performClick();
        assertFalse(effect.isFinishing());
        effect.onBackPressed();
        effect.yes.performClick();
        assertTrue(effect.isFinishing());
    }
}
