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
        // Only sets the flag, so binding false later leaves an existing strike in place.
        if (strike) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
