package com.lanvirel.facemask;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FlowTry {
    @Test
    public void flow() throws Exception {
        SecondActivity home = Robolectric.buildActivity(SecondActivity.class).setup().get();
        home.firstButton.performClick();
        Intent i = shadowOf(home).getNextStartedActivity();
        ChooseOption choose = Robolectric.buildActivity(ChooseOption.class, i).setup().get();
        Uri uri = Host.galleryPicture(choose, Host.picture(400, 200));
        choose.galleryButton.performClick();
        Intent pick = shadowOf(choose).getNextStartedActivity();
        System.out.println("PICK " + pick);
        shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " bitmap " + choose.bitmap.getWidth() + "x" + choose.bitmap.getHeight());
        Launcher.save(choose, new File("target/try/choose.png"));
        Host.installCamera(choose);
        choose.cameraButton.performClick();
        Intent cap = shadowOf(choose).getNextStartedActivity();
        System.out.println("CAP " + cap + " " + choose.picUri);
        Host.takePhoto(choose, cap, Host.picture(300, 600));
        shadowOf(choose).receiveResult(cap, Activity.RESULT_OK, new Intent());
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " bitmap " + choose.bitmap.getWidth() + "x" + choose.bitmap.getHeight());
        choose.cropButton.performClick();
        choose.rotateButton.performClick();
        System.out.println("after crop rotate " + choose.bitmap.getWidth() + "x" + choose.bitmap.getHeight());
        choose.saveButton.performClick();
        Intent edit = shadowOf(choose).getNextStartedActivity();
        System.out.println("EDIT " + edit + " " + edit.getStringExtra("imagesel_Uri"));
        EditActivity ed = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        Launcher.save(ed, new File("target/try/edit.png"));
        ed.maskbtn.performClick();
        ed.mask3dbtn.performClick();
        ed.sticker_Image[2].performClick();
        ed.rotate_seekbar.setProgress(45);
        ed.zoom_seekbar.setProgress(70);
        ed.left.performClick();
        ed.add_textbtn.performClick();
        ed.textcolor.performClick();
        Launcher.save(ed, new File("target/try/edit2.png"));
        ed.done.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent eff = shadowOf(ed).getNextStartedActivity();
        System.out.println("EFF " + eff);
        ed.editbtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent adj = shadowOf(ed).getNextStartedActivity();
        System.out.println("ADJ " + adj);
        EffectsAndStickerActivity ad = Robolectric.buildActivity(EffectsAndStickerActivity.class, adj).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ad.effectButtons[3].performClick();
        Launcher.save(ad, new File("target/try/adjust.png"));
        ad.next.performClick();
        System.out.println("ADJ result " + shadowOf(ad).getResultCode() + " " + shadowOf(ad).getResultIntent());
        shadowOf(ed).receiveResult(adj, Activity.RESULT_OK, shadowOf(ad).getResultIntent());
        EffectActivity ef = Robolectric.buildActivity(EffectActivity.class, eff).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ef.filters[3].performClick();
        ef.stickerbtn.performClick();
        ef.funny.performClick();
        ef.sticker_Image[1].performClick();
        Launcher.save(ef, new File("target/try/effect.png"));
        ef.save_btn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent sh = shadowOf(ef).getNextStartedActivity();
        System.out.println("SHARE " + sh + " " + sh.getStringExtra("imageToShare-uri"));
        ShareImage22 share = Robolectric.buildActivity(ShareImage22.class, sh).setup().get();
        Launcher.save(share, new File("target/try/share.png"));
        share.shareBtn.performClick();
        System.out.println("CHOOSER " + shadowOf(share).getNextStartedActivity());
    }
}
