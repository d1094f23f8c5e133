/*
 * Tests how the screens handle ads with and without stored consent. With consent and a network,
 * each screen is opened in turn and every ad holder is still null after the delays, because no ad
 * ever fills. With no stored preferences, ChooseOption stores consent and leaves ads off.
 */
package com.lanvirel.facemask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.AdHelper;
import ads.AdSlotLoader;
import consent.ConsentHelper;
import helpers.AdHolder;
import interstitial.InterstitialLoader;
import j1.AdLoader;
import state.AdFlags;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void withConsentAndANetworkEveryScreenAsksForAdsThatNeverFill() throws Exception {
        // Constructing ConsentHelper stores consent in its preferences, as the next line checks.
        new ConsentHelper(RuntimeEnvironment.getApplication(), 22);
        assertTrue(ConsentHelper.preferences.getBoolean("consent", false));
        // Both file names go into one folder so the edit, effect and adjust screens each find
        // their picture.
        String folder = Host.savePicture(RuntimeEnvironment.getApplication(), Host.picture(300, 200), "temp_img.png");
        Host.savePicture(RuntimeEnvironment.getApplication(), Host.picture(300, 200), "temp_img_edit.png");

        // SecondActivity runs first; ChooseOption then turns the ad flag on and keeps its ad
        // container gone.
        Robolectric.buildActivity(SecondActivity.class).setup();
        ChooseOption choose = Robolectric.buildActivity(ChooseOption.class).setup().get();
        assertTrue(AdFlags.adsEnabled);
        assertEquals(View.GONE, choose.adContainer.getVisibility());
        Robolectric.buildActivity(EffectsAndStickerActivity.class, new Intent().putExtra("imageToadjust_uri", folder)).setup();
        // The adjust screen leaves the flag off; the screens after it turn it back on.
        assertEquals(false, AdFlags.adsEnabled);
        Robolectric.buildActivity(EditActivity.class, new Intent().putExtra("imagesel_Uri", folder)).setup();
        Robolectric.buildActivity(EffectActivity.class, new Intent().putExtra("imageToEffect-uri", folder)).setup();
        // ShareImage22 takes the Uri of a picture in the gallery rather than a folder.
        Robolectric.buildActivity(ShareImage22.class, new Intent().putExtra("imageToShare-uri",
                Host.galleryPicture(RuntimeEnvironment.getApplication(), Host.picture(30, 20)).toString())).setup();
        assertTrue(AdFlags.adsEnabled);
        // Six seconds of idling lets every delayed ad request and show attempt run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // Requests were made but none loaded, so each holder stays null.
        assertNull(MyApplicationClass.interstitialAd_admob);
        assertNull(AdHelper.instance);
        assertNull(InterstitialLoader.firstAd);
        assertNull(AdLoader.interstitialAd);
        assertNull(AdSlotLoader.slotZero);
        assertNull(AdHolder.slotThree);
    }

    @Test
    public void withoutStoredPreferencesConsentIsStoredAndNoAdIsAsked() {
        // Clearing the static preferences and the flag sets up a first start.
        ConsentHelper.preferences = null;
        AdFlags.adsEnabled = false;
        Robolectric.buildActivity(ChooseOption.class).setup();
        assertEquals(false, AdFlags.adsEnabled);
        // Consent ends up in the default shared preferences, and the helper's static field is set.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("consent", false));
        assertTrue(ConsentHelper.preferences != null);
    }
}
