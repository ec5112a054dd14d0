/*
 * Wires the submit action of an order-comment footer to an OrderCommentFooterViewModel. The view
 * model is stored and observed like in the sibling item bindings. executeBindings acts only on the
 * initial-bind bit 0x2, where it attaches a single click listener to the action view. A tap then
 * calls submit on whichever view model is set at that moment.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.dorvanex.app.order.payment.OrderCommentFooterViewModel;

public class ItemOrderCommentFooterBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by ID; both come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView actionView;
    // variables
    private OrderCommentFooterViewModel viewModel;
    // bit 0x1: viewModel, bit 0x2: initial bind
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener clickListener;


    public ItemOrderCommentFooterBinding(DataBindingComponent bindingComponent, View root) {
        // One local observable slot, which setViewModel uses for the view model.
        super(bindingComponent, root, 1);
        // Two slots: 0 is the root layout, 1 is the action view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionView = (android.widget.TextView) bindings[1];
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit, the one bit executeBindings checks.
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
        // Variable id 6 is routed to setViewModel; any other id returns false.
        switch(variableId) {
            case 6 :
                setViewModel((OrderCommentFooterViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(OrderCommentFooterViewModel viewModel) {
        // Slot 0 observes the new view model, whose change events return through onFieldChange as
        // bit 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks bit 0x1 and requests a rebind. The pass does not test this bit, because the
            // attached listener already reads this.viewModel when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((OrderCommentFooterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the view-model bit; other property ids return false and trigger no
     * rebind.
     */
    private boolean onViewModelChanged(OrderCommentFooterViewModel object, int fieldId) {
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
            mDirtyFlags = 0;
        }
        com.dorvanex.app.order.payment.OrderCommentFooterViewModel viewModel = this.viewModel;
        // Attaching only on the initial pass keeps one listener on the view for the binding's
        // whole lifetime.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionView.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1:
                {
                    // viewModel
                    com.dorvanex.app.order.payment.OrderCommentFooterViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    // A tap before any view model is set, or after it has been set to null, is
                    // ignored.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.submit();
                    }
                    break;
                }
        }
    }
    public static ItemOrderCommentFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag names the footer layout.
        if (!"layout/item_order_comment_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderCommentFooterBinding(bindingComponent, view);
    }
}
