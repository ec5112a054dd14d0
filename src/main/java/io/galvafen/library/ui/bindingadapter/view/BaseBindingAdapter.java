package io.galvafen.library.ui.bindingadapter.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapters for any view.
 */
public class BaseBindingAdapter {

    /**
     * Background resource; 0 keeps the current background.
     */
    public static void background(View view, int res) {
        if (res != 0) {
            view.setBackgroundResource(res);
        }
    }

    /**
     * Selects the view when its id is the given id.
     */
    public static void selected(View view, int id) {
        view.setSelected(view.getId() == id);
    }

    /**
     * Height in px or a LayoutParams constant.
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * Width in px or a LayoutParams constant.
     */
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    /**
     * Margins in px.
     */
    public static void setMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    /**
     * VISIBLE when true, else GONE.
     */
    public static void visible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void visibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
