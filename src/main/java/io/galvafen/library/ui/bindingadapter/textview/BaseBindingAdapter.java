package io.galvafen.library.ui.bindingadapter.textview;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputFilter;
import android.widget.TextView;

/**
 * Binding adapters for text views.
 */
public class BaseBindingAdapter {

    /**
     * Shows the HTML text (null shows nothing).
     */
    public static void fromHtml(TextView view, String html) {
        view.setText(Html.fromHtml(html == null ? "" : html));
    }

    /**
     * Limits the text length; 0 or less sets no limit.
     */
    public static void setMaxLength(TextView view, int maxLength) {
        if (maxLength > 0) {
            view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * Text colour state list resource (e.g. for selected/pressed); 0 keeps the current colour.
     */
    public static void setTextSelectColor(TextView view, int colorStateListRes) {
        if (colorStateListRes != 0) {
            view.setTextColor(ContextCompat.getColorStateList(view.getContext(), colorStateListRes));
        }
    }

    /**
     * Text size in the given TypedValue unit (0 = px); a size of 0 keeps the current size.
     */
    public static void setTextSize(TextView view, int unit, int size) {
        if (size != 0) {
            view.setTextSize(unit, size);
        }
    }

    /**
     * Typeface style (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC).
     */
    public static void setTextStyle(TextView view, int style) {
        view.setTypeface(Typeface.defaultFromStyle(style));
    }
}
