/*
 * Binds a tab-area item of a root row, an image and a label to a SubCategoryViewModel from the
 * home package. The model's image URL goes through loadImage and its name to the label. A click on
 * the root calls the model's openLink. Bit 0x1 marks a new or changed model and 0x2 the initial
 * bind. Setters and change callbacks set those bits and request a rebind, and executeBindings
 * consumes them.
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

public class ItemTabSubCategoryBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    private static final SparseIntArray viewIdMap = null;
    
    private long dirtyFlags = -1L;
    
    private final LinearLayout rootLayout;
    
    private final ImageView imageView;
    
    private final TextView textView;
    
    private com.dorvanex.app.home.SubCategoryViewModel viewModel;
    private final View.OnClickListener callback;
    
    public ItemTabSubCategoryBinding(DataBindingComponent bindingComponent, View root) {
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
                // 0x2 hits both the 0x2 and the 0x3 masks, so the first pass attaches the listener
                // and loads image and text.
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
                    setViewModel((com.dorvanex.app.home.SubCategoryViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }
    
    public void setViewModel(com.dorvanex.app.home.SubCategoryViewModel ViewModel) {
        // Moves slot 0 to the new model, so its whole-object changes later reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 hits only the 0x3 mask, so a new model reloads image and text without
            // reattaching the listener.
            dirtyFlags |= 0x1L;
        }
            notifyPropertyChanged(6);
            super.requestRebind();
    }
    
    public static ItemTabSubCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view from any other layout; the tag string identifies this layout's root.
        if (!"layout/item_tab_sub_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTabSubCategoryBinding(bindingComponent, view);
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
        com.dorvanex.app.home.SubCategoryViewModel viewModel = this.viewModel;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelTitle = null;

        // Example: with a null model both strings stay null, and those nulls are still handed to
        // loadImage and the text view below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImageUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Image and text are always refreshed together from the same model read.
            com.dorvanex.app.view.binding.image.ImageBindingAdapter.loadImage(this.imageView, viewModelImage);
            TextViewBindingAdapter.setText(this.textView, viewModelTitle);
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
        com.dorvanex.app.home.SubCategoryViewModel viewModelAndroidDatabindingPresenterListenerViewModel = null;


        // Reads the field once for both the check and the call; with no model, a click on the row
        // does nothing.
        viewModelAndroidDatabindingPresenterListenerViewModel = viewModel;
        viewModelJavaLangObjectNull = (viewModelAndroidDatabindingPresenterListenerViewModel) != (null);
        androidDatabindingPresenterListenerViewModelJavaLangObjectNull = viewModelJavaLangObjectNull;
        if (androidDatabindingPresenterListenerViewModelJavaLangObjectNull) {
            viewModelAndroidDatabindingPresenterListenerViewModel.openLink();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorvanex.app.home.SubCategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorvanex.app.home.SubCategoryViewModel ViewModel, int fieldId) {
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
