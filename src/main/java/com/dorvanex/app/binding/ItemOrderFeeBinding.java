/*
 * Shows an order's shipping-fee and total-fee texts from a FeeViewModel. setViewModel, or a change
 * event from the view model, sets bit 0x1 and requests a rebind. executeBindings then reads both
 * texts, for that bit or the initial bit 0x2. It writes the total into labelView and the shipping
 * fee into titleView. feeView is exposed publicly but receives no bound value.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.order.payment.FeeViewModel;

public class ItemOrderFeeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * feeView has an ID but no binding tag, so this map places it in slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_fee, 3);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView labelView;
    public final android.widget.TextView feeView;
    public final android.widget.TextView titleView;
    // variables
    private FeeViewModel viewModel;
    // bit 0x1: viewModel, bit 0x2: initial bind
    private long mDirtyFlags = -1L;

    public ItemOrderFeeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 root, 1 title, 2 label, 3 the fee view found by ID.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        this.feeView = (android.widget.TextView) bindings[3];
        // The fee view is left untouched, since it never carried a binding tag to clear.
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial -1 to the initial-bind bit, so the first pass runs every
                // block.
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
        switch(variableId) {
            case 6 :
                // Variable id 6 is the only one accepted; any other id returns false to the
                // caller.
                setViewModel((FeeViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(FeeViewModel viewModel) {
        // Slot 0 observes the view model, whose change events return through onFieldChange and
        // mark bit 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
                return onViewModelChanged((FeeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(FeeViewModel object, int fieldId) {
        // Only fieldId 0 leads to a rebind; any other property id returns false.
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
        synchronized(this) {
            // Takes and clears the flags under the lock, so updates made during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShippingFeeText = null;
        com.dorvanex.app.order.payment.FeeViewModel viewModel = this.viewModel;
        java.lang.String viewModelTotalFeeText = null;

        // Mask 0x3 means a new or changed view model, or the first pass. With a null view model
        // both texts stay null, and both views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.shippingFeeText
                    viewModelShippingFeeText = viewModel.getShippingFeeText();
                    // read viewModel.totalFeeText
                    viewModelTotalFeeText = viewModel.getTotalFeeText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // labelView receives the total-fee text and titleView the shipping-fee text.
            TextViewBindingAdapter.setText(this.labelView, viewModelTotalFeeText);
            TextViewBindingAdapter.setText(this.titleView, viewModelShippingFeeText);
        }
    }
    public static ItemOrderFeeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag names the fee layout, so a mismatched view tree is rejected
        // before any field is captured.
        if (!"layout/item_order_fee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderFeeBinding(bindingComponent, view);
    }
}
