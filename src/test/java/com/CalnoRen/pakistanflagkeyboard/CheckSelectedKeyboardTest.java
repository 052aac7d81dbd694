/*
 * Tests the screen that follows a confirmed theme. Before each test the app is started and theme2
 * is confirmed, which leaves that screen in containerView. The enablekey button must open the
 * input method settings. The enableinput button must show the system keyboard picker only when
 * this app's keyboard is among the enabled input methods, and a toast otherwise.
 * CountingInputMethodManager replaces the picker call with a static counter, which setup resets
 * because a static value outlives each test.
 */
package com.CalnoRen.pakistanflagkeyboard;

import static com.CalnoRen.pakistanflagkeyboard.StartApp.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CheckSelectedKeyboardTest.CountingInputMethodManager.class)
public class CheckSelectedKeyboardTest {
    /** Counts the input method pickers shown, which Robolectric does not record. */
    @Implements(InputMethodManager.class)
    public static class CountingInputMethodManager extends ShadowInputMethodManager {
        static int pickers;

        @Implementation
        protected void showInputMethodPicker() {
            pickers++;
        }
    }

    private FragmentActivity activity;
    private View screen;

    @Before
    public void selectTheme() throws Exception {
        CountingInputMethodManager.pickers = 0;
        activity = StartApp.launch();
        StartApp.selectTheme(activity, R.id.theme2_imageButton);
        screen = shown(activity).getView();
    }

    @Test
    public void enableKeyOpensInputMethodSettings() {
        screen.findViewById(R.id.enablekey).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", started.intent.getAction());
        // Only the low 16 bits are compared, because a request started from a support fragment
        // carries the fragment's index in the upper bits and the request code in the lower 16.
        assertEquals(0, started.requestCode & 0xffff);
    }

    @Test
    public void pickerIsShownOnlyOnceThisKeyboardIsEnabled() throws Exception {
        ShadowInputMethodManager imm = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        View enableinput = screen.findViewById(R.id.enableinput);

        enableinput.performClick();
        assertEquals("Please enable keyboard first.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, CountingInputMethodManager.pickers);

        // Another keyboard enabled on its own must still count as not enabled, so a non-empty list
        // is not enough; this app's own entry has to be found.
        InputMethodInfo other = new InputMethodInfo("com.example.otherkeyboard", "com.example.otherkeyboard.Ime", "Other", null);
        imm.setEnabledInputMethodInfoList(Collections.singletonList(other));
        ShadowToast.reset();
        enableinput.performClick();
        assertEquals("Please enable keyboard first.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, CountingInputMethodManager.pickers);

        // Builds this app's InputMethodInfo from the first manifest service that answers the input
        // method interface, so it matches what the app compares against.
        ResolveInfo service = activity.getPackageManager().queryIntentServices(
                new Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        InputMethodInfo ours = new InputMethodInfo(activity, service);
        imm.setEnabledInputMethodInfoList(Arrays.asList(other, ours));
        ShadowToast.reset();
        enableinput.performClick();
        assertEquals(1, CountingInputMethodManager.pickers);
        // No toast at all on success, so the enabled and disabled paths never both run.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
