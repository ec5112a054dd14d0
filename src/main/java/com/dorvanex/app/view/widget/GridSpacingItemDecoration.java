/*
 * Adds thin gaps between the cells of a three-column grid of OptionItemViewModel items, using each
 * item's own position rather than its adapter position. Other items and detached views keep the
 * default empty offsets.
 */
package com.dorvanex.app.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;
import com.dorvanex.app.favorites.OptionItemViewModel;

import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;

/**
 * <pre>
 * 网格分割线
 * </pre>
 *
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridSpacingItemDecoration() {
        spacing = AppContext.getInstance().getResources().getDimensionPixelOffset(R.dimen.px_1);
    }

    /**
     * Columns 1 and 2 of each row (position % 3) get a right inset, and positions above 3 get a
     * top inset; e.g. position 4 gets both, position 3 neither, and position 2 only the right
     * inset.
     */
    private void applyOffsets(int position, Rect outRect) {
        int left = 0;
        switch (position % 3) {
            case 1:
            case 2:
                left = spacing;
                break;
        }

        int top = position > 3 ? spacing : 0;
        outRect.set(0, top, left, 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        ViewModelAdapter viewModelAdapter = ((ViewModelAdapter) parent.getAdapter());
        // Skips views without an adapter position and positions beyond the adapter's size.
        if (viewModelAdapter != null && position != RecyclerView.NO_POSITION && position < viewModelAdapter.size()) {
            Object viewModel = viewModelAdapter.get(position);
            if (viewModel instanceof OptionItemViewModel) {
                applyOffsets(((OptionItemViewModel) viewModel).getPosition(), outRect);
            }
        }
    }
}
