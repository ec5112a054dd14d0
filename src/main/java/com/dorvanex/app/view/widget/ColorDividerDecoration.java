/*
 * Draws solid-colour divider strips between RecyclerView items and reserves room for them, with an
 * optional head strip before the first item and tail strip after the last. getItemOffsets widens
 * each item's bounds by the divider size, plus the head or tail size, according to the layout
 * manager. onDrawOver then paints into those gaps through drawVerticalDividers or
 * drawHorizontalDividers. Grid layouts get a gap on all four sides, while linear layouts get one
 * only after each item along the scrolling axis. Sizes are in pixels, and colours are resolved
 * from resources once, at construction or in setHeader.
 */
package com.dorvanex.app.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvanex.app.R;

/**
 * <pre>
 * 带颜色分割线
 * </pre>
 *
 */

public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Null until setHeader is called; while null, item 0 gets no head offset and no head strip is
     * drawn.
     */
    private Drawable headDrawable = null;   // 头分割线对象
    /**
     * While null, the last item gets no extra offset and no tail strip is drawn.
     */
    private Drawable tailDrawable = null;   // 尾分割线对象
    private Drawable dividerDrawable; // 中间分割线对象
    private int headSize;           // 头分割线高度或宽度
    private int tailSize;           // 尾分割线高度或宽度
    /**
     * Thickness in pixels of every between-item strip; it is also the grid offset on each side and
     * the end trim used in grid mode.
     */
    private int dividerSize;        // 中间分割线高度或宽度

    /**
     * Uses the color_e4 colour resource and a 1 px divider, with no head or tail.
     */
    public ColorDividerDecoration(Context context) {
        // 如果不设置头尾分割线，则只设中间分割线
        this.dividerDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.color_e4));
        this.dividerSize = 1;
    }

    public ColorDividerDecoration(Context context, @ColorRes int colorResId) {
        // 如果不设置头尾分割线，则只设中间分割线
        this.dividerDrawable = new ColorDrawable(ContextCompat.getColor(context, colorResId));
        this.dividerSize = 1;
    }

    /**
     * Here the divider thickness comes from a dimension resource, converted to whole pixels by
     * getDimensionPixelOffset.
     */
    public ColorDividerDecoration(Context context, @ColorRes int colorResId,@DimenRes int dimenRes) {
        // 如果不设置头尾分割线，则只设中间分割线
        this.dividerDrawable = new ColorDrawable(ContextCompat.getColor(context, colorResId));
        this.dividerSize = context.getResources().getDimensionPixelOffset(dimenRes);
    }


    /**
     * Turns on the head strip before position 0; passing -1 as dimenRes gives a 1 px strip instead
     * of reading a dimension. The colour is resolved immediately and the context is not stored.
     */
    public void setHeader(Context context, int dimenRes, @ColorRes int color) {
        if (dimenRes == -1) {
            headSize = 1; //默认1px
        }
        headDrawable = new ColorDrawable(ContextCompat.getColor(context, color));
        if (dimenRes != -1) {
            headSize = context.getResources().getDimensionPixelOffset(dimenRes);
        }
    }


    /**
     * Paints a strip dividerSize pixels high under each attached child, spanning the child's width
     * plus its side margins. With drawFirstChild true (grid mode) the strip is shortened by
     * dividerSize at both ends; e.g. child left 0, right 100, no margins and dividerSize 2 give x
     * from 2 to 98.
     */
    public void drawVerticalDividers(Canvas canvas, RecyclerView parent, boolean drawFirstChild) {
        if (parent.getChildCount() == 0)
            return;

        // 获取子元素的个数
        final int size = parent.getChildCount();

        // 遍历
        for (int i = 0; i < size; i++) {
            // 获得子元素
            View child = parent.getChildAt(i);

            // 获取分割线的矩形位置
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int space = drawFirstChild ? dividerSize : 0;
            final int left = child.getLeft() - params.leftMargin + space;
            final int right = child.getRight() + params.rightMargin - space;
            // The strip begins just below the bottom margin, inside the gap that getItemOffsets
            // reserved there.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;

            // 绘制体分割线
            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(canvas);
        }
    }

    /**
     * Counterpart for the other axis: a strip dividerSize wide to the right of each child,
     * spanning its height plus top and bottom margins, trimmed by dividerSize at both ends when
     * drawFirstChild is true.
     */
    public void drawHorizontalDividers(Canvas canvas, RecyclerView parent, boolean drawFirstChild) {
        final int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }

        // 遍历子元素
        for (int i = 0; i < childCount; i++) {
            // 获得分割线的矩形位置
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int space = drawFirstChild ? dividerSize : 0;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            final int top = child.getTop() - params.topMargin + space;
            final int bottom = child.getBottom() + params.bottomMargin - space;

            // 绘制中间分割线
            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(canvas);
        }
    }

    /**
     * Reserves the gaps that onDrawOver paints. In a vertical linear list item 0 gets headSize on
     * top when a head strip exists, and every item gets dividerSize at the bottom, plus tailSize
     * for the adapter's last item; e.g. dividerSize 1 and tailSize 4 give the last item a 5 px
     * bottom gap. Horizontal lists use left and right instead, and grids get dividerSize on every
     * side regardless of head or tail.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获得view的位置咨询
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int startHeader;
        final int startTail;
        final int endTail;
        final int viewPosition;
        // The layout position, not the adapter position, decides the head and tail cases here.
        viewPosition = params.getViewLayoutPosition();
        startHeader = viewPosition == 0 && headDrawable != null ? headSize : 0;
        startTail = viewPosition == parent.getAdapter().getItemCount() - 1 && tailDrawable != null ? tailSize : 0;
        endTail = dividerSize + startTail;
        // 获得布局管理器
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager is tested first because it extends LinearLayoutManager; any other
        // layout manager leaves outRect unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            outRect.set(dividerSize, dividerSize, dividerSize, dividerSize);
        } else if (layoutManager instanceof LinearLayoutManager) {
            // 如果是线性布局的话，判断线性布局是水平还是垂直
            // 2个不同的方向，2个不同的偏移矩阵
            if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL) {
                outRect.set(0, startHeader, 0, endTail);
            } else if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                outRect.set(startHeader, 0, endTail, 0);
            }
        }
    }

    /**
     * Runs after the children are drawn, so the strips paint over them. Each linear pass draws the
     * between-item dividers first and then examines only the first attached child for a head or
     * tail strip.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 获得布局管理器
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Grids draw both directions with trimmed ends; this check comes before the linear one for
        // the same subclass reason as in getItemOffsets.
        if (layoutManager instanceof GridLayoutManager) {
            // GridLayoutManager需要绘制2遍
            // 绘制纵向分割线
            drawVerticalDividers(c, parent, true);
            // 绘制横向分割线
            drawHorizontalDividers(c, parent, true);
        } else if (layoutManager instanceof LinearLayoutManager) {
            // 如果是线性布局的话，判断线性布局是水平还是垂直
            // 2个不同的方向，2个不同的偏移矩阵
            if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                // Horizontal list: strips sit to the right of each child and are not trimmed.
                drawHorizontalDividers(c, parent, false);
                if (parent.getChildCount() != 0) {
                    // The head strip is drawn only while item 0 is the first attached child, so it
                    // scrolls out of view together with that item.
                    View view = parent.getChildAt(0);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                    //水平方向头分割线
                    if (params.getViewLayoutPosition() == 0 && headDrawable != null) {
                        // The head fills the headSize pixels just left of the child's left margin;
                        // e.g. left 10, leftMargin 0 and headSize 4 give x from 6 to 10.
                        int left = view.getLeft() - params.leftMargin - this.headSize;
                        int right = left + this.headSize;
                        int top = view.getTop() - params.topMargin;
                        int bottom = view.getBottom() + params.bottomMargin;
                        headDrawable.setBounds(left, top, right, bottom);
                        this.headDrawable.draw(c);
                    } else if (params.getViewLayoutPosition() == parent.getAdapter().getItemCount() - 1 && tailDrawable != null) {
                        //水平方向尾分割线
                        int left = view.getRight() + params.rightMargin + dividerSize;
                        // The tail spans tailSize pixels past the divider gap after the item,
                        // matching the dividerSize + tailSize right offset from getItemOffsets.
                        int right = left + this.tailSize;
                        int top = view.getTop() - params.topMargin;
                        int bottom = view.getBottom() + params.bottomMargin;
                        tailDrawable.setBounds(left, top, right, bottom);
                        tailDrawable.draw(c);
                    }
                }
            } else {
                // Every orientation other than horizontal is drawn as a vertical list, with strips
                // under each child.
                drawVerticalDividers(c, parent, false);
                if (parent.getChildCount() != 0) {
                    // As in the horizontal branch, only the first attached child decides whether
                    // the head or tail strip is drawn.
                    View view = parent.getChildAt(0);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                    //垂直方向头分割线
                    if (params.getViewLayoutPosition() == 0 && headDrawable != null) {
                        int left = view.getLeft() - params.leftMargin;
                        int right = view.getRight() + params.rightMargin;
                        // The head fills the headSize pixels above the top margin; e.g. top 8,
                        // topMargin 0 and headSize 8 give y from 0 to 8.
                        int top = view.getTop() - params.topMargin - this.headSize;
                        int bottom = top + this.headSize;
                        headDrawable.setBounds(left, top, right, bottom);
                        this.headDrawable.draw(c);
                    } else if (params.getViewLayoutPosition() == parent.getAdapter().getItemCount() - 1 && tailDrawable != null) {
                        //垂直方向尾分割线
                        int left = view.getLeft() - params.leftMargin;
                        int right = view.getRight() + params.rightMargin;
                        // The tail starts below the item's own divider strip, inside the extra
                        // space getItemOffsets added after the last item.
                        int top = view.getBottom() + params.bottomMargin + dividerSize;
                        int bottom = top + this.tailSize;
                        tailDrawable.setBounds(left, top, right, bottom);
                        tailDrawable.draw(c);
                    }
                }
            }
        }
    }
}
