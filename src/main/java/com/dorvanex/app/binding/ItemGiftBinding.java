/*
 * Binds one item row to a GiftViewModel. setGift registers the model in observable slot 0, marks
 * it dirty and requests a rebind. executeBindings later reads the pending flags and copies the
 * model's image URL, goods name and highlighted state into the icon, name and price views. Bit 0x1
 * means the gift changed and bit 0x2 means a full rebind, and both are set and cleared under the
 * instance lock. A click on the action view reaches _internalCallbackOnClick, which opens the
 * current gift's detail.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemGiftBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    private final android.widget.LinearLayout mContainer;
    
    private final android.widget.LinearLayout mActionView;
    
    private final android.widget.ImageView mIconView;
    
    private final android.widget.TextView mNameView;
    
    private final android.view.View mPriceView;
    
    private final android.view.View.OnClickListener mClickListener;
    
    private com.dorvanex.app.home.GiftViewModel mGift;
    
    /**
     * Pending-change bits: 0x1 for the gift and 0x2 for a full rebind. The field starts as all
     * ones until invalidateAll in the constructor resets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public ItemGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the layout's five views into an array by binding index, and each cast below
        // relies on that index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mContainer = ((android.widget.LinearLayout) bindings[0]);
        this.mContainer.setTag(null);
        this.mActionView = ((android.widget.LinearLayout) bindings[1]);
        this.mActionView.setTag(null);
        this.mIconView = ((android.widget.ImageView) bindings[2]);
        this.mIconView.setTag(null);
        this.mNameView = ((android.widget.TextView) bindings[3]);
        this.mNameView.setTag(null);
        this.mPriceView = ((android.view.View) bindings[4]);
        this.mPriceView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    
    public static ItemGiftBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged with this layout's tag is accepted; any other tag, including
        // null, throws.
        if (!"layout/item_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGiftBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGift((com.dorvanex.app.home.GiftViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGift(com.dorvanex.app.home.GiftViewModel Gift, int fieldId) {
        // Only fieldId 0 dirties the row. Any other id returns false, so the base class schedules
        // no rebind.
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorvanex.app.home.GiftViewModel gift = mGift;
        boolean androidDatabindingViewDataBindingCast1 = false;
        
        // mGift is read once into a local above; with no gift set, the click does nothing.
        androidDatabindingViewDataBindingCast1 = (gift) != (null);
        if (androidDatabindingViewDataBindingCast1) {
            
            
            gift.openDetail();
        }
    }
    
    public void setGift(com.dorvanex.app.home.GiftViewModel Gift) {
        updateRegistration(0, Gift);
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 6 changed before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean giftHighlighted = false;
        java.lang.String giftImageUrl = null;
        java.lang.String giftGoodsName = null;
        com.dorvanex.app.home.GiftViewModel gift = mGift;
        
        
        // 0x3 covers both the gift bit and the full-rebind bit. With a null gift, the views
        // receive a null URL, a null name and false visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            if((dirtyFlags & 0x3L) != 0) {
                if(gift != null) {
                    giftHighlighted = gift.isHighlighted();
                    giftImageUrl = gift.getImageUrl();
                    giftGoodsName = gift.getGoodsName();
                }
            }
        }
        // The click listener is attached only on a full rebind (bit 0x2), because mClickListener
        // is final and never changes with the gift.
        if ((dirtyFlags & 0x2L) != 0) {
            
            this.mActionView.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            
            com.dorvanex.app.view.binding.image.ImageBindingAdapter.loadImageWithPlaceholder(this.mIconView, giftImageUrl, (android.graphics.drawable.Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNameView, giftGoodsName);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.mPriceView, giftHighlighted);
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
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 6 :
                setGift((com.dorvanex.app.home.GiftViewModel) variable);
                return true;
        }
        return false;
    }
}
