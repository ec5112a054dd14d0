/*
 * Binds an order item's two-button bar to an OrderButtonViewModel. setViewModel, or a change event
 * from the view model, sets dirty bit 0x1 and requests a rebind. executeBindings then reads
 * hasButtons and both texts, passes hasButtons as the bar's visibility flag and each text's
 * non-emptiness as its side's flag, and sets both labels. Click listeners are attached once, on
 * the initial pass, and route taps through _internalCallbackOnClick to the current view model's
 * primary or secondary action.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.dorvanex.app.order.payment.OrderButtonViewModel;

import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;
import io.galvafen.utils.util.Strings;

public class ItemOrderButtonBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by ID; all five are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.FrameLayout leftContainer;
    private final android.widget.TextView leftLabel;
    private final android.widget.FrameLayout rightContainer;
    private final android.widget.TextView rightLabel;
    // variables
    private OrderButtonViewModel viewModel;
    // bit 0x1: viewModel, bit 0x2: initial bind
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Each listener wraps this binding with a source id, 1 for the left label and 2 for the right,
     * which _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener firstClickListener;

    public ItemOrderButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one local observable slot, which setViewModel uses for the view model.
        super(bindingComponent, root, 1);
        // Five tagged slots. Each view's binding tag is cleared right after it is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftContainer = (android.widget.FrameLayout) bindings[1];
        this.leftContainer.setTag(null);
        this.leftLabel = (android.widget.TextView) bindings[2];
        this.leftLabel.setTag(null);
        this.rightContainer = (android.widget.FrameLayout) bindings[3];
        this.rightContainer.setTag(null);
        this.rightLabel = (android.widget.TextView) bindings[4];
        this.rightLabel.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new OnClickListener(this, 2);
        firstClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-bind bit. Both masks in executeBindings, 0x3 and 0x2,
                // include it, so the next pass runs every block.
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
        // Only variable id 6 is accepted; any other id returns false, telling the caller it was
        // not handled here.
        switch(variableId) {
            case 6 :
                setViewModel((OrderButtonViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(OrderButtonViewModel viewModel) {
        // Watches the new view model under local slot 0, so its change events return through
        // onFieldChange.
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
        // Slot 0 is the view model. Only fieldId 0 on it marks bit 0x1; any other property id
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((OrderButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(OrderButtonViewModel object, int fieldId) {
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
        // Takes and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPrimaryText = null;
        boolean viewModelHasButtons = false;
        com.dorvanex.app.order.payment.OrderButtonViewModel viewModel = this.viewModel;
        java.lang.String viewModelSecondaryText = null;
        boolean viewModelPrimaryTextStringEmpty = false;
        boolean viewModelSecondaryTextStringEmpty = false;

        // Mask 0x3 means a new or changed view model, or the first pass. With a null view model,
        // hasButtons stays false and both texts stay null, so every visibility flag is false and
        // both labels get null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasButtons
                    viewModelHasButtons = viewModel.hasButtons();
                    // read viewModel.primaryText
                    viewModelPrimaryText = viewModel.getPrimaryText();
                    // read viewModel.secondaryText
                    viewModelSecondaryText = viewModel.getSecondaryText();
                }
                // primaryText is not empty
                viewModelPrimaryTextStringEmpty = Strings.isNotEmpty(viewModelPrimaryText);
                // secondaryText is not empty
                viewModelSecondaryTextStringEmpty = Strings.isNotEmpty(viewModelSecondaryText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BaseBindingAdapter.visible(this.rootLayout, viewModelHasButtons);
            BaseBindingAdapter.visible(this.leftContainer, viewModelPrimaryTextStringEmpty);
            TextViewBindingAdapter.setText(this.leftLabel, viewModelPrimaryText);
            BaseBindingAdapter.visible(this.rightContainer, viewModelSecondaryTextStringEmpty);
            TextViewBindingAdapter.setText(this.rightLabel, viewModelSecondaryText);
        }
        // Only the initial pass attaches the listeners. They keep working across view-model swaps
        // because they read this.viewModel when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftLabel.setOnClickListener(firstClickListener);
            this.rightLabel.setOnClickListener(secondClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A tap while no view model is set does nothing in either branch.
        switch(sourceId) {
            case 2:
                {
                    // viewModel
                    com.dorvanex.app.order.payment.OrderButtonViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.performSecondaryAction();
                    }
                    break;
                }
            case 1:
                {
                    // viewModel
                    com.dorvanex.app.order.payment.OrderButtonViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.performPrimaryAction();
                    }
                    break;
                }
        }
    }
    public static ItemOrderButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag names this layout, so the binding is never built over the
        // wrong view tree.
        if (!"layout/item_order_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderButtonBinding(bindingComponent, view);
    }
}
