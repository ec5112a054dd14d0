/*
 * Horizontally scrolling tab strip kept in step with a NoScrollViewPager. setCustomViews places
 * one view per page in an inner TabStrip. A tab click goes through onTabClicked to the listener
 * and then to the pager, and each page change calls select, which marks the matching child
 * selected, scrolls it into view and redraws. TabStrip holds the selected index and the indicator
 * settings that the setters here change, and draws the indicator itself. setDistributeEvenly works
 * both before tabs are added and on tabs already present.
 */
package com.galvafen.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Tab strip over a {@link NoScrollViewPager}: one custom view per page, the selected one marked
 * selected and underlined by an indicator.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The scroll view's only child; it holds the tab views and draws the indicator.
     */
    private final TabStrip strip;
    private NoScrollViewPager viewPager;
    private OnTabSelectedListener listener;
    /**
     * When true each tab gets width 0 and weight 1, so the tabs share the strip width equally.
     */
    private boolean distributeEvenly;
    /**
     * Chooses smoothScrollTo over scrollTo when select brings a tab into view.
     */
    private boolean smoothScrollAnimation;
    /**
     * Passed to setCurrentItem when a tab click switches pages.
     */
    private boolean viewPagerSmoothScroll;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport lets the strip stretch to the scroll view's width, so evenly distributed
        // tabs fill it.
        setFillViewport(true);
        strip = new TabStrip(context);
        addView(strip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Replaces the tabs with the given views, one per page. */
    public void setCustomViews(List<View> views) {
        // A null list leaves the strip empty.
        strip.removeAllViews();
        if (views == null) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            View tab = views.get(i);
            // Detaches a view that still has another parent, since addView throws for a child that
            // already has one.
            if (tab.getParent() != null) {
                ((android.view.ViewGroup) tab.getParent()).removeView(tab);
            }
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Each listener keeps its tab's index, so a click maps to the page at the same
            // position in the list.
            tab.setOnClickListener(new TabClickListener(this, i));
            strip.addView(tab, lp);
        }
        // Applies the selection to the new tabs: the pager's current page, or 0 when no pager is
        // attached.
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
        // Updates the layout params of tabs already added; tabs added later get the matching
        // params in setCustomViews.
        for (int i = 0; i < strip.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) strip.getChildAt(i).getLayoutParams();
            lp.width = distributeEvenly ? 0 : LayoutParams.WRAP_CONTENT;
            lp.weight = distributeEvenly ? 1 : 0;
        }
        strip.requestLayout();
    }

    public void setNoScrollViewPager(NoScrollViewPager pager) {
        // Passing the same pager again returns early, so it does not get a second page listener.
        if (pager == viewPager) {
            return;
        }
        viewPager = pager;
        if (pager != null) {
            // From here on each page change calls select; the current page is applied at once
            // below.
            pager.addOnPageChangeListener(new PageListener(this));
            select(pager.getCurrentItem());
        }
    }

    public void setSelectedIndicatorColor(int color) {
        // Colour of the indicator rectangle drawn in TabStrip.onDraw; invalidate makes it redraw.
        strip.paint.setColor(color);
        strip.invalidate();
    }

    public void setSelectedIndicatorVisible(boolean visible) {
        strip.indicatorVisible = visible;
        strip.invalidate();
    }

    public void setSelectedIndicatorWidth(int width) {
        // Zero or less makes the indicator take the selected tab's full width.
        strip.indicatorWidth = width;
        strip.invalidate();
    }

    public void setSelectedIndicatorheight(int height) {
        // Zero or less hides the indicator, because onDraw returns before drawing.
        strip.indicatorHeight = height;
        strip.invalidate();
    }

    public void setSmoothScrollAnimation(boolean smooth) {
        this.smoothScrollAnimation = smooth;
    }

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setViewPagerSmoothScroll(boolean smooth) {
        this.viewPagerSmoothScroll = smooth;
    }

    /** Tells the listener of the click, then switches the pager when the tab is selectable. */
    void onTabClicked(int position) {
        // The listener hears every click, including clicks on tabs it then refuses.
        if (listener != null) {
            listener.onTabClick(position);
        }
        // Without a listener every tab is selectable; the selection then changes through
        // PageListener, so without a pager a click selects nothing.
        if ((listener == null || listener.isTabSelectable(position)) && viewPager != null) {
            viewPager.setCurrentItem(position, viewPagerSmoothScroll);
        }
    }

    /** Marks the tab at position selected and scrolls it into view. */
    void select(int position) {
        // Kept in the strip so onDraw knows which child gets the indicator.
        strip.selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Sets every tab's selected state, so selector drawables show which tab is current.
            strip.getChildAt(i).setSelected(i == position);
        }
        // getChildAt returns null for an out-of-range position, for example 5 with three tabs, and
        // then no scroll happens.
        View tab = strip.getChildAt(position);
        if (tab != null) {
            if (smoothScrollAnimation) {
                // Moves the tab's left edge to the start of the view; HorizontalScrollView limits
                // the offset to the scrollable range.
                smoothScrollTo(tab.getLeft(), 0);
            } else {
                scrollTo(tab.getLeft(), 0);
            }
        }
        strip.invalidate();
    }

    /** Listener the binding hands to the layout. */
    public interface OnTabSelectedListener {
        /**
         * Called on every tab click, before any page change.
         */
        void onTabClick(int position);

        /**
         * Returning false keeps the pager on its current page for this click.
         */
        boolean isTabSelectable(int position);
    }

    /** Listener the app implements: a click on a non-selectable tab only reaches onTabClick. */
    public interface OnTabSelectListener extends OnTabSelectedListener {
    }

    /** Row of tabs drawing the indicator under the selected one. */
    static class TabStrip extends LinearLayout {
        final Paint paint = new Paint();
        boolean indicatorVisible;
        int indicatorWidth;
        int indicatorHeight;
        int selected;

        TabStrip(Context context) {
            super(context);
            // ViewGroups skip onDraw by default; without this line the indicator would never be
            // drawn.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(selected);
            // Nothing is drawn when the indicator is hidden, when the selected index has no child,
            // or when its height is zero or less.
            if (!indicatorVisible || tab == null || indicatorHeight <= 0) {
                return;
            }
            int width = indicatorWidth > 0 ? indicatorWidth : tab.getWidth();
            // Centres the indicator under the tab: a 200 px wide tab with an indicator width of 80
            // gives a left edge at the tab's left plus 60.
            int left = tab.getLeft() + (tab.getWidth() - width) / 2;
            // Drawn along the bottom edge, indicatorHeight pixels tall.
            canvas.drawRect(left, getHeight() - indicatorHeight, left + width, getHeight(), paint);
        }
    }

    /**
     * Click listener bound to one tab index.
     */
    static class TabClickListener implements OnClickListener {
        final SlidingTabLayout layout;
        final int position;

        TabClickListener(SlidingTabLayout layout, int position) {
            this.layout = layout;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            layout.onTabClicked(position);
        }
    }

    /**
     * Turns the pager's page changes, including those made by setCurrentItem, into select calls.
     */
    static class PageListener extends ViewPager.SimpleOnPageChangeListener {
        final SlidingTabLayout layout;

        PageListener(SlidingTabLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onPageSelected(int position) {
            layout.select(position);
        }
    }
}
