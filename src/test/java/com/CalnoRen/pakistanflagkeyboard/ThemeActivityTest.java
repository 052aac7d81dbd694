/*
 * Drives the theme list through its tiles and store images. A tile opens a preview dialog, where
 * cancel closes it with nothing saved. Select saves the tile's index under THEME_KEY, shows the
 * interstitial, toasts and swaps in CheckSelectedKeyboard, which back undoes. The ad is read by
 * reflection from the private mInterstitialAd field, to check that showing it used it up and that
 * its closing started the next load. InterstitialAd here finishes a load only when the main looper
 * idles, and the third test relies on that.
 */
package com.CalnoRen.pakistanflagkeyboard;

import static com.CalnoRen.pakistanflagkeyboard.StartApp.idle;
import static com.CalnoRen.pakistanflagkeyboard.StartApp.openTile;
import static com.CalnoRen.pakistanflagkeyboard.StartApp.selectTheme;
import static com.CalnoRen.pakistanflagkeyboard.StartApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    private FragmentActivity activity;
    private SharedPreferences preferences;

    @Before
    public void startApp() throws Exception {
        activity = StartApp.launch();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void tileOpensItsPreviewAndCancelSavesNothing() {
        Dialog dialog = openTile(activity, R.id.theme3_imageButton);
        assertTrue(dialog.isShowing());
        ImageView keyimage = dialog.findViewById(R.id.keyimage);
        assertEquals(R.drawable.key3, shadowOf(keyimage.getDrawable()).getCreatedFromResId());

        dialog.findViewById(R.id.cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // contains rather than getInt, so any write at all fails the test, even one of a default
        // value.
        assertFalse(preferences.contains(ThemeActivity.THEME_KEY));
        assertTrue(shown(activity) instanceof ThemeActivity);
    }

    @Test
    public void selectSavesThemeShowsTheAdAndOpensKeyboardCheck() throws Exception {
        Field field = ThemeActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(shown(activity));
        // launch idled the looper, so the ad requested at startup has finished loading.
        assertTrue(ad.isLoaded());

        Dialog dialog = openTile(activity, R.id.theme14_imageButton);
        dialog.findViewById(R.id.select).performClick();
        assertFalse(dialog.isShowing());
        // Shown, used up and closed: onAdClosed asked for the next one.
        assertFalse(ad.isLoaded());
        assertTrue(ad.isLoading());
        // theme14 is stored as 13, the zero-based index that KeyboardService looks up in THEMES.
        assertEquals(13, preferences.getInt(ThemeActivity.THEME_KEY, -1));
        assertEquals("Theme is selected.", ShadowToast.getTextOfLatestToast());
        // The fragment swap is committed asynchronously, so it shows only after idling.
        idle();
        assertTrue(shown(activity) instanceof CheckSelectedKeyboard);

        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof ThemeActivity);
    }

    @Test
    public void selectWhileTheNextAdIsStillLoadingStillOpensKeyboardCheck() {
        selectTheme(activity, R.id.theme1_imageButton);
        // Back rebuilds the theme list, whose new interstitial is still loading.
        activity.onBackPressed();
        // No idle between back and select, so the new ad is not loaded yet and the switch to the
        // keyboard check must not wait for it.
        selectTheme(activity, R.id.theme2_imageButton);
        // theme2 is stored as 1.
        assertEquals(1, preferences.getInt(ThemeActivity.THEME_KEY, -1));
        assertTrue(shown(activity) instanceof CheckSelectedKeyboard);
    }

    @Test
    public void storeImagesOpenTheirOwnMarketLinks() {
        int[] images = {R.id.pro1, R.id.pro2, R.id.pro3, R.id.pro4};
        String[] apps = {"horrorthemeskeyboard", "neonthemesketboard", "redflowerkeyboard", "loveheartkeyboard"};
        for (int i = 0; i < images.length; i++) {
            shown(activity).getView().findViewById(images[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=com.example." + apps[i], intent.getDataString());
        }
    }
}
