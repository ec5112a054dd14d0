/*
 * Binding adapters that attach a text watcher and an editor-action listener to an EditText from
 * layout attributes.
 */
package com.dorvanex.app.view.binding.text;

import android.databinding.BindingAdapter;
import android.databinding.adapters.ListenerUtil;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvanex.app.R;

public class TextBindingAdapter {

    /**
     * Replaces the watcher bound before, so a rebind does not stack another one. A null watcher
     * only removes the old one.
     */
    @BindingAdapter("textWatcher")
    public static void bindTextWatcher(EditText textView, TextWatcher textWatcher) {
        // ListenerUtil keeps the current watcher in a view tag keyed by R.id.textWatcher and
        // returns the one stored before it. That returned watcher is what makes removing the
        // previous one possible.
        TextWatcher oldWatcher = ListenerUtil.trackListener(textView, textWatcher, R.id.textWatcher);
        if (oldWatcher != null) {
            textView.removeTextChangedListener(oldWatcher);
        }
        if (textWatcher != null) {
            textView.addTextChangedListener(textWatcher);
        }
    }

    @BindingAdapter("onEditorAction")
    public static void bindEditorActionListener(EditText textView, TextView.OnEditorActionListener onEditorActionListener) {
        // A null listener is skipped, so the previously set listener stays in place.
        if (onEditorActionListener != null) {
            textView.setOnEditorActionListener(onEditorActionListener);
        }


    }
}
