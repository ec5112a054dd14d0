/*
 * Binds a SpecTypeViewModel to a single selectable TextView that shows the type's label and
 * selected state and calls choose when clicked. The model is observed in one slot. A change to
 * property id 19 re-applies only the selected state. Replacing the model or a full bind also
 * refreshes the label, and only a full bind attaches the click listener.
 */
package com.dorvanex.app.binding;

import android.view.View;

import com.dorvanex.app.gooddetail.SpecTypeViewModel;

public class GoodDetailTypeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView typeText;
    // variables
    private SpecTypeViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback34;
    // pending dirty flags
    private long mDirtyFlags = -1L;

    public GoodDetailTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The root is the only view, and it is the TextView itself at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.typeText = (android.widget.TextView) bindings[0];
        this.typeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit. It appears in mask 0x7 (selected state), mask 0x5
                // (label) and the listener check.
                mDirtyFlags = 0x4L;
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
        switch (variableId) {
            case 6 :
                setViewModel((SpecTypeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves slot 0's listener to the new model and sets 0x1, which is in both masks, so label and
     * selected state are re-read.
     */
    public void setViewModel(SpecTypeViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((SpecTypeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 and id 19 sets 0x2. Any other id returns false and schedules nothing.
     */
    private boolean onChangeViewModel(SpecTypeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelTypeLabel = null;
        boolean viewModelTypeSelected = false;
        com.dorvanex.app.gooddetail.SpecTypeViewModel viewModel = mViewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelTypeSelected = viewModel.isSelected();
                }
                // Example: only property 19 changes, so dirty is 0x2. Then 0x2 & 0x7 is nonzero
                // and isSelected is read, but 0x2 & 0x5 is 0, so getLabel is skipped and the text
                // stays as is.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.label
                    viewModelTypeLabel = viewModel.getLabel();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only invalidateAll sets 0x4, so the listener is attached once per full pass.
            this.typeText.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model the flag stays false, so the view is marked not selected.
            this.typeText.setSelected(viewModelTypeSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Sets the text to null when there is no model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, viewModelTypeLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorvanex.app.gooddetail.SpecTypeViewModel viewModel = mViewModel;



        // Clicks while no model is set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.choose();
        }
    }
    /**
     * Accepts only a root tagged with this type layout's name; anything else throws a
     * RuntimeException.
     */
    public static GoodDetailTypeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_good_detail_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodDetailTypeBinding(bindingComponent, view);
    }
}
