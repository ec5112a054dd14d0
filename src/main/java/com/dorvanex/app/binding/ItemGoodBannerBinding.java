/*
 * Binds one image view to an ItemImageViewModel that carries all of its look: image URL or
 * resource, placeholder, size, margins, padding, background, scale type, visibility and click
 * handling. setViewModel registers the model in observable slot 0, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2 instead. executeBindings copies and clears the flags
 * under the lock, reads every property from the model once, then applies all of them to the image
 * view in one pass.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemGoodBannerBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    private final android.widget.ImageView mImageView;
    
    private io.galvafen.viewmodel.gallery.ItemImageViewModel mViewModel;
    
    /**
     * Dirty bits: 0x1 when the view model is replaced or reports a whole-object change, and 0x2
     * for a full rebind. The field starts as all ones.
     */
    private long mDirtyFlags = -1L;
    
    public ItemGoodBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Maps the single bound view, the image itself at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mImageView = ((android.widget.ImageView) bindings[0]);
        this.mImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public static ItemGoodBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_good_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodBannerBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.galvafen.viewmodel.gallery.ItemImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(io.galvafen.viewmodel.gallery.ItemImageViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty. Other ids return false and trigger no rebind.
        switch (fieldId) {
            case 0:
            {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are applied when the view model is null: zero for sizes, margins, padding
        // and resources, false for the flags, and null for the URL, placeholder, listener and
        // scale type.
        int modelPaddingBottom = 0;
        boolean modelVisible = false;
        int modelPaddingTop = 0;
        int modelPaddingLeft = 0;
        boolean modelAdjustViewBounds = false;
        int modelBackgroundRes = 0;
        int modelImageResId = 0;
        android.graphics.drawable.Drawable modelPlaceholder = null;
        int modelHeight = 0;
        int modelMarginLeft = 0;
        android.view.View.OnClickListener modelOnClickListener = null;
        int modelWidth = 0;
        java.lang.String modelImageUrl = null;
        boolean modelClickable = false;
        int modelMarginTop = 0;
        int modelMarginRight = 0;
        int modelMarginBottom = 0;
        android.widget.ImageView.ScaleType modelScaleType = null;
        int modelPaddingRight = 0;
        io.galvafen.viewmodel.gallery.ItemImageViewModel viewModel = mViewModel;
        
        
        // Any set bit in 0x3 rereads every property. There is no per-property mask, so a change to
        // one value refreshes all of them.
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModel != null) {
                    modelPaddingBottom = viewModel.getPaddingBottom();
                    modelVisible = viewModel.isVisible();
                    modelPaddingTop = viewModel.getPaddingTop();
                    modelPaddingLeft = viewModel.getPaddingLeft();
                    modelAdjustViewBounds = viewModel.isAdjustViewBounds();
                    modelBackgroundRes = viewModel.getBackground();
                    modelImageResId = viewModel.getImageRes();
                    modelPlaceholder = viewModel.getPlaceholder();
                    modelHeight = viewModel.getHeight();
                    modelMarginLeft = viewModel.getMarginLeft();
                    modelOnClickListener = viewModel.getOnClickListener();
                    modelWidth = viewModel.getWidth();
                    modelImageUrl = viewModel.getImageUrl();
                    modelClickable = viewModel.isClickable();
                    modelMarginTop = viewModel.getMarginTop();
                    modelMarginRight = viewModel.getMarginRight();
                    modelMarginBottom = viewModel.getMarginBottom();
                    modelScaleType = viewModel.getScaleType();
                    modelPaddingRight = viewModel.getPaddingRight();
                }
            }
        }
        // Every value is applied in the same pass. With a null model, the defaults above are
        // applied too rather than leaving earlier values untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            
            this.mImageView.setAdjustViewBounds(modelAdjustViewBounds);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.background(this.mImageView, modelBackgroundRes);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mImageView, modelPaddingBottom);
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mImageView, modelPaddingLeft);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mImageView, modelPaddingRight);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mImageView, modelPaddingTop);
            this.mImageView.setScaleType(modelScaleType);
            com.dorvanex.app.view.binding.image.ImageBindingAdapter.setImageResourceId(this.mImageView, modelImageResId);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.mImageView, modelVisible);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.setHeight(this.mImageView, modelHeight);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.setWidth(this.mImageView, modelWidth);
            // The four margins are passed together in left, top, right, bottom order.
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.setMargin(this.mImageView, modelMarginLeft, modelMarginTop, modelMarginRight, modelMarginBottom);
            // The URL is loaded with the model's placeholder; the resource id was already applied
            // just above through setImageResourceId.
            com.dorvanex.app.view.binding.image.ImageBindingAdapter.loadImageWithWidth(this.mImageView, modelImageUrl, modelPlaceholder);
            // Sets the model's click listener together with its clickable flag.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mImageView, modelOnClickListener, modelClickable);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Bit 0x2 alone is enough to take the apply path, because every check in executeBindings
        // tests 0x3.
        requestRebind();
    }
    
    /**
     * Points observable slot 0 at the new model, so change events from the previous model no
     * longer reach this binding.
     */
    public void setViewModel(io.galvafen.viewmodel.gallery.ItemImageViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 6 as changed to anyone observing this binding.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 6 is the view model, and the cast throws ClassCastException for any other
        // type. Other ids return false.
        switch(variableId) {
            case 6 :
                setViewModel((io.galvafen.viewmodel.gallery.ItemImageViewModel) variable);
                return true;
        }
        return false;
    }
}
