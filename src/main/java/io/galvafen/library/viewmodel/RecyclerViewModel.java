package io.galvafen.library.viewmodel;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.galvafen.library.R;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * A RecyclerView (layout {@code include_recycler}, or another layout with the same variables)
 * showing the item view models of its {@link ViewModelAdapter}. The setters may be called before
 * or after binding; the binding picks the values up.
 */
public class RecyclerViewModel<T extends BaseViewModel, B extends ViewDataBinding>
        extends BaseViewModel<ViewInterface<ViewDataBinding>> {

    private final int layoutId;
    private ViewModelAdapter<B> adapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private boolean overScroll;

    public RecyclerViewModel(Context context) {
        this(context, R.layout.include_recycler);
    }

    /**
     * With a vertical linear layout manager until another one is set.
     */
    public RecyclerViewModel(Context context, int layoutId) {
        this.layoutId = layoutId;
        this.adapter = new ViewModelAdapter<>(context);
        this.layoutManager = new LinearLayoutManager(context);
    }

    /**
     * A list laid out linearly in the given orientation.
     */
    public static RecyclerViewModel<BaseViewModel, ViewDataBinding> linerLayout(Context context, int orientation) {
        RecyclerViewModel<BaseViewModel, ViewDataBinding> viewModel = new RecyclerViewModel<>(context);
        viewModel.layoutManager(new LinearLayoutManager(context, orientation, false));
        return viewModel;
    }

    /**
     * A grid of {@code spanCount} spans in the given orientation.
     */
    public static RecyclerViewModel<BaseViewModel, ViewDataBinding> gridLayout(Context context, int spanCount, int orientation) {
        RecyclerViewModel<BaseViewModel, ViewDataBinding> viewModel = new RecyclerViewModel<>(context);
        viewModel.layoutManager(new GridLayoutManager(context, spanCount, orientation, false));
        return viewModel;
    }

    public RecyclerViewModel layoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyChange();
        return this;
    }

    public RecyclerViewModel itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
        notifyChange();
        return this;
    }

    public RecyclerViewModel spanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        notifyChange();
        return this;
    }

    public RecyclerViewModel isOverScroll(boolean overScroll) {
        this.overScroll = overScroll;
        notifyChange();
        return this;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public boolean isOverScroll() {
        return overScroll;
    }

    /**
     * Padding of the list in px; none.
     */
    public int getPadding() {
        return 0;
    }

    public ViewModelAdapter<B> getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setRecyclerAdapter(ViewModelAdapter adapter) {
        this.adapter = adapter;
        notifyChange();
    }

    /**
     * The RecyclerView (the binding's root); null before attach.
     */
    public RecyclerView getRecyclerView() {
        return getView() == null ? null : (RecyclerView) getRootView();
    }

    @Override
    public int getItemLayoutId() {
        return layoutId;
    }

    @Override
    public void onViewAttached(View root) {
    }

    /**
     * The items are destroyed with the list.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (BaseViewModel item : adapter) {
            item.onDestroy();
        }
    }
}
