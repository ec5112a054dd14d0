/*
 * Holds three ordered lists of child view models, one per row of the header layout, plus a
 * background colour resource. The builder appends children, and the layout reads the lists through
 * the getters. The lists are created once and returned directly, so code that adds to them after
 * build changes the same lists the getters return.
 */
package io.galvafen.viewmodel.gallery;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.binding.IncludeHeaderBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Header bar with left, middle and right item rows on a background colour.
 */
public class HeaderViewModel extends BaseViewModel<ViewInterface<IncludeHeaderBinding>> {

    /**
     * Package-private so that HeaderBarViewModel's builder can fill the rows directly.
     */
    final List<BaseViewModel> leftViews = new ArrayList<>();
    final List<BaseViewModel> middleViews = new ArrayList<>();
    final List<BaseViewModel> rightViews = new ArrayList<>();
    /**
     * A resource id, not a colour value; defaults to the primary colour resource.
     */
    int backgroundColor = R.color.colorPrimary;

    /** Background colour resource. */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public List<BaseViewModel> getLeftViews() {
        return leftViews;
    }

    public List<BaseViewModel> getMiddleViews() {
        return middleViews;
    }

    public List<BaseViewModel> getRightViews() {
        return rightViews;
    }

    /** Width of the left row. */
    public int getWidth() {
        // Returns wrap-content, so the left row is as wide as its items.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isVisible() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_header;
    }

    @Override
    public void onViewAttached(View view) {
    }

    /** Each call appends an item to its row. */
    public static class Builder {
        private final HeaderViewModel header = new HeaderViewModel();

        public Builder left(BaseViewModel item) {
            header.leftViews.add(item);
            return this;
        }

        public Builder center(BaseViewModel item) {
            header.middleViews.add(item);
            return this;
        }

        public Builder right(BaseViewModel item) {
            header.rightViews.add(item);
            return this;
        }

        /**
         * Returns the same instance on every call, so builder calls made after build still alter
         * that header.
         */
        public HeaderViewModel build() {
            return header;
        }
    }
}
