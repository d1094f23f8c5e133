/*
 * Robolectric tests of the choose screen. Gallery picks and camera photos both reach the crop
 * panel fitted to the screen, while tiny or unreadable pictures are refused. Crop, rotate and save
 * hand a PNG to the editor, the crop window can be dragged, and back first hides the panel. The
 * tests also cover scaleBitmap's arithmetic and the FileProvider root check.
 */
package com.lanvirel.facemask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import androidx.core.content.FileProvider.SimplePathStrategy;

@RunWith(RobolectricTestRunner.class)
public class ChooseTest {
    private ChooseOption choose;

    @Before
    public void open() {
        choose = Robolectric.buildActivity(ChooseOption.class).setup().get();
    }

    /**
     * This drives a gallery pick: click, capture the ACTION_PICK intent, feed back the picture
     * Uri, then idle so the asynchronous load reaches the crop panel.
     */
    private void pick(Uri picture) {
        choose.galleryButton.performClick();
        Intent pick = shadowOf(choose).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedPictureReachesTheCropPanelAtScreenFitSize() throws Exception {
        // A 400 x 200 picture scales by min(320/400, 420/200) = 0.8 to 320 x 160, and its red left
        // and blue right halves survive.
        pick(Host.galleryPicture(choose, Host.picture(400, 200)));
        // The screen is 320 x 470 px at density 1: the box is 320 x 420.
        assertEquals(320, choose.bitmap.getWidth());
        assertEquals(160, choose.bitmap.getHeight());
        assertEquals(View.VISIBLE, choose.cropLayout.getVisibility());
        // The wait dialog closes after a successful load too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Color.RED, choose.bitmap.getPixel(10, 80));
        assertEquals(Color.BLUE, choose.bitmap.getPixel(310, 80));
    }

    @Test
    public void tinyOrUndecodablePicturesAreIncompatible() throws Exception {
        // At 4 px wide, at most 10, the picture is refused despite being 400 tall, and the crop
        // panel stays hidden.
        pick(Host.galleryPicture(choose, Host.picture(4, 400)));
        assertEquals("Incompatible image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, choose.cropLayout.getVisibility());
        ShadowToast.reset();
        // A Uri to a file that does not exist fails to load, and that path also closes the dialog.
        pick(Uri.fromFile(new File(choose.getCacheDir(), "missing.png")));
        assertEquals("Incompatible image", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cameraPhotoComesBackThroughTheFileProvider() throws Exception {
        Host.installCamera(choose);
        choose.cameraButton.performClick();
        Intent capture = shadowOf(choose).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo Uri uses the FileProvider authority under the my_images root with a JPEG_ file
        // name.
        assertEquals("com.lanvirel.facemask.fileprovider", choose.picUri.getAuthority());
        assertTrue(choose.picUri.getPath().startsWith("/my_images/JPEG_"));

        // takePhoto writes a 300 x 600 picture to the file the Uri names, in the external Pictures
        // directory.
        Host.takePhoto(choose, capture, Host.picture(300, 600));
        File photo = new File(choose.getExternalFilesDir("Pictures"), choose.picUri.getLastPathSegment());
        assertTrue(photo.length() > 0);
        shadowOf(choose).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // 300 x 600 fits the 320 x 420 box by min(320/300, 420/600) = 0.7, giving 210 x 420.
        assertEquals(210, choose.bitmap.getWidth());
        assertEquals(420, choose.bitmap.getHeight());
        assertEquals(View.VISIBLE, choose.cropLayout.getVisibility());

        // KitKat's camera also returns an empty intent when it wrote to EXTRA_OUTPUT.
        ReflectionHelpers.setField(choose, "SDK_INT", Build.VERSION_CODES.KITKAT);
        // Clearing the bitmap shows that the KitKat path reloads it from the file.
        choose.bitmap = null;
        shadowOf(choose).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertEquals(210, choose.bitmap.getWidth());
    }

    @Test
    public void cropRotateAndSaveWriteThePictureForTheEditor() throws Exception {
        pick(Host.galleryPicture(choose, Host.picture(400, 200)));
        // Cropping 80 % of 320 x 160 leaves 256 x 128.
        choose.cropButton.performClick();
        // The crop window covers the middle 80 %.
        assertEquals(256, choose.bitmap.getWidth());
        assertEquals(128, choose.bitmap.getHeight());
        // A quarter turn swaps the sides to 128 x 256.
        choose.rotateButton.performClick();
        assertEquals(128, choose.bitmap.getWidth());
        assertEquals(256, choose.bitmap.getHeight());
        // Turned clockwise: the red left half is now on top.
        assertEquals(Color.RED, choose.bitmap.getPixel(64, 10));
        assertEquals(Color.BLUE, choose.bitmap.getPixel(64, 250));

        // Save writes the rotated picture as temp_img.png and passes the folder under
        // imagesel_Uri.
        choose.saveButton.performClick();
        Intent edit = shadowOf(choose).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        File folder = choose.getDir("FaceMask", Context.MODE_PRIVATE);
        assertEquals(folder.getAbsolutePath(), edit.getStringExtra("imagesel_Uri"));
        Bitmap saved = BitmapFactory.decodeFile(new File(folder, "temp_img.png").getPath());
        assertEquals(128, saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(64, 10));
    }

    @Test
    public void aCornerDragResizesTheCropWindow() throws Exception {
        pick(Host.galleryPicture(choose, Host.picture(400, 200)));
        // The window covers (32, 16) to (288, 144) of the 320 x 160 picture; its lower right
        // corner is dragged 40 px left and 20 px up.
        Host.touch(choose.cropImageView.mCropOverlayView, MotionEvent.ACTION_DOWN, 288, 144);
        Host.touch(choose.cropImageView.mCropOverlayView, MotionEvent.ACTION_MOVE, 248, 124);
        Host.touch(choose.cropImageView.mCropOverlayView, MotionEvent.ACTION_UP, 248, 124);
        // After the drag the window spans x 32 to 248 and y 16 to 124, so the crop is 216 x 108.
        choose.cropButton.performClick();
        assertEquals(216, choose.bitmap.getWidth());
        assertEquals(108, choose.bitmap.getHeight());
    }

    @Test
    public void cancelAndBackHideTheCropPanelBeforeLeaving() throws Exception {
        pick(Host.galleryPicture(choose, Host.picture(400, 200)));
        choose.cancelButton.performClick();
        assertEquals(View.INVISIBLE, choose.cropLayout.getVisibility());
        choose.cropLayout.setVisibility(View.VISIBLE);
        // Back while the panel shows only hides it; the second press, with the panel hidden,
        // finishes the screen.
        choose.onBackPressed();
        assertEquals(View.INVISIBLE, choose.cropLayout.getVisibility());
        assertFalse(choose.isFinishing());
        choose.onBackPressed();
        assertTrue(choose.isFinishing());
    }

    @Test
    public void scaleBitmapFitsInsideTheBoxKeepingItsShape() {
        // For 4000 x 3000 in 1080 x 1770 the width ratio 0.27 is below 0.59, so the result is 1080
        // x 810.
        Bitmap fitted = choose.scaleBitmap(Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888), 1080, 1770);
        assertEquals(1080, fitted.getWidth());
        assertEquals(810, fitted.getHeight());
        // A smaller picture grows: 100 x 200 takes min(10.8, 8.85) = 8.85, giving 885 x 1770.
        Bitmap grown = choose.scaleBitmap(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888), 1080, 1770);
        assertEquals(885, grown.getWidth());
        assertEquals(1770, grown.getHeight());
    }

    @Test
    public void fileProviderRootsHoldOnlyPathsBelowThem() {
        // A root with or without a trailing slash holds a file below it; a sibling folder sharing
        // the prefix does not.
        assertTrue(SimplePathStrategy.belongsToRoot("/data/files/Pictures/a.jpg", "/data/files/Pictures"));
        assertTrue(SimplePathStrategy.belongsToRoot("/data/files/Pictures/a.jpg", "/data/files/Pictures/"));
        assertFalse(SimplePathStrategy.belongsToRoot("/data/files/PicturesOld/a.jpg", "/data/files/Pictures"));
    }
}
