/*
 * Binds a four-option sort header to a SortHeaderViewModel. Clicks on frameFirst, frameSecond,
 * textFirst and textFourth are forwarded to the model's clearSort and toggle methods. The model's
 * sortTabId sets the selected state of all four text views, and its two sort icons become
 * right-hand drawables on textSecond and textThird. Each observable change sets its own bit in
 * mDirtyFlags: 0x1 model, 0x2 sortTabId, 0x4 hotSortIcon, 0x8 priceSortIcon, and 0x10 full
 * invalidation. executeBindings takes the bits under a lock and re-reads and re-applies only the
 * groups whose bits are set.
 */
package com.dorvanex.app.binding;

import android.view.View;

public class IncludeGoodListHeaderBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView textFirst;
    public final android.widget.TextView textFourth;
    public final android.widget.TextView textSecond;
    public final android.widget.TextView textThird;
    // variables
    private com.dorvanex.app.home.SortHeaderViewModel viewModel;

    public IncludeGoodListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1);
        // Maps seven views. layoutRoot is index 0 and the other six are the indices assigned
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frameFirst = (android.widget.FrameLayout) bindings[2];
        this.frameFirst.setTag(null);
        this.frameSecond = (android.widget.FrameLayout) bindings[5];
        this.frameSecond.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textFirst = (android.widget.TextView) bindings[1];
        this.textFirst.setTag(null);
        this.textFourth = (android.widget.TextView) bindings[4];
        this.textFourth.setTag(null);
        this.textSecond = (android.widget.TextView) bindings[3];
        this.textSecond.setTag(null);
        this.textThird = (android.widget.TextView) bindings[6];
        this.textThird.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, but every property mask below (0x13, 0x15, 0x19) includes 0x10.
                // An invalidation therefore re-reads all three properties and also attaches the
                // click listeners.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.dorvanex.app.home.SortHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dorvanex.app.home.SortHeaderViewModel viewModel) {
        // Moves the slot-0 listener from the old model to the new one; null leaves nothing
        // registered.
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
                return onChangeViewModel((com.dorvanex.app.home.SortHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorvanex.app.home.SortHeaderViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets 0x1, the same bit as replacing the model, which every
            // property mask contains, so all three properties are refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // sortTabId
            case 19: {
                synchronized(this) {
                        // Sets only 0x2, so just the selected state is re-applied. For example,
                        // flags 0x2 give 0x2 & 0x13 non-zero, while 0x2 & 0x15 and 0x2 & 0x19 are
                        // both zero.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // hotSortIcon
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // priceSortIcon
            case 17: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSortTabId = 0;
        android.graphics.drawable.Drawable viewModelHotSortIcon = null;
        com.dorvanex.app.home.SortHeaderViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelPriceSortIcon = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x13 is model (0x1) plus sortTabId (0x2) plus invalidation (0x10); the null
                // check leaves the tab id at 0 when no model is set.
                if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                    // read viewModel.sortTabId
                    viewModelSortTabId = viewModel.getSortTabId();
                }
                // 0x15 is model, hotSortIcon (0x4) and invalidation; with no model the drawable
                // stays null.
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                    // read viewModel.hotSortIcon
                    viewModelHotSortIcon = viewModel.getHotSortIcon();
                }
                // 0x19 is model, priceSortIcon (0x8) and invalidation.
                if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                    // read viewModel.priceSortIcon
                    viewModelPriceSortIcon = viewModel.getPriceSortIcon();
                }
        }
        // Listeners are attached only on full invalidation. The callbacks read this.viewModel when
        // clicked, so replacing the model needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {

            // The pairing is frameFirst to id 2 (toggleHotSort), frameSecond to id 4
            // (togglePriceSort), textFirst to id 1 (clearSort) and textFourth to id 3
            // (toggleClickSort). textSecond and textThird get no listener here.
            this.frameFirst.setOnClickListener(mCallback2);
            this.frameSecond.setOnClickListener(mCallback4);
            this.textFirst.setOnClickListener(mCallback1);
            this.textFourth.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // All four views receive the same sortTabId; how each one turns that into its selected
            // state is decided inside selected.
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.selected(this.textFirst, viewModelSortTabId);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.selected(this.textSecond, viewModelSortTabId);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.selected(this.textThird, viewModelSortTabId);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.selected(this.textFourth, viewModelSortTabId);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null icon, for example when no model is set, is passed through unchanged as the
            // right drawable.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textSecond, viewModelHotSortIcon);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textThird, viewModelPriceSortIcon);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener that fired. Each case reads the current model and
        // ignores the click when it is null; unknown ids fall through to default.
        switch (sourceId) {
            case 1: {
                com.dorvanex.app.home.SortHeaderViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearSort();
                }
                break;
            }
            case 2: {
                com.dorvanex.app.home.SortHeaderViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleHotSort();
                }
                break;
            }
            case 3: {
                com.dorvanex.app.home.SortHeaderViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleClickSort();
                }
                break;
            }
            case 4: {
                com.dorvanex.app.home.SortHeaderViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.togglePriceSort();
                }
                break;
            }
            default:
                break;
        }
    }
    public static IncludeGoodListHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, including an untagged one, by
        // throwing.
        if (!"layout/include_good_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeGoodListHeaderBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Filled from index 2 in the constructor and used only to attach the toggleHotSort click
     * listener.
     */
    private final android.widget.FrameLayout frameFirst;
    private final android.widget.FrameLayout frameSecond;
    private final android.widget.LinearLayout layoutRoot;
    /**
     * Created once in the constructor and reused; executeBindings attaches these same instances on
     * each invalidation.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
}
