/*
 * Binds a payment-result block to a PayResultItemViewModel. The model's failVisible and
 * successVisible observable fields show or hide layoutFirst and layoutSecond. A string reached
 * through the model's countdown property is formatted into the checkout_failure_des resource for
 * textDescription, and clicks on textAction call runAction. Four observables are tracked in local
 * slots, each with its own dirty bit: slot 0 failVisible (0x1), slot 1 the inner description field
 * (0x2), slot 2 successVisible (0x4) and slot 3 the model (0x8). Bit 0x10 marks full invalidation.
 * executeBindings re-registers each nested field as it reads it, so when the model changes, the
 * listeners follow whichever field objects it now holds.
 */
package com.dorvanex.app.binding;

import android.view.View;

import com.dorvanex.app.R;

public class IncludeOrderPayResultBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView textAction;
    // variables
    private com.dorvanex.app.order.payment.PayResultItemViewModel viewModel;

    public IncludeOrderPayResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots: three nested fields plus the model itself in slot 3.
        super(bindingComponent, root, 4);
        // Maps five views: root at 0, layoutSecond at 1, textAction at 2, layoutFirst at 3 and
        // textDescription at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.textAction = (android.widget.TextView) bindings[2];
        this.textAction.setTag(null);
        this.layoutFirst = (android.widget.LinearLayout) bindings[3];
        this.layoutFirst.setTag(null);
        this.layoutSecond = (android.widget.LinearLayout) bindings[1];
        this.layoutSecond.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textDescription = (android.widget.TextView) bindings[4];
        this.textDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x1a, 0x19, 0x1c), so an
                // invalidation re-reads all three groups and attaches the click listener.
                mDirtyFlags = 0x10L;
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
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.dorvanex.app.order.payment.PayResultItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dorvanex.app.order.payment.PayResultItemViewModel viewModel) {
        // Registers the model in slot 3, the slot onFieldChange routes to onChangeViewModel.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot number: 0 is failVisible, 1 the description field, 2 successVisible and 3
        // the model.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstVisible((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSecondVisible((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dorvanex.app.order.payment.PayResultItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstVisible(android.databinding.ObservableField<java.lang.Boolean> FirstVisible, int fieldId) {
        switch (fieldId) {
            // A change with fieldId 0, the whole-value notification an ObservableField sends when
            // set, marks only this field's bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorvanex.app.order.payment.PayResultItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Sets 0x8, which all three group masks contain, so every nested field is fetched from
            // the model again and re-registered.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDescription(android.databinding.ObservableField<java.lang.String> description, int fieldId) {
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
    private boolean onChangeSecondVisible(android.databinding.ObservableField<java.lang.Boolean> SecondVisible, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step, so changes raised during the pass
            // land in the next one.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelDescriptionGet = null;
        java.lang.Boolean viewModelSecondVisibleGet = null;
        com.dorvanex.app.order.payment.PayResultItemViewModel viewModel = this.viewModel;
        io.galvafen.library.rx.RxProperty<java.lang.String> viewModelDescriptionGetValue = null;
        java.lang.String viewModelDescriptionText = null;
        java.lang.String androidTextDescriptionRootResourcesGetStringTextDescriptionViewModelDescriptionValue = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelFirstVisible = null;
        java.lang.Boolean viewModelFirstVisibleGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelSecondVisibleGet1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x1a is description (0x2) plus model (0x8) plus invalidation (0x10); a change to
                // either visibility flag alone skips this group.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescriptionGetValue = viewModel.getCountdown();
                        }
                        if (viewModelDescriptionGetValue != null) {
                            // read viewModel.description.get
                            viewModelDescriptionGet = viewModelDescriptionGetValue.getGet();
                        }
                        // Moves the slot-1 listener to the field just read, or drops it when the
                        // field is null. This keeps change events coming from the current inner
                        // field rather than a replaced one.
                        updateRegistration(1, viewModelDescriptionGet);


                        if (viewModelDescriptionGet != null) {
                            // read viewModel.description.get.get()
                            viewModelDescriptionText = viewModelDescriptionGet.get();
                        }
                        // read @string/checkout_failure_des
                        androidTextDescriptionRootResourcesGetStringTextDescriptionViewModelDescriptionValue = getRoot().getResources().getString(R.string.checkout_failure_des, viewModelDescriptionText);
                }
                // 0x19 is failVisible (0x1), model and invalidation; the field is read directly
                // rather than through a getter.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.firstVisible
                            viewModelFirstVisible = viewModel.failVisible;
                        }
                        // Registers failVisible in slot 0, so setting it later raises bit 0x1.
                        updateRegistration(0, viewModelFirstVisible);


                        if (viewModelFirstVisible != null) {
                            // read viewModel.firstVisible.get()
                            viewModelFirstVisibleGet = viewModelFirstVisible.get();
                        }
                }
                // 0x1c is successVisible (0x4), model and invalidation.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.secondVisible
                            viewModelSecondVisibleGet1 = viewModel.successVisible;
                        }
                        // Registers successVisible in slot 2, so setting it later raises bit 0x4.
                        updateRegistration(2, viewModelSecondVisibleGet1);


                        if (viewModelSecondVisibleGet1 != null) {
                            // read viewModel.secondVisible.get()
                            viewModelSecondVisibleGet = viewModelSecondVisibleGet1.get();
                        }
                }
        }
        // The listener is attached only on full invalidation, because the click handler reads
        // this.viewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.textAction.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, androidTextDescriptionRootResourcesGetStringTextDescriptionViewModelDescriptionValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The Boolean passed on may be null when the model or field is missing; the visible
            // adapter decides how null is shown.
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.layoutFirst, viewModelFirstVisibleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // layoutSecond follows successVisible in the same way that layoutFirst follows
            // failVisible.
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.layoutSecond, viewModelSecondVisibleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorvanex.app.order.payment.PayResultItemViewModel viewModel = this.viewModel;



        // Only one click source exists, so sourceId is not consulted; a click with no model set
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.runAction();
        }
    }
    public static IncludeOrderPayResultBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag; an untagged view fails the check as
        // well.
        if (!"layout/include_order_pay_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderPayResultBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.LinearLayout layoutFirst;
    public final android.widget.LinearLayout layoutSecond;
    private final android.widget.LinearLayout layoutRoot;
    /**
     * Written only from executeBindings, with the formatted checkout_failure_des string.
     */
    private final android.widget.TextView textDescription;
    private final android.view.View.OnClickListener mCallback12;
}
