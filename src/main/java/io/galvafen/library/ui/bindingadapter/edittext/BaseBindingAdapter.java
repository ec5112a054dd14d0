package io.galvafen.library.ui.bindingadapter.edittext;

import android.graphics.drawable.Drawable;
import android.widget.EditText;

/**
 * Binding adapters for edit texts.
 */
public class BaseBindingAdapter {

    /**
     * Shows the field's background (its underline) only while it is enabled.
     */
    public static void setEditTextBackground(EditText view, boolean enabled) {
        Drawable background = view.getBackground();
        if (background != null) {
            background.mutate().setAlpha(enabled ? 255 : 0);
        }
    }
}
