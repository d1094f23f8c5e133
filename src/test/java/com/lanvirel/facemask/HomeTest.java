/*
 * Robolectric tests for SecondActivity, the home screen, each on a fresh activity built by the
 * Before method. They click its views or call its handlers directly, then check the intent it
 * started, a toast, the storage snackbar or a panel's visibility.
 */
package com.lanvirel.facemask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private SecondActivity home;

    @Before
    public void open() {
        home = Robolectric.buildActivity(SecondActivity.class).setup().get();
    }

    @Test
    public void buttonsAndImagesOpenChooseOption() {
        // All four views lead to ChooseOption, each with FLAG_ACTIVITY_REORDER_TO_FRONT, so an
        // existing instance is brought forward rather than stacked again.
        for (View view : new View[]{home.firstButton, home.secondButton, home.firstImage, home.secondImage}) {
            view.performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(ChooseOption.class.getName(), next.getComponent().getClassName());
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        }
    }

    @Test
    public void storeEntriesOpenTheirPagesAndUnknownViewsNothing() {
        home.findViewById(R.id.imgLinFightPhotoEditor2).performClick();
        // Each store entry opens a page whose data names that app's package id.
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("id=com.sampledev.fightphotoeditor"));
        home.findViewById(R.id.linSillySmileLiveWallpaper).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("id=com.sampledev.sillysmilelivewallpaper"));
        // A view whose id the handler does not match starts nothing.
        home.onClickApp(home.findViewById(R.id.appName));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void moreAppsNeedsANetwork() {
        home.findViewById(R.id.moreApps).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("developer?id="));
        // With the default network inactive, the same handler starts nothing and shows a toast
        // instead.
        Host.offline(home);
        home.onMoreApps(null);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Please Connect To Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedStorageShowsSnackbarWhoseEnableOpensSettingsAndGrantDismissesIt() {
        String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 7 with a denial, and code 51 with an empty result array, both leave the
        // snackbar unset.
        home.onRequestPermissionsResult(7, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        home.onRequestPermissionsResult(51, permissions, new int[]{});
        assertNull(home.snackbar);

        // Code 51 with a denial attaches the storage snackbar to the window.
        home.onRequestPermissionsResult(51, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        ViewGroup bar = home.snackbar.view;
        assertTrue(bar.isAttachedToWindow());
        // The snackbar's first child holds its message and its ENABLE action.
        SnackbarContentLayout content = (SnackbarContentLayout) bar.getChildAt(0);
        assertEquals("App Requires Storage Permissions Please Enable it", content.getMessageView().getText().toString());
        TextView action = content.getActionView();
        assertEquals("ENABLE", action.getText().toString());

        // ENABLE opens this app's details page in Settings and removes the bar.
        action.performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.lanvirel.facemask", settings.getDataString());
        assertEquals(null, bar.getParent());

        home.onRequestPermissionsResult(51, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        bar = home.snackbar.view;
        // A grant for code 51 dismisses the bar that the previous denial showed.
        home.onRequestPermissionsResult(51, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(null, bar.getParent());
    }

    @Test
    public void backShowsTheAppsPanel() {
        // The apps panel starts invisible; back shows it and leaves the activity running.
        assertEquals(View.INVISIBLE, home.rootLayout.getVisibility());
        home.onBackPressed();
        assertEquals(View.VISIBLE, home.rootLayout.getVisibility());
        assertTrue(!home.isFinishing());
    }
}
