/*
 * Spacer row for lists. DividerBuilder collects a height dimension and a colour, and the
 * item_divider layout reads pixel sizes and the colour through the getters.
 */
package com.dorvanex.app.viewmodel.list;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemDividerBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class DividerViewModel extends BaseViewModel<ViewInterface<ItemDividerBinding>> {
    private final int height;
    private final int color;
    private final int leftMargin;
    private final int rightMargin;


    public DividerViewModel(DividerBuilder dividerBuilder) {
        this.height = dividerBuilder.height;
        this.color = dividerBuilder.color;
        this.leftMargin = dividerBuilder.leftMargin;
        this.rightMargin = dividerBuilder.rightMargin;
    }

    public int getHeight() {
        // A height of -1 means none was set and gives a 1-pixel line. Otherwise the dimension
        // resource is resolved to pixels; for example, setHeight(R.dimen.dp_8) returns the dp_8
        // size in pixels.
        return height != -1 ? getResources().getDimensionPixelOffset(height) : 1;
    }

    public int getColor() {
        // Returns the colour resource id, not a resolved colour value; the default is transparent.
        return color;
    }

    /**
     * Margins are dimension resource ids, resolved to pixels on every call.
     */
    public int getLeftMargin() {
        return getResources().getDimensionPixelOffset(leftMargin);
    }

    public int getRightMargin() {
        return getResources().getDimensionPixelOffset(rightMargin);
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_divider;
    }

    @Override
    public void onViewAttached(View view) {

    }

    /**
     * The builder has no margin setters, so margins always stay at the dp_0 resource.
     */
    static public class DividerBuilder {
        /**
         * -1 marks the height as unset, which makes getHeight return 1.
         */
        private int height = -1;
        private int color = R.color.transparent;
        private int leftMargin = R.dimen.dp_0;
        private int rightMargin = R.dimen.dp_0;


        public DividerBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public DividerViewModel build() {
            return new DividerViewModel(this);
        }


        public DividerBuilder setColor(int color) {
            this.color = color;
            return this;
        }
    }
}
