/*
 * Binds a tab item of an image button and a label to a TabViewModel. The model's tab id is set as
 * the button's image resource and its title becomes the label text. No click handling is bound
 * here. Bit 0x1 marks a new or changed model and 0x2 the initial bind, and both select the same
 * single update in executeBindings.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.viewmodel.list.TabViewModel;

public class ItemTabBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    private static final SparseIntArray viewIdMap = null;
    
    private long dirtyFlags = -1L;
    
    public final ImageButton imageButton;
    
    private final LinearLayout rootLayout;
    
    public final TextView textView;
    
    private TabViewModel viewModel;
    
    public ItemTabBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot: the view model at id 0.
        super(bindingComponent, root, 1);
        // Three tagged views, with the root at 0, the button at 1 and the text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.imageButton = ((ImageButton) bindings[1] );
        this.imageButton.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0] );
        this.rootLayout.setTag(null);
        this.textView = ((TextView) bindings[2] );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // The initial-bind bit is inside the 0x3 mask, so the first pass sets the icon and
                // the title.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 6 :
                    setViewModel((TabViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }
    
    public void setViewModel(TabViewModel ViewModel) {
        // Moves slot 0 to the new model, so its whole-object changes later reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
            notifyPropertyChanged(6);
            super.requestRebind();
    }
    
    public static ItemTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view from any other layout; the tag string identifies this layout's root.
        if (!"layout/item_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTabBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes made during binding set new bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TabViewModel viewModel = this.viewModel;
        // With no model set, resource id 0 and a null title are passed on unchanged.
        int viewModelIconResId = 0;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelIconResId = viewModel.getTabId();
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // Both bits select the same work, so any pass with a bit set rewrites icon and title
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorvanex.app.view.binding.image.ImageBindingAdapter.setImageResourceId(this.imageButton, viewModelIconResId);
            TextViewBindingAdapter.setText(this.textView, viewModelTitle);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TabViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TabViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-object change; other ids are ignored and cause no rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
