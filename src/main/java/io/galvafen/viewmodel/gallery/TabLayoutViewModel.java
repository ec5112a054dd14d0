/*
 * Configures a sliding tab strip bound to a pager. The builder collects tab view models, the
 * pager, a selection listener and style settings into one instance, and the layout reads them
 * through the getters. The first call to getCustomViewList turns each tab view model into its own
 * frame view and caches the list, so tabs added after that call do not appear. The indicator
 * colour and height are computed on each read from resources and screen density.
 */
package io.galvafen.viewmodel.gallery;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvanex.app.R;
import com.galvafen.tab.NoScrollViewPager;
import com.galvafen.tab.SlidingTabLayout;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.binding.IncludeTablayoutViewModelBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip over a pager; each tab is a view model bound into its own view.
 */
public class TabLayoutViewModel extends BaseViewModel<ViewInterface<IncludeTablayoutViewModelBinding>> {

    /**
     * Kept for creating tab frames and for reading display density.
     */
    private final Context context;
    private final List<BaseViewModel> tabs = new ArrayList<>();
    /**
     * Null until getCustomViewList first runs; built then and reused afterwards.
     */
    private List<View> customViewList;
    private NoScrollViewPager viewPager;
    private SlidingTabLayout.OnTabSelectedListener onTabSelectedListener;
    /**
     * Pixels; 0 means the frames get no minimum height beyond their content.
     */
    private int tabHeight;
    /**
     * True unless setScrollable(true) was called.
     */
    private boolean distributeEvenly = true;
    private boolean selectedIndicatorVisible = true;
    /**
     * Colour resource id from setBackgroundColor; 0 when unset.
     */
    private int background;

    TabLayoutViewModel(Context context) {
        this.context = context;
    }

    public boolean isScrollAnimation() {
        return true;
    }

    /** 0: as wide as the tab. */
    public int getSelectedIndicatorWidth() {
        return 0;
    }

    public boolean isViewPagerSmoothScroll() {
        return false;
    }

    public NoScrollViewPager getViewPager() {
        return viewPager;
    }

    public SlidingTabLayout.OnTabSelectedListener getOnTabSelectedListener() {
        return onTabSelectedListener;
    }

    public boolean isDistributeEvenly() {
        return distributeEvenly;
    }

    /** Background resource. */
    public int getBackground() {
        return background;
    }

    /** One view per tab, in tab order, each holding its bound tab view model. */
    public List<View> getCustomViewList() {
        if (customViewList == null) {
            customViewList = new ArrayList<>();
            for (BaseViewModel tab : tabs) {
                // Each tab gets its own frame, bound by ViewModelHelper with this view model
                // passed alongside the tab.
                FrameLayout frame = new FrameLayout(context);
                // Applies tabHeight as a floor; with tabHeight 0 the frame sizes to its content.
                frame.setMinimumHeight(tabHeight);
                ViewModelHelper.bind(frame, this, tab);
                customViewList.add(frame);
            }
        }
        return customViewList;
    }

    public int getSelectedIndicatorColor() {
        return Res.color(R.color.colorPrimary);
    }

    public boolean isSelectedIndicatorVisible() {
        return selectedIndicatorVisible;
    }

    public int getSelectedIndicatorHeight() {
        // 2dp rounded to pixels: on a screen of density 3.0 this gives 2 * 3.0 = 6, and on density
        // 1.5 it gives 2 * 1.5 = 3.
        return Math.round(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_tablayout_view_model;
    }

    @Override
    public void onViewAttached(View view) {
    }

    /**
     * The type parameter only limits what addTab accepts; the built view model stores the tabs as
     * BaseViewModel.
     */
    public static class Builder<T extends BaseViewModel> {
        private final TabLayoutViewModel tabLayout;

        public Builder(Context context) {
            tabLayout = new TabLayoutViewModel(context);
        }

        public Builder<T> setViewPager(NoScrollViewPager viewPager) {
            tabLayout.viewPager = viewPager;
            return this;
        }

        /** Minimum tab height; a 0-sized dimen keeps the tab views' own height. */
        public Builder<T> setTabHeight(int dimenRes) {
            // A dimen id converted once: 48dp at density 2 stores 96 pixels.
            tabLayout.tabHeight = Res.px(dimenRes);
            return this;
        }

        /** Not scrollable: the tabs share the width evenly. */
        public Builder<T> setScrollable(boolean scrollable) {
            // Stored inverted: setScrollable(true) turns even distribution off, and
            // setScrollable(false) turns it on.
            tabLayout.distributeEvenly = !scrollable;
            return this;
        }

        public Builder<T> setUnderlineVisible(boolean visible) {
            tabLayout.selectedIndicatorVisible = visible;
            return this;
        }

        /** The strip draws no dividers between tabs, so there is nothing to show or hide. */
        public Builder<T> setDividerVisible(boolean visible) {
            return this;
        }

        public Builder<T> setBackgroundColor(int colorRes) {
            // Stored as given and returned by getBackground as a resource id.
            tabLayout.background = colorRes;
            return this;
        }

        public Builder<T> addTab(T tab) {
            // Tabs keep the order they were added in, which is also the order of
            // getCustomViewList; adding the same tab twice adds it twice.
            tabLayout.tabs.add(tab);
            return this;
        }

        public Builder<T> setOnTabSelectListener(SlidingTabLayout.OnTabSelectListener listener) {
            tabLayout.onTabSelectedListener = listener;
            return this;
        }

        public TabLayoutViewModel build() {
            return tabLayout;
        }
    }
}
