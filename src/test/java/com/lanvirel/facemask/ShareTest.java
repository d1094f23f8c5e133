/*
 * Robolectric tests for ShareImage22, the screen that shows a saved picture and offers sharing,
 * rating, exit and a first-time consent dialog. Before each test a 300 x 200 red-and-blue picture
 * is put into the MediaStore gallery and its URI kept; open launches the activity with that URI in
 * the imageToShare-uri extra. Tests tap its buttons and check toasts, dialogs, visibility and the
 * intents started.
 */
package com.lanvirel.facemask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import consent.ConsentHelper;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Uri saved;

    @Before
    public void save() throws Exception {
        // Clears the static consent preferences so no value from an earlier test carries over;
        // only the dialog test creates a ConsentHelper.
        ConsentHelper.preferences = null;
        saved = Host.galleryPicture(RuntimeEnvironment.getApplication(), Host.picture(300, 200));
    }

    private ShareImage22 open() {
        return Robolectric.buildActivity(ShareImage22.class,
                new Intent().putExtra("imageToShare-uri", saved.toString())).setup().get();
    }

    @Test
    public void showsThePictureAndSharesIt() {
        ShareImage22 share = open();
        Bitmap shown = ((BitmapDrawable) share.setImageView.getDrawable()).getBitmap();
        // (5, 5) lies in the red left half and (295, 5) in the blue right half, which starts at x
        // = 150.
        assertEquals(Color.RED, shown.getPixel(5, 5));
        assertEquals(Color.BLUE, shown.getPixel(295, 5));

        share.shareBtn.performClick();
        // Share opens a chooser wrapping an image/png ACTION_SEND whose stream is the saved URI.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Rate opens this app's store page; Exit finishes the activity.
        share.rateBtn.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.lanvirel.facemask",
                shadowOf(share).getNextStartedActivity().getDataString());
        share.exitBtn.performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void whatsAppSharesWhenInstalled() {
        ShareImage22 share = open();
        share.whatsappBtn.performClick();
        // With no activity registered for an image/png ACTION_SEND to that package, the tap only
        // shows a toast.
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());

        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.ContactPicker";
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").setPackage("com.whatsapp");
        // Registers an activity for that exact intent, after which the tap starts a send aimed at
        // that package and carrying the saved URI.
        shadowOf(share.getPackageManager()).addResolveInfoForIntent(send, whatsApp);
        share.whatsappBtn.performClick();
        Intent started = shadowOf(share).getNextStartedActivity();
        assertEquals("com.whatsapp", started.getPackage());
        assertEquals(saved, started.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void offlineHidesRateAndShare() {
        // The network goes down before the activity is created, so both buttons are already gone
        // at start.
        Host.offline(RuntimeEnvironment.getApplication());
        ShareImage22 share = open();
        assertEquals(View.GONE, share.rateBtn.getVisibility());
        assertEquals(View.GONE, share.shareBtn.getVisibility());
    }

    @Test
    public void backShowsTheOverlayWhoseButtonsStayOrGoHome() {
        ShareImage22 share = open();
        share.onBackPressed();
        assertEquals(View.VISIBLE, share.overlay_layout.getVisibility());
        // disBtn hides the overlay and stays; backBtn shows it again, and watchBtn returns home
        // with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
        share.disBtn.performClick();
        assertEquals(View.INVISIBLE, share.overlay_layout.getVisibility());
        assertFalse(share.isFinishing());

        share.backBtn.performClick();
        assertEquals(View.VISIBLE, share.overlay_layout.getVisibility());
        share.watchBtn.performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());
    }

    @Test
    public void firstTimeDialogShowsWithConsentUntilAgreed() {
        new ConsentHelper(RuntimeEnvironment.getApplication(), 22);
        ShareImage22 share = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Closing without agreeing dismisses the dialog and stores nothing, so the next open shows
        // it again.
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(share.getSharedPreferences("FirstTime", Context.MODE_PRIVATE).getString("isFirstTime", null));

        // ShadowDialog.reset clears the latest dialog, so the next getLatestDialog sees only what
        // the new open shows.
        ShadowDialog.reset();
        share = open();
        dialog = ShadowDialog.getLatestDialog();
        // Disagree dismisses the dialog and finishes the activity.
        dialog.findViewById(R.id.disagree_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(share.isFinishing());

        ShadowDialog.reset();
        share = open();
        dialog = ShadowDialog.getLatestDialog();
        // Agree stores IsFirstTime under isFirstTime, and an open after that shows no dialog.
        dialog.findViewById(R.id.agree_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("IsFirstTime", share.getSharedPreferences("FirstTime", Context.MODE_PRIVATE).getString("isFirstTime", null));

        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
