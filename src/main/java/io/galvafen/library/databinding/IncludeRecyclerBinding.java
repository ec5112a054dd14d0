/*
 * Binds a layout whose root is one RecyclerView to a RecyclerViewModel. Each pending change sets a
 * bit in mDirtyFlags, which is guarded by synchronized(this): 0x1 means the view model changed and
 * 0x2 means everything is invalid. executeBindings then reads the view model's padding, item
 * decoration, over-scroll flag, adapter, layout manager and span lookup and pushes them into the
 * RecyclerView through binding adapters. The constructor maps the view and invalidates, so the
 * first rebind happens even before a view model is set.
 */
package io.galvafen.library.databinding;

import android.view.View;

public class IncludeRecyclerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private io.galvafen.library.viewmodel.RecyclerViewModel viewModel;

    public IncludeRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either bit passes the 0x3 mask in executeBindings. For example, 0x2 & 0x3 = 2,
                // and 2 is nonzero, so a full rebind follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((io.galvafen.library.viewmodel.RecyclerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(io.galvafen.library.viewmodel.RecyclerViewModel viewModel) {
        // Observing the view model in slot 0 routes its change notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.galvafen.library.viewmodel.RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(io.galvafen.library.viewmodel.RecyclerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole object, marks the binding dirty. Notifications
            // for any single property id return false and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag set while binding runs
            // leaves work for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        int viewModelPadding = 0;
        android.support.v7.widget.GridLayoutManager.SpanSizeLookup viewModelSpanSizeLookup = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        io.galvafen.library.viewmodel.RecyclerViewModel viewModel = this.viewModel;
        boolean viewModelIsOverScroll = false;
        io.galvafen.library.ui.adapter.v7.ViewModelAdapter viewModelAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null view model, the defaults are still applied: padding 0, no
                // decoration, over-scroll false, and a null adapter, layout manager and span
                // lookup.
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.overScroll
                    viewModelIsOverScroll = viewModel.isOverScroll();
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                    // read viewModel.spanSizeLookup
                    viewModelSpanSizeLookup = viewModel.getSpanSizeLookup();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.padding
                    viewModelPadding = viewModel.getPadding();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every property is written on each pass, because both dirty bits share the same 0x3
            // mask.
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.recyclerView, viewModelPadding);
            io.galvafen.library.ui.bindingadapter.recyclerview.BaseBindingAdapter.itemDecoration(this.recyclerView, viewModelItemDecoration);
            io.galvafen.library.ui.bindingadapter.recyclerview.BaseBindingAdapter.overScroll(this.recyclerView, viewModelIsOverScroll);
            io.galvafen.library.ui.bindingadapter.recyclerview.BaseBindingAdapter.initRecyclerView(this.recyclerView, viewModelAdapter, viewModelLayoutManager, viewModelSpanSizeLookup);
        }
    }

    public static IncludeRecyclerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is set by inflating the matching layout; any other view is rejected.
        if (!"layout/include_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeRecyclerBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
