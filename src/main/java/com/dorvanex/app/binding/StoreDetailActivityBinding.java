/*
 * Shows the view model's promotion text in a single TextView. The view model is observed in slot
 * 0. setViewModel and whole-object notifications set bit 0x1, and invalidateAll sets 0x2. When
 * either bit is present, executeBindings re-reads getPromotionText and sets the text.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.dorvanex.app.store.detail.StoreActivityViewModel;

public class StoreDetailActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout container;
    private final android.widget.TextView textView;
    private StoreActivityViewModel viewModel;

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public StoreDetailActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observation slot, used only for the view model.
        super(bindingComponent, root, 1);
        // The two tagged views arrive indexed by position, with container at 0 and textView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static StoreDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_store_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreDetailActivityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. It matches mask 0x3 just as a view-model change does,
                // so both paths run the same refresh.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
        case 6:
            // Only this id is accepted; other ids return false and change nothing.
            setViewModel((StoreActivityViewModel) variable);
            break;
        default:
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(StoreActivityViewModel ViewModel) {
        // Observes the new view model in slot 0, releasing the previous one, so that its
        // notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StoreActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(StoreActivityViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a whole-object change, marks the text dirty. Notifications for a
            // single property id return false, so the text stays as it was until a whole change, a
            // new view model or invalidateAll.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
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
            // Taken and cleared under the lock so that a change during the pass triggers another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreActivityViewModel viewModel = this.viewModel;
        java.lang.String viewModelPromotionText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With no view model, the text is set to null.
                    if (viewModel != null) {
                        // read viewModel.promotionText
                        viewModelPromotionText = viewModel.getPromotionText();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelPromotionText);
        }
    }
}
