/*
 * Binds a GoodTitleViewModel to a header layout. Six text views show the name, markup, prefixed
 * price, original price, sales text and guarantee, and a row is shown or hidden by whether the
 * markup is empty. The model is observed in one slot, but only a whole-object notification or a
 * new model marks it dirty. Every dirty pass re-reads all six strings together and re-applies
 * them. The strike-through on the original price is tied to the full-bind bit alone.
 */
package com.dorvanex.app.binding;

import android.view.View;

import com.dorvanex.app.gooddetail.GoodTitleViewModel;

public class GoodDetailTitleBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout layout;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    // variables
    private GoodTitleViewModel mViewModel;
    // pending dirty flags
    private long mDirtyFlags = -1L;

    public GoodDetailTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full bind. It is also the only bit that applies the strike-through
                // in executeBindings.
                mDirtyFlags = 0x2L;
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
                setViewModel((GoodTitleViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves slot 0's listener to the new model and sets 0x1, which re-reads all six strings.
     */
    public void setViewModel(GoodTitleViewModel ViewModel) {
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
                return onChangeViewModel((GoodTitleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled. A notification for a single property returns false and leaves the
     * texts stale until the model notifies the whole object or is replaced.
     */
    private boolean onChangeViewModel(GoodTitleViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelMarkupBuy = null;
        java.lang.String viewModelGuarantee = null;
        java.lang.String viewModelPriceS = null;
        com.dorvanex.app.gooddetail.GoodTitleViewModel viewModel = mViewModel;
        java.lang.String viewModelOrgPrice = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelName = null;
        boolean viewModelMarkupBuyNumber = false;
        boolean viewModelMarkupBuyEmpty = false;
        java.lang.String viewModelSalesText = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x3 covers the model bit and the full-bind bit. Either one re-reads every getter;
        // with no model, all the strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.guarantee
                    viewModelGuarantee = viewModel.getGuarantee();
                    // read viewModel.salesText
                    viewModelSalesText = viewModel.getSalesText();
                    // read viewModel.markupBuy
                    viewModelMarkupBuy = viewModel.getMarkupBuy();
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.orgPrice
                    viewModelOrgPrice = viewModel.getOrgPrice();
                }


                // read viewModel.markupBuy.equals("")
                viewModelMarkupBuyEmpty = viewModelMarkupBuy != null ? viewModelMarkupBuy.equals("") : false;
                viewModelPriceS = "\u00a5" + viewModelPrice;
                // read !viewModel.markupBuy.equals("")
                viewModelMarkupBuyNumber = !viewModelMarkupBuyEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            // Visibility follows the markup test above. Example: markupBuy "" gives empty true and
            // flag false, so visible gets false. For a null markupBuy the equals call is skipped,
            // so empty is false and visible gets true. Any non-empty text also gives true.
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.mboundView2, viewModelMarkupBuyNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMarkupBuy);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPriceS);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOrgPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSalesText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGuarantee);
        }
        // The strike-through value is constant, so it is applied only on a full pass (0x2) and not
        // on every model change.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dorvanex.app.view.binding.strike.StrikeBindingAdapter.setStrikeThrough(this.mboundView5, true);
        }
    }
    /**
     * Throws unless the root's tag names this title layout.
     */
    public static GoodDetailTitleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_good_detail_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodDetailTitleBinding(bindingComponent, view);
    }
}
