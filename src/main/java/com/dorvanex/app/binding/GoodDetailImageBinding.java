/*
 * Binds a GoodImageListViewModel to a layout whose inner LinearLayout receives the model's image
 * list through BaseBindingAdapter.appendViewList. The model is the only observed slot.
 * setViewModel, a whole-object change or property id 26 each set a dirty bit. executeBindings then
 * makes a single getImages call and passes the result to the adapter, which is null when no model
 * is set.
 */
package com.dorvanex.app.binding;

import android.view.View;

import com.dorvanex.app.gooddetail.GoodImageListViewModel;

public class GoodDetailImageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view mapped here carries a bound expression, so there is no id table and
        // mapBindings needs only the two tagged views.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout imageList;
    private final android.widget.LinearLayout layout;
    // variables
    private GoodImageListViewModel mViewModel;
    // pending dirty flags
    private long mDirtyFlags = -1L;

    public GoodDetailImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, number 0, holding the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageList = (android.widget.LinearLayout) bindings[1];
        this.imageList.setTag(null);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit. Together with 0x1 (model replaced or whole-object
                // change) and 0x2 (property 26) it makes up the mask 0x7 used in executeBindings.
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
                setViewModel((GoodImageListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves slot 0's listener to the new model, then sets 0x1 so the list is read from the new
     * model on the next pass.
     */
    public void setViewModel(GoodImageListViewModel ViewModel) {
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
                return onChangeViewModel((GoodImageListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps fieldId 0 to 0x1 and id 26 to 0x2. Any other id returns false and triggers no rebind.
     */
    private boolean onChangeViewModel(GoodImageListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 26: {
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
        java.util.List<io.galvafen.viewmodel.gallery.ItemImageViewModel> viewModelImages = null;
        com.dorvanex.app.gooddetail.GoodImageListViewModel viewModel = mViewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // All three bits lead to the same work, so any pending bit causes exactly one getImages
        // call.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.images
                    viewModelImages = viewModel.getImages();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives the list read above, or null when no model is set.
            io.galvafen.library.ui.bindingadapter.viewgroup.BaseBindingAdapter.appendViewList(this.imageList, viewModelImages);
        }
    }
    /**
     * Rejects any root whose tag does not name this image layout by throwing a RuntimeException.
     */
    public static GoodDetailImageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_good_detail_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodDetailImageBinding(bindingComponent, view);
    }
}
