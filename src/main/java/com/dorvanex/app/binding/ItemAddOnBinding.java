/*
 * Shows an add-on text that lives two observables deep: an ObservableField inside the RxProperty
 * that AddMoneyViewModel returns. A row tap opens the add-on list. setViewModel fills slot 0, and
 * each executeBindings resolves the current field and moves slot 1 onto it, so both a new model
 * and a set() on the field lead to a text refresh.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.cart.AddMoneyViewModel;

import io.galvafen.library.rx.RxProperty;

/**
 * Binds item_add_on: the add-on text of an AddMoneyViewModel, with a tap on the row opening the
 * add-on goods list. Slot 0 observes the view model and slot 1 the text field. Bit 0x1 marks a
 * new view model, 0x2 a text change and 0x4 a full rebind.
 */
public class ItemAddOnBinding extends ViewDataBinding implements OnClickListener.Listener {
    private final LinearLayout rootLayout;
    private final TextView textView;
    private final View.OnClickListener rowCallback;
    private AddMoneyViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ItemAddOnBinding(DataBindingComponent bindingComponent, View root) {
        // There are two observed slots, matching the two updateRegistration calls: 0 for the model
        // and 1 for its text field.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        this.rowCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static ItemAddOnBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_add_on_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddOnBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 carries the view model. Another type under it throws ClassCastException.
        if (variableId == 6) {
            setViewModel((AddMoneyViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(AddMoneyViewModel viewModel) {
        // Slot 0 now watches the new model. Slot 1 keeps watching the old model's field until
        // executeBindings re-registers it.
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
        // Only field-0 notifications count, which is what ObservableField sends on set(). Slot 0
        // maps to 0x1, slot 1 maps to 0x2, and slots above 1 are ignored.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any bit reruns this block. For example, set() on the field raises slot 1 with field 0,
        // which sets 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            RxProperty<String> textProperty = viewModel != null ? viewModel.getAddMoneyText() : null;
            // Any link in the chain may be null: a missing model, property or inner field each end
            // in a null text, and slot 1 is cleared.
            ObservableField<String> text = textProperty != null ? textProperty.getGet() : null;
            // Slot 1 follows the text field of the current view model.
            updateRegistration(1, text);
            TextViewBindingAdapter.setText(this.textView, text != null ? text.get() : null);
        }
        // The callback reads the view model when tapped, so it is attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(rowCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AddMoneyViewModel viewModel = this.viewModel;
        // The model is read at tap time, so the listener that is attached once keeps working after
        // setViewModel. A tap with no model is dropped.
        if (viewModel != null) {
            viewModel.openAddMoneyList();
        }
    }
}
