package com.CalnoRen.pakistanflagkeyboard.inputMethod;

import android.graphics.drawable.Drawable;

/**
 * Interface for setting the titles and icon shown by the input method settings screen.
 */
public interface InputMethodSettingsInterface {

    /**
     * Text to display as the input method settings category title.
     *
     * @param title The text to display.
     */
    void setInputMethodSettingsCategoryTitle(CharSequence title);

    /**
     * Resource of text to display as the input method settings category title.
     *
     * @param resId The resource id of the text to display.
     */
    void setInputMethodSettingsCategoryTitle(int resId);

    /**
     * Resource of text to display as the subtype enabler title.
     *
     * @param resId The resource id of the text to display.
     */
    void setSubtypeEnablerTitle(int resId);

    /**
     * Text to display as the subtype enabler title.
     *
     * @param title The text to display.
     */
    void setSubtypeEnablerTitle(CharSequence title);

    /**
     * Icon to display for the subtype enabler.
     *
     * @param icon The drawable icon to display.
     */
    void setSubtypeEnablerIcon(Drawable icon);

    /**
     * Resource id of the icon to display for the subtype enabler.
     *
     * @param resId The resource id of the icon to display.
     */
    void setSubtypeEnablerIcon(int resId);

}
