package io.galvafen.library.ui.bindingadapter.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;

/**
 * Binding adapters for recycler views.
 */
public class BaseBindingAdapter {

    /**
     * Sets the layout manager (with the span size lookup when it is a grid) and the adapter.
     */
    public static void initRecyclerView(RecyclerView view, ViewModelAdapter adapter,
                                        RecyclerView.LayoutManager layoutManager,
                                        GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        if (layoutManager instanceof GridLayoutManager && spanSizeLookup != null) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(spanSizeLookup);
        }
        if (layoutManager != null && view.getLayoutManager() != layoutManager) {
            view.setLayoutManager(layoutManager);
        }
        if (view.getAdapter() != adapter) {
            view.setAdapter(adapter);
        }
    }

    /**
     * Adds the decoration once (null adds nothing).
     */
    public static void itemDecoration(RecyclerView view, RecyclerView.ItemDecoration decoration) {
        if (decoration != null) {
            view.removeItemDecoration(decoration);
            view.addItemDecoration(decoration);
        }
    }

    public static void overScroll(RecyclerView view, boolean overScroll) {
        view.setOverScrollMode(overScroll ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
    }
}
