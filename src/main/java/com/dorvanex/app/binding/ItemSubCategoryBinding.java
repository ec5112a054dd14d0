/*
 * Binds a list item of a root row, an image and a label to a SubCategoryViewModel from the
 * category package. The model's item supplies the label text and an image source loaded through
 * loadLruImage. A click anywhere on the root calls the model's startGoodList. Bit 0x1 marks a new
 * or changed model and 0x2 the initial bind. Setters and change callbacks set those bits and
 * request a rebind, and executeBindings consumes them.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemSubCategoryBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    private static final SparseIntArray viewIdMap = null;
    
    private long dirtyFlags = -1L;
    
    private final LinearLayout rootLayout;
    
    private final ImageView imageView;
    
    private final TextView textView;
    
    private com.dorvanex.app.category.SubCategoryViewModel viewModel;
    private final View.OnClickListener callback;
    
    public ItemSubCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot: the view model at id 0.
        super(bindingComponent, root, 1);
        // Three tagged views, with the root at 0, the image at 1 and the text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.rootLayout = ((LinearLayout) bindings[0] );
        this.rootLayout.setTag(null);
        this.imageView = ((ImageView) bindings[1] );
        this.imageView.setTag(null);
        this.textView = ((TextView) bindings[2] );
        this.textView.setTag(null);
        setRootTag(root);
        // One listener object with callback id 1, attached to the root only on the initial bind.
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 hits both the 0x2 and the 0x3 masks, so the listener is attached and the
                // image and text are loaded.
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
                    setViewModel((com.dorvanex.app.category.SubCategoryViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }
    
    public void setViewModel(com.dorvanex.app.category.SubCategoryViewModel ViewModel) {
        // Moves slot 0 to the new model, so its whole-object changes later reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 hits only the 0x3 mask, so a new model reloads image and text but does not
            // reattach the click listener.
            dirtyFlags |= 0x1L;
        }
            notifyPropertyChanged(6);
            super.requestRebind();
    }
    
    public static ItemSubCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view from any other layout; the tag string identifies this layout's root.
        if (!"layout/item_sub_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSubCategoryBinding(bindingComponent, view);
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
        com.dorvanex.app.category.SubCategoryViewModel viewModel = this.viewModel;
        java.lang.String viewModelCategoryImage = null;
        com.dorvanex.app.itemview.CategoryView viewModelCategory = null;
        java.lang.String viewModelCategoryName = null;

        // Example: a null model, or a model with a null item, leaves both strings null, and those
        // nulls are still passed to the image loader and the text view below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelCategory = viewModel.getItem();
                }

                if (viewModelCategory != null) {
                    viewModelCategoryName = viewModelCategory.getName();
                    viewModelCategoryImage = viewModelCategory.getSrc();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Image and text are always refreshed together from the same item read.
            com.dorvanex.app.view.binding.image.ImageBindingAdapter.loadLruImage(this.imageView, viewModelCategoryImage);
            TextViewBindingAdapter.setText(this.textView, viewModelCategoryName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean androidDatabindingPresenterListenerViewModelJavaLangObjectNull = false;
        // viewModel
        com.dorvanex.app.category.SubCategoryViewModel viewModelAndroidDatabindingPresenterListenerViewModel = null;


        // Reads the field once for both the check and the call; with no model, a click on the row
        // does nothing.
        viewModelAndroidDatabindingPresenterListenerViewModel = viewModel;
        viewModelJavaLangObjectNull = (viewModelAndroidDatabindingPresenterListenerViewModel) != (null);
        androidDatabindingPresenterListenerViewModelJavaLangObjectNull = viewModelJavaLangObjectNull;
        if (androidDatabindingPresenterListenerViewModelJavaLangObjectNull) {
            viewModelAndroidDatabindingPresenterListenerViewModel.startGoodList();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorvanex.app.category.SubCategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorvanex.app.category.SubCategoryViewModel ViewModel, int fieldId) {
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
