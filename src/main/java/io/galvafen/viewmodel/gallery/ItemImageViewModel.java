/*
 * Describes an image item for a layout to render. Size, scale type, background, placeholder, url,
 * click listener and layout are set once through the builder. Paddings, margins, visibility,
 * enabled state and the image resource are fixed by getters that subclasses may override.
 * Clickability follows from whether a listener was set.
 */
package io.galvafen.viewmodel.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvanex.app.R;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * An image item loaded from a url (or a resource), sized and laid out by its builder.
 */
public class ItemImageViewModel extends BaseViewModel<ViewInterface> {

    /**
     * Replaced through Builder.setLayoutId; getItemLayoutId returns whatever is stored here.
     */
    private int layoutId = R.layout.item_image_view_model;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * adjustViewBounds defaults to false; background and placeholder default to 0, meaning unset,
     * and getPlaceholder turns a placeholder of 0 into null.
     */
    private boolean adjustViewBounds;
    private int background;
    private int placeholder;
    /**
     * Null until setUrl is called.
     */
    private String imageUrl;
    private View.OnClickListener onClickListener;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public int getPaddingLeft() {
        return 0;
    }

    public int getPaddingTop() {
        return 0;
    }

    public int getPaddingRight() {
        return 0;
    }

    public int getPaddingBottom() {
        return 0;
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

    /** Pixels or a LayoutParams constant. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isAdjustViewBounds() {
        return adjustViewBounds;
    }

    /** Background resource. */
    public int getBackground() {
        return background;
    }

    /**
     * Returns 0, the value that Res treats as an unset resource id.
     */
    public int getImageRes() {
        return 0;
    }

    public Drawable getPlaceholder() {
        // Looked up on each call rather than cached; an unset placeholder (0) gives null without a
        // lookup.
        return Res.drawable(placeholder);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isClickable() {
        // Derived, not stored: setting a listener makes the item clickable, and leaving it null
        // makes it not clickable.
        return onClickListener != null;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public int getItemLayoutId() {
        return layoutId;
    }

    @Override
    public void onViewAttached(View view) {
    }

    public static class Builder {
        /**
         * The builder fills one instance and build returns it, so builder calls made after build
         * still change that item.
         */
        private final ItemImageViewModel item = new ItemImageViewModel();

        /**
         * Pixels or a LayoutParams constant, stored without conversion, unlike ItemTextViewModel's
         * height, which takes a dimen id.
         */
        public Builder setWidth(int width) {
            item.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            item.height = height;
            return this;
        }

        public Builder setAdjustViewBounds(boolean adjust) {
            item.adjustViewBounds = adjust;
            return this;
        }

        public Builder setBackground(int backgroundRes) {
            item.background = backgroundRes;
            return this;
        }

        public Builder setPlaceholder(int placeholderRes) {
            item.placeholder = placeholderRes;
            return this;
        }

        public Builder setScaleType(ImageView.ScaleType scaleType) {
            item.scaleType = scaleType;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            item.onClickListener = listener;
            return this;
        }

        public Builder setUrl(String url) {
            item.imageUrl = url;
            return this;
        }

        /** Layout to inflate instead of the default one (same variables). */
        public Builder setLayoutId(int layoutId) {
            item.layoutId = layoutId;
            return this;
        }

        public ItemImageViewModel build() {
            return item;
        }
    }
}
