package com.dorvanex.app.view.binding.text;

import android.databinding.BindingAdapter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class TextBindingAdapter {

    /**
     * Adds rather than replaces, so each rebind stacks another watcher. A null watcher is ignored.
     */
    @BindingAdapter("textWatcher")
    public static void bindTextWatcher(EditText textView, TextWatcher textWatcher) {
        if (textWatcher != null) {
            textView.addTextChangedListener(textWatcher);
        }
    }

    /**
     * A null listener leaves any existing listener in place.
     */
    @BindingAdapter("onEditorAction")
    public static void bindEditorActionListener(EditText textView, TextView.OnEditorActionListener onEditorActionListener) {
        if (onEditorActionListener != null) {
            textView.setOnEditorActionListener(onEditorActionListener);
        }


    }
}
