/*
 * Header bar item with a height, width, vertical margins, an observable integer countProperty and
 * an optional click action, all set through HeaderBuilder. onViewAttached captures the binding,
 * and performClick passes the binding's root view to the click action.
 */
package com.dorvanex.app.viewmodel.list;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemEasyHeaderBinding;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.Observable;
import rx.functions.Action1;

public class HeaderViewModel extends BaseViewModel<ViewInterface<ItemEasyHeaderBinding>> {
    private ItemEasyHeaderBinding binding;
    private HeaderBuilder builder;
    private final int height;
    private final int width;
    private int marginTop;
    private int marginBottom;
    private RxProperty<Integer> countProperty;
    private Action1<View> clickAction;

    public HeaderViewModel(HeaderBuilder builder) {
        this.builder = builder;
        this.height = builder.height;
        this.width = builder.width;
        this.countProperty = builder.countProperty;
        this.clickAction = builder.clickAction;
        this.marginTop = builder.marginTop;
        this.marginBottom = builder.marginBottom;
    }

    public int getHeight() {
        // Values of 0 or below pass through as raw layout values, such as -1 for match parent.
        // Positive values are dimension resource ids resolved to pixels; for example, the default
        // R.dimen.dp_32 returns its pixel size.
        return height <= 0 ? height : getResources().getDimensionPixelOffset(height);
    }

    public int getWidth() {
        // Same rule as getHeight; the default -1 is returned unchanged.
        return width <= 0 ? width : getResources().getDimensionPixelOffset(width);
    }

    public int getMarginTop() {
        return getResources().getDimensionPixelOffset(marginTop);
    }

    public int getMarginBottom() {
        return getResources().getDimensionPixelOffset(marginBottom);
    }

    public RxProperty<Integer> getCountProperty() {
        return countProperty;
    }

    public void performClick() {
        // Needs a prior onViewAttached, because binding is only set there; without a click action
        // it does nothing.
        if (clickAction != null)
            clickAction.call(binding.getRoot());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_easy_header;
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
    }

    static public class HeaderBuilder {
        private int height = R.dimen.dp_32;
        /**
         * -1 passes through getWidth as a raw layout value, not a resource id.
         */
        private int width = -1;
        private int marginTop = R.dimen.dp_0;
        private int marginBottom = R.dimen.dp_0;

        /**
         * Starts at 0. setIconValue writes into whichever property is current, and
         * setCountProperty replaces it with one built from a source observable, so a later
         * setCountProperty discards an icon set earlier.
         */
        private RxProperty<Integer> countProperty = new RxProperty<>(0);
        private Action1<View> clickAction;

        public HeaderBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public HeaderBuilder setCountProperty(Observable<Integer> source) {
            this.countProperty = new RxProperty<>(source);
            return this;
        }

        public HeaderBuilder setClickAction(Action1<View> action) {
            this.clickAction = action;
            return this;
        }

        public HeaderViewModel build() {
            return new HeaderViewModel(this);
        }

        public HeaderBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public HeaderBuilder setIconValue(@DrawableRes int resId) {
            // The drawable id is stored in countProperty itself, so the icon and the count share
            // one value.
            this.countProperty.setValue(resId);
            return this;
        }

        public HeaderBuilder setMarginBottom(@DimenRes int marginBottom) {
            this.marginBottom = marginBottom;
            return this;
        }
    }
}
