/*
 * Toggles a TextView's strike-through paint flag from a bound boolean.
 */
package com.dorvanex.app.view.binding.strike;

import android.databinding.BindingAdapter;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * <p>划线添加
 */
public class StrikeBindingAdapter {

    @BindingAdapter("strikeThrough")
    public static void setStrikeThrough(TextView textView, boolean strike) {
        // Sets or clears the flag to match the bound value.
        if (strike) {
            // Bitwise OR adds the flag while keeping the other paint flags. The else branch masks
            // out only this one bit.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
