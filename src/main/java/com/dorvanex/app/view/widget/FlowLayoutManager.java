package com.dorvanex.app.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Lays children out left to right and wraps to a new row when the next child does not fit the
 * available width; scrolls vertically. childRects caches each placed child's rect in content
 * coordinates (scrollOffset added), so upward scrolling can re-place views without repeating the
 * wrap.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int scrollOffset;

    private SparseArray<Rect> childRects;

    private int firstVisiblePosition;
    private int lastPosition;

    public FlowLayoutManager() {
        setAutoMeasureEnabled(true); //which determine if wrap_content effective or not
        childRects = new SparseArray<>();
    }

    public int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getChildWidth(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int width = getDecoratedMeasuredWidth(view) + params.leftMargin;
        width += params.rightMargin;
        return width;
    }

    public int getChildHeight(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int height = getDecoratedMeasuredHeight(view) + params.topMargin;
        height += params.bottomMargin;
        return height;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }

        // During pre-layout with nothing attached, there is nothing to scrap or place.
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }
        //empty out all our cached Views before laying out again
        detachAndScrapAttachedViews(recycler);

        //reset to top on each re-layout
        scrollOffset = 0;

        //reset visible view indexes
        firstVisiblePosition = 0;
        // Temporary value; fillLayout resets lastPosition to the last index before filling
        // downward.
        lastPosition = getItemCount();

        //Fill the grid for the initial layout of views
        fillLayout(recycler, state, 0);
    }

    /**
     * Positive dy reveals lower items. Returns the distance actually consumed, which RecyclerView
     * uses to detect the edge.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //nothing to scroll
        if (dy == 0 || getChildCount() == 0) {
            return 0;
        }

        int delta = 0;

        // Upward scroll is clamped so scrollOffset never drops below 0. For example, offset 30 and
        // dy -50 give delta -30.
        if (scrollOffset + dy < 0) {
            delta = -scrollOffset;
        } else if (dy > 0) {
            View lastView = getChildAt(getChildCount() - 1);

            // Every item is attached and the last one ends inside the bottom padding edge, so the
            // content fits and does not scroll.
            if (getItemCount() == getChildCount() && getHeight() - getPaddingBottom() >= getDecoratedBottom(lastView)) {
                delta = 0;
            } else if (getPosition(lastView) == getItemCount() - 1) {
                // off is the gap below the last item. A negative off is an overhang that limits
                // the scroll (off -40 with dy 100 gives 40); a positive gap scrolls back by that
                // amount.
                int off = getHeight() - getPaddingBottom() - getDecoratedBottom(lastView);
                if (off > 0) {
                    delta = -off;
                } else if (off == 0) {
                    delta = 0;
                } else {
                    delta = Math.min(dy, -off);
                }
            } else {
                delta = dy;
            }

        } else {
            delta = dy;
        }

        if (delta != 0) {
            // fillLayout may shorten delta at the bottom, so scrollOffset and the child offset
            // both use its returned value.
            delta = fillLayout(recycler, state, delta);    //实际滑动的距离
            scrollOffset += delta;
            offsetChildrenVertical(-delta);
        }

        return delta;
    }

    /**
     * Recycles children that would leave the viewport after shifting by dy, then fills the
     * revealed side. Rects are computed before the shift; the caller offsets children by -dy
     * afterwards. Returns dy, reduced when the last item would end above the bottom padding edge.
     */
    private int fillLayout(RecyclerView.Recycler recycler, RecyclerView.State state, int dy) {
        // dy < 0: fill the views above the first child
        // dy >= 0: fill the views below the last child

        int top = getPaddingTop();

        //recycle the views that leave the visible area
        if (getChildCount() > 0) {

            // Iterates from the end so removals do not shift indices still to be visited.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);

                if (dy > 0) {
                    if ((getDecoratedBottom(child) - dy) < top) {
                        removeAndRecycleView(child, recycler);
                        firstVisiblePosition++;
                    }
                } else if (dy < 0) {
                    if ((getDecoratedTop(child) - dy) > getHeight() - getPaddingBottom()) {
                        removeAndRecycleView(child, recycler);
                        lastPosition--;
                    }
                }
            }
        }

        //左右边距
        int left = getPaddingLeft();

        if (dy < 0) {
            //walk upward from the view before the first child, using the cached rects

            int position = getChildCount() > 0 ? getPosition(getChildAt(0)) - 1 : getItemCount() - 1;

            // The upward walk relies on childRects having an entry for every position it visits;
            // entries are written only by the downward fill.
            firstVisiblePosition = 0;

            for (int i = position; i >= firstVisiblePosition; i--) {

                Rect rect = childRects.get(i);

                //stop once the view would lie completely above the top edge
                if (rect.bottom - scrollOffset - dy < getPaddingTop()) {
                    firstVisiblePosition = i + 1;
                    return dy;
                }

                View view = recycler.getViewForPosition(i); //cache

                // Inserting at index 0 keeps child order matching adapter order, which the
                // first-child and last-child lookups rely on.
                addView(view, 0); //向上靠

                measureChildWithMargins(view, 0, 0);

                // Cached content coordinates become screen coordinates by subtracting
                // scrollOffset.
                layoutDecoratedWithMargins(view, rect.left, rect.top - scrollOffset, rect.right, rect.bottom - scrollOffset); //绘制的是rect
            }

        } else {
            //fill downward, row by row

            int onceMaxHeight = 0; //height of the tallest view in the current row
            int i = firstVisiblePosition;
            lastPosition = getItemCount() - 1;

            if (getChildCount() > 0) {
                //continue after the last child
                View lastView = getChildAt(getChildCount() - 1);
                // Resumes on the last child's row, using its top and right edge with margins as
                // the next x, and the tallest child of that row as the row height so far.
                i = getPosition(lastView) + 1;
                RecyclerView.LayoutParams lastParams = (RecyclerView.LayoutParams) lastView.getLayoutParams();
                top = getDecoratedTop(lastView) - lastParams.topMargin;
                left = getDecoratedRight(lastView) + lastParams.rightMargin;
                for (int j = getChildCount() - 1; j >= 0; j--) {
                    View rowChild = getChildAt(j);
                    RecyclerView.LayoutParams rowParams = (RecyclerView.LayoutParams) rowChild.getLayoutParams();
                    if (getDecoratedTop(rowChild) - rowParams.topMargin != top) {
                        break;
                    }
                    onceMaxHeight = Math.max(onceMaxHeight, getChildHeight(rowChild));
                }
            }

            for (; i <= lastPosition; i++) {
                View view = recycler.getViewForPosition(i);
                addView(view);

                measureChildWithMargins(view, 0, 0);

                // Widths include margins, and left counts from the view's edge, so the left padding
                // is taken off first. For example, left 250 with padding 0 and child width 60
                // against an available width of 300 wrap to a new row.
                if (getChildWidth(view) + left - getPaddingLeft() <= getAvailableWidth()) {
                    //the view fits into the current row
                    layoutDecoratedWithMargins(view, left, top, left + getChildWidth(view), top + getChildHeight(view));

                    //remember the position in content coordinates
                    Rect rect = new Rect(left, top + scrollOffset, left + getChildWidth(view), top + getChildHeight(view) + scrollOffset);
                    childRects.put(i, rect);

                    left += getChildWidth(view);
                    onceMaxHeight = Math.max(onceMaxHeight, getChildHeight(view));

                } else {
                    left = getPaddingLeft();
                    // The new row starts below the tallest view of the previous row.
                    top = top + onceMaxHeight;

                    // Tested against the viewport as it will be after the pending dy shift.
                    if (top - dy > getHeight() - getPaddingBottom()) {
                        //the new row starts below the visible area, so stop filling
                        removeAndRecycleView(view, recycler);
                        // Setting lastPosition below i ends the loop.
                        lastPosition = i - 1;

                        onceMaxHeight = 0;

                    } else {
                        layoutDecoratedWithMargins(view, left, top, left + getChildWidth(view), top + getChildHeight(view));
                        //remember the position in content coordinates
                        Rect rect = new Rect(left, top + scrollOffset, left + getChildWidth(view), top + getChildHeight(view) + scrollOffset);

                        childRects.put(i, rect);

                        left += getChildWidth(view);

                        // The wrapped view starts the new row's height.
                        onceMaxHeight = Math.max(0, getChildHeight(view));
                    }
                }
            }

            //don't scroll past the bottom of the last item
            View view = getChildAt(getChildCount() - 1);
            // If the last adapter item ends above the bottom edge, dy is reduced by the gap. For
            // example, dy 50 with a gap of 20 leaves 30.
            if (getPosition(view) == getItemCount() - 1) {
                int off = getHeight() - getPaddingBottom() - getDecoratedBottom(view);
                if (off > 0) {
                    dy -= off;
                }
            }
        }

        return dy;
    }
}
