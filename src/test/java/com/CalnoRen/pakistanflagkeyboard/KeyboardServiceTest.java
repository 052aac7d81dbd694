/*
 * Checks that the keyboard service, after theme5 is confirmed in the app, draws key5 behind its
 * keys and types into a focused EditText: two letters, a delete, then Enter. The service is wired
 * to the EditText by hand. startInput on its input method interface hands it the EditText's input
 * connection, then onCreateInputView runs before onStartInputView, which needs the view it
 * creates.
 */
package com.CalnoRen.pakistanflagkeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.CalnoRen.pakistanflagkeyboard.inputMethod.KeyboardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {
    @Test
    public void keyboardShowsTheSavedThemeAndTypes() throws Exception {
        FragmentActivity activity = StartApp.launch();
        StartApp.selectTheme(activity, R.id.theme5_imageButton);

        KeyboardService keyboard = Robolectric.buildService(KeyboardService.class).create().get();
        EditText edit = new EditText(activity);
        activity.addContentView(edit, new ViewGroup.LayoutParams(100, 100));
        edit.requestFocus();
        // Enter goes as key events, which only a focused window takes.
        ((ShadowViewRootImpl) Shadow.extract(edit.getViewRootImpl())).callWindowFocusChanged(true);
        EditorInfo info = new EditorInfo();
        keyboard.onCreateInputMethodInterface().startInput(edit.onCreateInputConnection(info), info);
        View input = keyboard.onCreateInputView();
        keyboard.onStartInputView(info, false);
        assertEquals(R.drawable.key5, shadowOf(input.getBackground()).getCreatedFromResId());

        keyboard.onKey('h', null);
        keyboard.onKey('i', null);
        assertEquals("hi", edit.getText().toString());
        keyboard.onKey(Keyboard.KEYCODE_DELETE, null);
        assertEquals("h", edit.getText().toString());
        keyboard.onKey('\n', null);
        // Enter arrives as key events queued on the main looper, so the newline appears only after
        // idling.
        StartApp.idle();
        assertEquals("h\n", edit.getText().toString());
    }
}
