/*
 * Builds the keyboard view from R.xml.qwerty when the system asks for an input view, then on every
 * onStartInputView reads the saved theme index and sets the matching background. Key taps come
 * back through onKey, which deletes, sends Enter or commits one character to the current input
 * connection; the other listener callbacks do nothing. onCreateInputView must run before
 * onStartInputView, which uses the keyboardView that it stored.
 */
package com.CalnoRen.pakistanflagkeyboard.inputMethod;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.CalnoRen.pakistanflagkeyboard.R;
import com.CalnoRen.pakistanflagkeyboard.ThemeActivity;

/**
 * The app's keyboard. Its background is the theme saved by ThemeActivity under THEME_KEY, read
 * again each time the keyboard is shown.
 */
public class KeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /** Background for each THEME_KEY value, 0 for theme1 through 13 for theme14. */
    private static final int[] THEMES = {R.drawable.key1, R.drawable.key2, R.drawable.key3,
            R.drawable.key4, R.drawable.key5, R.drawable.key6, R.drawable.key7, R.drawable.key8,
            R.drawable.key9, R.drawable.key10, R.drawable.key11, R.drawable.key12,
            R.drawable.key13, R.drawable.key14};
    private KeyboardView keyboardView;

    @Override
    public View onCreateInputView() {
        keyboardView = new KeyboardView(this, null);
        keyboardView.setKeyboard(new Keyboard(this, R.xml.qwerty));
        keyboardView.setOnKeyboardActionListener(this);
        return keyboardView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // The index must lie in 0 to 13 to pick from THEMES; with nothing saved yet it is 0,
        // giving key1.
        int theme = PreferenceManager.getDefaultSharedPreferences(this).getInt(ThemeActivity.THEME_KEY, 0);
        keyboardView.setBackgroundResource(THEMES[theme]);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Removes one character before the cursor and none after, so "hi" becomes "h".
            ic.deleteSurroundingText(1, 0);
        } else if (primaryCode == '\n') {
            // A newline goes out as an Enter key down and up rather than as committed text, so the
            // editor handles it as its own Enter key.
            sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER);
        } else {
            // Any other code is cast to one UTF-16 char and committed; the 1 places the cursor
            // just after it.
            ic.commitText(String.valueOf((char) primaryCode), 1);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
