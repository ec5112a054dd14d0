/*
 * Describes a single-line text item. The builder sets text, width, height, size, padding, colours,
 * gravity and click listener, turning dimen ids into pixels as it goes. Margins, drawables, hint,
 * line count and several other attributes are fixed by getters. Sizes are stored as pixels
 * already, while the text colour stays stored as a resource id and is resolved to a colour value
 * on each read.
 */
package io.galvafen.viewmodel.gallery;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * A one-line text item configured by its builder (sizes from dimen, colours from colour
 * resources).
 */
public class ItemTextViewModel extends BaseViewModel<ViewInterface> {

    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Stored in pixels, converted from dimen ids by the builder; 0 when never set.
     */
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    /**
     * A colour resource id, not a colour value; getTextColor resolves it.
     */
    private int textColor = R.color.font_33;
    private int textSize;
    private int background;
    /**
     * Vertical centring is the default, and the gravity builder replaces it entirely, so combine
     * CENTER_VERTICAL with any other flags to keep it.
     */
    private int gravity = Gravity.CENTER_VERTICAL;
    private String text;
    private View.OnClickListener onClickListener;

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getMarginLeft() {
        return 0;
    }

    public int getMarginTop() {
        return 0;
    }

    public int getMarginRight() {
        return 0;
    }

    public int getMarginBottom() {
        return 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Colour value. */
    public int getTextColor() {
        // Resolved through Res on every read, so a colour set through the builder appears on the
        // next read.
        return Res.color(textColor);
    }

    /** Pixels; 0 keeps the layout's size. */
    public int getTextSize() {
        return textSize;
    }

    public int getTextSelectColor() {
        return 0;
    }

    /** Background resource. */
    public int getBackground() {
        return background;
    }

    public int getGravity() {
        return gravity;
    }

    public int getLines() {
        // Fixed at 1; override this getter for more lines.
        return 1;
    }

    public int getMaxLength() {
        return 0;
    }

    public int getDrawablePadding() {
        return 0;
    }

    public int getLineSpacingExtra() {
        return 0;
    }

    public Drawable getDrawableLeft() {
        return null;
    }

    public Drawable getDrawableTop() {
        return null;
    }

    public String getText() {
        return text;
    }

    public String getHint() {
        return null;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isVisible() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_text_view_model;
    }

    @Override
    public void onViewAttached(View view) {
    }

    public static class Builder {
        private final ItemTextViewModel item = new ItemTextViewModel();

        public Builder text(String text) {
            item.text = text;
            return this;
        }

        /** Pixels or a LayoutParams constant. */
        public Builder width(int width) {
            item.width = width;
            return this;
        }

        /**
         * Unlike width, this takes a dimen id, which becomes pixels. Passing 0 gives a height of 0
         * pixels, not wrap-content.
         */
        public Builder height(int dimenRes) {
            item.height = Res.px(dimenRes);
            return this;
        }

        public Builder textColorRes(int colorRes) {
            item.textColor = colorRes;
            return this;
        }

        public Builder backgroundRes(int backgroundRes) {
            item.background = backgroundRes;
            return this;
        }

        public Builder textSizeRes(int dimenRes) {
            // Converted once: a 16dp dimen on a screen of density 2 stores 32.
            item.textSize = Res.px(dimenRes);
            return this;
        }

        /**
         * Each padding side takes a dimen id and stores pixels; 0 leaves that side at 0.
         */
        public Builder paddingLeft(int dimenRes) {
            item.paddingLeft = Res.px(dimenRes);
            return this;
        }

        public Builder paddingTop(int dimenRes) {
            item.paddingTop = Res.px(dimenRes);
            return this;
        }

        public Builder paddingRight(int dimenRes) {
            item.paddingRight = Res.px(dimenRes);
            return this;
        }

        public Builder paddingBottom(int dimenRes) {
            item.paddingBottom = Res.px(dimenRes);
            return this;
        }

        public Builder gravity(int gravity) {
            // Replaces the default CENTER_VERTICAL entirely.
            item.gravity = gravity;
            return this;
        }

        public Builder onClickListener(View.OnClickListener listener) {
            item.onClickListener = listener;
            return this;
        }

        public ItemTextViewModel build() {
            // Returns the builder's single instance, so using the builder after build changes the
            // same item.
            return item;
        }
    }
}
