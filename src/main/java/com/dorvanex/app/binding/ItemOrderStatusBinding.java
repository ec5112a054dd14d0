/*
 * Binds an order summary row from an OrderStatusViewModel: five text getters fill five TextViews,
 * and the postscript becomes a formatted note that is shown only when it is not empty. Only slot 0
 * is observed, and only a whole-object change (field id 0) is acted on. Every update therefore
 * re-reads every getter and rewrites every view at once. Bit 0x1 marks a model change and 0x2 the
 * first pass, and both fall under the single mask 0x3.
 */
package com.dorvanex.app.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dorvanex.app.R;

import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;
import io.galvafen.utils.util.Strings;

public class ItemOrderStatusBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.TextView sequenceText;
    private final android.widget.TextView createTimeText;
    private final android.widget.TextView statusText;
    private final android.widget.TextView payTypeText;
    private final android.widget.TextView remarkTitleText;
    private final android.widget.TextView noteText;
    // variables
    private com.dorvanex.app.order.payment.OrderStatusViewModel orderStatusViewModel;

    public ItemOrderStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observation slot, the status view model.
        super(bindingComponent, root, 1);
        // Seven views come back in layout order, and the casts below assume that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.sequenceText = (android.widget.TextView) bindings[1];
        this.sequenceText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[2];
        this.createTimeText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.payTypeText = (android.widget.TextView) bindings[4];
        this.payTypeText.setTag(null);
        this.remarkTitleText = (android.widget.TextView) bindings[5];
        this.remarkTitleText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[6];
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemOrderStatusBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout, including an untagged one.
        if (!"layout/item_order_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderStatusBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the first pass fills every text and sets the
                // note's visibility.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction (all ones) until a pass consumes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 6 is accepted; other ids return false.
            case 6 :
                setOrderStatus((com.dorvanex.app.order.payment.OrderStatusViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrderStatus(com.dorvanex.app.order.payment.OrderStatusViewModel orderStatus) {
        // Moves the slot 0 observer to the new model. The previous model's notifications stop
        // reaching this row.
        updateRegistration(0, orderStatus);
        this.orderStatusViewModel = orderStatus;
        synchronized(this) {
            // 0x1 falls under the same 0x3 mask, so a new model rewrites all seven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderStatus((com.dorvanex.app.order.payment.OrderStatusViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderStatus(com.dorvanex.app.order.payment.OrderStatusViewModel OrderStatus, int fieldId) {
        // Only field id 0 triggers a rebind. A notification for any other field id returns false,
        // and the views keep their old values until a whole-object change or a new model arrives.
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change during the update is
            // queued for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String orderStatusPostscript = null;
        java.lang.String orderStatusOrderTime = null;
        java.lang.String orderStatusOrderNumber = null;
        java.lang.String orderStatusShippingName2 = null;
        java.lang.CharSequence orderStatusStatusText = null;
        com.dorvanex.app.order.payment.OrderStatusViewModel orderStatus = this.orderStatusViewModel;
        java.lang.String orderStatusPayWayName = null;
        boolean orderStatusPostscriptNotEmpty;
        java.lang.String orderNoteText;

        // Both bits share one mask, so this row never updates only some of its views.
        if ((dirtyFlags & 0x3L) != 0) {


                // With no model, every string stays null, so the texts are cleared and the note is
                // hidden.
                if (orderStatus != null) {
                    // read orderStatus.postscript
                    orderStatusPostscript = orderStatus.getPostscript();
                    // read orderStatus.orderTime
                    orderStatusOrderTime = orderStatus.getOrderTime();
                    // read orderStatus.orderNumber
                    orderStatusOrderNumber = orderStatus.getOrderNumber();
                    // read orderStatus.shippingName2
                    orderStatusShippingName2 = orderStatus.getShippingName2();
                    // read orderStatus.statusText
                    orderStatusStatusText = orderStatus.getStatusText();
                    // read orderStatus.payWayName
                    orderStatusPayWayName = orderStatus.getPayWayName();
                }


                // This result alone controls whether noteText is visible; an empty postscript
                // hides the formatted note.
                orderStatusPostscriptNotEmpty = Strings.isNotEmpty(orderStatusPostscript);
                // The postscript is formatted through the order_note string resource even when it
                // is empty; the visibility call below hides the result in that case.
                orderNoteText = getRoot().getResources().getString(R.string.order_note, orderStatusPostscript);
        } else {
            orderNoteText = null;
            orderStatusPostscriptNotEmpty = false;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The status text is typed as CharSequence, so styled text from the model reaches the
            // view as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sequenceText, orderStatusStatusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, orderStatusOrderNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderStatusOrderTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payTypeText, orderStatusShippingName2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkTitleText, orderStatusPayWayName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, orderNoteText);
            // Visibility is applied after the note text, and both come from the same postscript
            // value.
            BaseBindingAdapter.visible(this.noteText, orderStatusPostscriptNotEmpty);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
