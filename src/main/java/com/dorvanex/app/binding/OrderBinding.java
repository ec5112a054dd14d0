/*
 * Binds an order row to an OrderViewModel. The row shows the order number, goods count, a price
 * formatted from the total fee, the status text, a list of product models and a status-bar button
 * model, and a click on the row calls openOrderDetail. The model is watched in slot 0 and the
 * button model in slot 1. A whole-object change and property ids 3 and 22 each set their own bit
 * in mDirtyFlags. executeBindings reads and clears the bits and refreshes only the matching views.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.order.payment.OrderButtonViewModel;
import com.dorvanex.app.order.payment.OrderProductViewModel;
import com.dorvanex.app.order.payment.OrderViewModel;

import io.galvafen.library.ui.bindingadapter.viewgroup.BaseBindingAdapter;

import java.util.List;

public class OrderBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No lookup by resource id; all seven views come from binding tags.
        sViewsWithIds = null;
    }

    // views
    public final LinearLayout goodsContainer;
    public final LinearLayout goodsList;
    private final LinearLayout rootLayout;
    private final TextView orderNumberText;
    private final TextView statusText;
    private final TextView dateText;
    private final TextView priceText;
    // variables
    private OrderViewModel viewModel;
    /**
     * Bits: 0x1 model replaced or whole-object change, 0x2 button model changed or replaced, 0x4
     * status text changed, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener callback;

    public OrderBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the order model and 1 for the button model returned by
        // getStatusBarModel.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.goodsContainer = (LinearLayout) bindings[6];
        this.goodsContainer.setTag(null);
        this.goodsList = (LinearLayout) bindings[3];
        this.goodsList.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNumberText = (TextView) bindings[1];
        this.orderNumberText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        // Starts with a full rebind pending, so the first pass fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    public static OrderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x8, so this single bit refreshes all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(OrderViewModel viewModel) {
        // Moves observation to the new model, or drops it for null, before storing it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OrderViewModel) object, fieldId);
            // Slot 1 holds whichever button model the last pass registered.
            case 1:
                return onChangeItem((OrderButtonViewModel) object, fieldId);
        }
        return false;
    }

    // property ids 3 and 22 mark the button model and the status text as changed
    private boolean onChangeViewModel(OrderViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 22: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItem(OrderButtonViewModel item, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the button model sets the same bit as property id 3 on the
            // order model.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than 6 is refused with false.
        if (6 == variableId) {
            setViewModel((OrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so that changes arriving mid-pass trigger another
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderViewModel localViewModel = viewModel;
        List<OrderProductViewModel> localGoodViewModels = null;
        String localTotalFee = null;
        String localPrice = null;
        String localOrderNumberText = null;
        String localGoodsCountText = null;
        String localStatusText = null;
        OrderButtonViewModel localStatusBarModel = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 is 0x8|0x1, so property changes 3 and 22 never re-read the goods list, fee,
            // order number or count.
            if ((dirtyFlags & 0x9L) != 0) {
                if (localViewModel != null) {
                    localGoodViewModels = localViewModel.getGoodViewModels();
                    localTotalFee = localViewModel.getTotalFee();
                    localOrderNumberText = localViewModel.getOrderNumberText();
                    localGoodsCountText = localViewModel.getGoodsCountText();
                }
                // This runs even with no model, formatting the common_price string with a null
                // fee.
                localPrice = getRoot().getResources().getString(R.string.common_price, localTotalFee);
            }
            // 0xd is 0x8|0x4|0x1. Property 22 alone sets 0x4: 0x4 & 0xd is 4, so the status text
            // updates, while 0x4 & 0x9 and 0x4 & 0xb are both 0 and those blocks are skipped.
            if ((dirtyFlags & 0xdL) != 0 && localViewModel != null) {
                localStatusText = localViewModel.getStatusText();
            }
            // 0xb is 0x8|0x2|0x1, covering a full rebind, a model change, property 3 or a
            // button-model change.
            if ((dirtyFlags & 0xbL) != 0) {
                if (localViewModel != null) {
                    localStatusBarModel = localViewModel.getStatusBarModel();
                }
                // Re-registering follows a replaced button model; with no model, slot 1 is
                // unregistered and the adapter receives null.
                updateRegistration(1, localStatusBarModel);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Passed on only when the button-model bits changed, not on status-text or count
            // changes.
            BaseBindingAdapter.appendView(this.goodsContainer, localStatusBarModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Receives null for the list when there is no model.
            BaseBindingAdapter.appendViewList(this.goodsList, localGoodViewModels);
            TextViewBindingAdapter.setText(this.orderNumberText, localOrderNumberText);
            TextViewBindingAdapter.setText(this.dateText, localGoodsCountText);
            TextViewBindingAdapter.setText(this.priceText, localPrice);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.rootLayout.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, localStatusText);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time; with none set, the click is ignored.
        OrderViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.openOrderDetail();
        }
    }
}
