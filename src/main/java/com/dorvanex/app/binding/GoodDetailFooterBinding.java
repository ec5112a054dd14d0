/*
 * Binds a GoodFooterViewModel to a footer layout: the backgrounds of two frames, the clickability
 * of two buttons, and four click handlers that call back into the model. The binding observes four
 * slots. Slot 0 is the model. Slots 1–3 are the ObservableFields behind its priceColor, inStock
 * and orangeColor RxProperty values. A change in a slot sets its own dirty bit, and
 * executeBindings then re-reads and re-applies only the sections whose masks include that bit.
 * Click listeners route through _internalCallbackOnClick by source id, and they only act once a
 * view model has been set.
 */
package com.dorvanex.app.binding;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.gooddetail.GoodFooterViewModel;

import io.galvafen.library.rx.RxProperty;

public class GoodDetailFooterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two image views have ids but no bound expressions. They fill binding slots 7 and 8,
     * after the seven bound views at 0–6, which is why mapBindings is asked for 9 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_service, 7);
        sViewsWithIds.put(R.id.iv_cart, 8);
    }
    // views
    public final android.widget.ImageView cartImage;
    public final android.widget.ImageView serviceImage;
    private final android.widget.LinearLayout layout;
    private final android.widget.LinearLayout layoutCollect;
    private final android.widget.LinearLayout layoutService;
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.FrameLayout mboundView3;
    private final android.widget.TextView mboundView4;
    // variables
    private GoodFooterViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback0;
    // pending dirty flags
    private long mDirtyFlags = -1L;

    public GoodDetailFooterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots passed to updateRegistration: 0 is the view
        // model, 1 the price colour field, 2 the in-stock field and 3 the orange colour field.
        // Each slot's changes arrive in onFieldChange with that localFieldId.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cartImage = (android.widget.ImageView) bindings[8];
        this.serviceImage = (android.widget.ImageView) bindings[7];
        this.layout = (android.widget.LinearLayout) bindings[0];
        // mapBindings located the bound views through their tags, so each one is cleared here and
        // getTag returns null afterwards. The root's tag is set separately by setRootTag.
        this.layout.setTag(null);
        this.layoutCollect = (android.widget.LinearLayout) bindings[1];
        this.layoutCollect.setTag(null);
        this.layoutService = (android.widget.LinearLayout) bindings[2];
        this.layoutService.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[5];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[6];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback0 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view and listener field is assigned, because the first
        // executeBindings uses all of them.
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than OR-ing it in. That is enough because every section mask in
     * executeBindings includes 0x10, so a full pass re-reads all three values. Only this bit
     * attaches the layoutCollect and layoutService listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any bit still set means a change has been recorded that executeBindings has not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 6 is the variable id for viewModel. Any other id returns false, meaning this layout has no
     * such variable. An object of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setViewModel((GoodFooterViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves slot 0's listener to the new model and sets 0x1. That bit is in all three value masks,
     * so colours and stock state are re-read and their slots are re-registered against the new
     * model's fields.
     */
    public void setViewModel(GoodFooterViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Returning true tells the base class the change mattered, and it then schedules a rebind. An
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GoodFooterViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelPriceColorGet((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelInStockGet((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOrangeColorGet((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change notified for the whole model, marks it dirty. Other property ids
     * from the model return false and cause no rebind.
     */
    private boolean onChangeViewModel(GoodFooterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is in mask 0x13 only, so a price colour change reaches mboundView3 alone.
     */
    private boolean onChangeViewModelPriceColorGet(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelPriceColorGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is in mask 0x15 only, so a stock change re-applies just the clickability of the two
     * buttons.
     */
    private boolean onChangeViewModelInStockGet(android.databinding.ObservableField<java.lang.Boolean> ViewModelInStockGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 is in mask 0x19 only, so an orange colour change reaches mboundView1 alone.
     */
    private boolean onChangeViewModelOrangeColorGet(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelOrangeColorGet, int fieldId) {
        switch (fieldId) {
            case 0: {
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
            // The flags are copied and zeroed under the lock. A change arriving while views are
            // being updated then sets fresh bits for the next pass instead of being cleared by
            // this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RxProperty<java.lang.Boolean> viewModelInStock = null;
        java.lang.Boolean viewModelInStockGet = null;
        com.dorvanex.app.gooddetail.GoodFooterViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelInStockGet1 = null;
        android.graphics.drawable.Drawable viewModelOrangeColorGet = null;
        android.graphics.drawable.Drawable viewModelPriceColorGet = null;

        // Each section mask combines the model bit 0x1, the full-bind bit 0x10 and its own field
        // bit. Example: only priceColor changes, so dirty is 0x2. Then 0x2 & 0x13 is nonzero,
        // while 0x2 & 0x15 and 0x2 & 0x19 are both 0, so only the price section runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inStock
                    viewModelInStock = viewModel.getInStock();
                }
                if (viewModelInStock != null) {
                    viewModelInStockGet1 = viewModelInStock.getGet();
                }
                // Re-registers slot 2 with whichever ObservableField the RxProperty exposes now,
                // or null when the model or property is missing. Later stock changes therefore
                // come from the current field.
                updateRegistration(2, viewModelInStockGet1);

                if (viewModelInStockGet1 != null) {
                    // read viewModel.inStock.get()
                    viewModelInStockGet = viewModelInStockGet1.get();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                RxProperty<android.graphics.drawable.Drawable> viewModelPriceColor = null;
                android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelPriceColorGet1 = null;
                if (viewModel != null) {
                    // read viewModel.priceColor
                    viewModelPriceColor = viewModel.getPriceColor();
                }
                if (viewModelPriceColor != null) {
                    viewModelPriceColorGet1 = viewModelPriceColor.getGet();
                }
                // Same re-registration for slot 1, so changes to the current price colour field
                // keep reaching onChangeViewModelPriceColorGet.
                updateRegistration(1, viewModelPriceColorGet1);

                if (viewModelPriceColorGet1 != null) {
                    // read viewModel.priceColor.get()
                    viewModelPriceColorGet = viewModelPriceColorGet1.get();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                RxProperty<android.graphics.drawable.Drawable> viewModelOrangeColor = null;
                android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelOrangeColorGet1 = null;
                if (viewModel != null) {
                    // read viewModel.orangeColor
                    viewModelOrangeColor = viewModel.getOrangeColor();
                }
                if (viewModelOrangeColor != null) {
                    viewModelOrangeColorGet1 = viewModelOrangeColor.getGet();
                }
                // Same re-registration for slot 3, tracking the current orange colour field.
                updateRegistration(3, viewModelOrangeColorGet1);

                if (viewModelOrangeColorGet1 != null) {
                    // read viewModel.orangeColor.get()
                    viewModelOrangeColorGet = viewModelOrangeColorGet1.get();
                }
            }
        }
        // Only invalidateAll sets 0x10, so these two listeners are attached on a full pass and
        // left alone on later value changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutCollect.setOnClickListener(mCallback0);
            this.layoutService.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelOrangeColorGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // the buttons are only clickable while in stock
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView2, mCallback2, safeUnbox(viewModelInStockGet));
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, mCallback3, safeUnbox(viewModelInStockGet));
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelPriceColorGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id passed when the listener was built in the constructor. A click that
        // arrives while mViewModel is null is dropped without calling anything.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorvanex.app.gooddetail.GoodFooterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openService();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorvanex.app.gooddetail.GoodFooterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openCart();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dorvanex.app.gooddetail.GoodFooterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.cart();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dorvanex.app.gooddetail.GoodFooterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.buy();
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Accepts only a view whose tag names this footer layout; any other tag, including null,
     * throws before a binding is built.
     */
    public static GoodDetailFooterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_good_detail_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodDetailFooterBinding(bindingComponent, view);
    }
}
