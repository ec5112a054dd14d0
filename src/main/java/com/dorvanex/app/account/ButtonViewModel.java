/*
 * View model for one list-row button laid out by R.layout.item_button. A Builder collects text,
 * color, dimension resource ids and a click action. build() passes the builder itself to the view
 * model, which keeps it and resolves the ids through getResources() each time a getter is called.
 * Only the icon and the enabled state are copied into ObservableFields, so only those can change
 * after build, through setIcon and setEnabled. Clicks reach the builder's Action0 through
 * ButtonClickListener.
 */
package com.dorvanex.app.account;

import android.databinding.ObservableField;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemButtonBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.functions.Action0;

/**
 * 按钮ViewModel
 */
public class ButtonViewModel extends BaseViewModel<ViewInterface<ItemButtonBinding>> {
    /**
     * These mirror the ViewGroup.LayoutParams size constants and are passed to the Builder's
     * setWidth and setHeight.
     */
    public static int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
    public static int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Observable, so data binding refreshes the button when setIcon or setEnabled changes the
     * value. It holds a drawable or color resource id, not a pixel value.
     */
    public ObservableField<Integer> icon;
    public ObservableField<Boolean> enabled;
    /**
     * The builder is kept by reference. Setter calls made later on the same Builder still change
     * the text, size, color, margins, padding and click action, but not the icon or the enabled
     * state, which were copied at construction.
     */
    Builder builder;

    private ButtonViewModel(Builder builder) {
        this.builder = builder;
        this.icon = new ObservableField<>(builder.icon);
        this.enabled = new ObservableField<>(builder.enabled);
    }

    public String getText() {
        return builder.text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }

    public void setIcon(@DrawableRes int iconId) {
        this.icon.set(iconId);
    }

    /**
     * Converts the dimension resource id to whole pixels on every call. With the default
     * R.dimen.dp_15, the result depends on screen density.
     */
    public int getTextSize() {
        return getResources().getDimensionPixelSize(builder.textSize);
    }

    /**
     * Resolves the color resource to an ARGB int. The default is R.color.white.
     */
    public int getTextColor() {
        return getResources().getColor(builder.textColor);
    }

    /**
     * Each margin and padding getter reads R.dimen.dp_0 unless the builder was given another id.
     */
    public int getMarginTop() {
        return getResources().getDimensionPixelSize(builder.marginTop);
    }

    public int getMarginBottom() {
        return getResources().getDimensionPixelSize(builder.marginBottom);
    }

    public int getMarginLeft() {
        return getResources().getDimensionPixelSize(builder.marginLeft);
    }

    public int getMarginRight() {
        return getResources().getDimensionPixelSize(builder.marginRight);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_button;
    }

    @Override
    public void onViewAttached(View view) {

    }

    public int getPaddingTop() {
        return getResources().getDimensionPixelSize(builder.paddingTop);
    }

    public int getPaddingBottom() {
        return getResources().getDimensionPixelSize(builder.paddingBottom);
    }

    public int getPaddingLeft() {
        return getResources().getDimensionPixelSize(builder.paddingLeft);
    }

    public int getPaddingRight() {
        return getResources().getDimensionPixelSize(builder.paddingRight);
    }

    /**
     * Returns a new ButtonClickListener on every call. Each listener looks up the builder's action
     * only when clicked.
     */
    public View.OnClickListener getClickListener() {
        return new ButtonClickListener(this);
    }

    /**
     * Every setter returns this for chaining. Setters take resource ids rather than pixel or color
     * values, except width and height, which take layout sizes such as MATCH_PARENT.
     */
    public static class Builder {
        private String text = "";
        private String subtitle = "";
        private boolean visible = true;
        private boolean enabled = true;
        private int width = WRAP_CONTENT;
        private int height = WRAP_CONTENT;
        @DimenRes
        private int textSize = R.dimen.dp_15;
        @ColorRes
        private int textColor = R.color.white;
        /**
         * Stays R.color.colorPrimary until setIcon supplies another id.
         */
        @DrawableRes
        private int icon = R.color.colorPrimary;

        @DimenRes
        private int marginTop = R.dimen.dp_0;
        @DimenRes
        private int marginBottom = R.dimen.dp_0;
        @DimenRes
        private int marginLeft = R.dimen.dp_0;
        @DimenRes
        private int marginRight = R.dimen.dp_0;

        @DimenRes
        private int paddingTop = R.dimen.dp_0;
        @DimenRes
        private int paddingBottom = R.dimen.dp_0;
        @DimenRes
        private int paddingLeft = R.dimen.dp_0;
        @DimenRes
        private int paddingRight = R.dimen.dp_0;


        /**
         * Package-private so ButtonClickListener can read it. While it is null, the button ignores
         * clicks.
         */
        Action0 onClickAction = null;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setOnClickAction(Action0 action0) {
            onClickAction = action0;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Hands this builder, not a copy, to the new view model.
         */
        public ButtonViewModel build() {
            return new ButtonViewModel(this);
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setTextSize(@DimenRes int textSizeId) {
            this.textSize = textSizeId;
            return this;
        }

        public Builder setTextColor(@ColorRes int textColorId) {
            this.textColor = textColorId;
            return this;
        }

        public Builder setIcon(@DrawableRes int iconId) {
            this.icon = iconId;
            return this;
        }

        public Builder setPaddingTop(@DimenRes int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public Builder setPaddingBottom(@DimenRes int bottom) {
            this.paddingBottom = bottom;
            return this;
        }

        public Builder setPaddingLeft(@DimenRes int left) {
            this.paddingLeft = left;
            return this;
        }

        public Builder setPaddingRight(@DimenRes int right) {
            this.paddingRight = right;
            return this;
        }

        public Builder setMarginTop(@DimenRes int top) {
            this.marginTop = top;
            return this;
        }

        public Builder setMarginBottom(@DimenRes int bottom) {
            this.marginBottom = bottom;
            return this;
        }

        public Builder setMarginLeft(@DimenRes int left) {
            this.marginLeft = left;
            return this;
        }

        public Builder setMarginRight(@DimenRes int right) {
            this.marginRight = right;
            return this;
        }
    }
}
