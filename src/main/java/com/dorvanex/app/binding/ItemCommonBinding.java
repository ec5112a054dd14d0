/*
 * Binds a row made of a clickable container and a text label to a TextItemViewModel. A bitmask
 * records what changed, so each rebind touches only the views that depend on it. setViewModel and
 * change notifications set bits under the object lock and request a rebind. executeBindings then
 * takes and clears the mask, re-registers the label field and writes the click listener and text.
 * The constructor ends with invalidateAll, so the first pass writes both views even before a view
 * model is set.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.favorites.TextItemViewModel;
import io.galvafen.library.rx.RxProperty;

public class ItemCommonBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 0: view model, bit 1: label field, bit 2: full rebind
    private long mDirtyFlags = -1;
    private final LinearLayout container;
    private final TextView label;

    private TextItemViewModel viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCommonBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots: local id 0 for the view model and 1 for its label
        // field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        this.label = (TextView) bindings[1];
        this.label.setTag((Object) null);
        this.setRootTag(root);
        // Replaces the initial -1 mask with just the full-rebind bit, which every check in
        // executeBindings includes.
        this.invalidateAll();
    }

    public static ItemCommonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including an
        // untagged one, throws before a binding is built.
        if (!"layout/item_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommonBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 6 is handled; any other id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                this.setViewModel((TextItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(TextItemViewModel viewModel) {
        // Moves slot 0's observer to the new view model before storing it, so notifications from a
        // previous model stop reaching onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = this.onChangeViewModel((TextItemViewModel) object, fieldId);
                break;
            case 1:
                result = this.onChangeViewModelLabel((ObservableField<String>) object, fieldId);
                break;
            default:
                result = false;
        }
        return result;
    }

    private boolean onChangeViewModel(TextItemViewModel localViewModel, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            // Only field id 0 marks the model dirty; any other id returns false and schedules no
            // rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    private boolean onChangeViewModelLabel(ObservableField<String> textItemViewModelLabel, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        RxProperty<String> viewModelLabelRxProperty;
        ObservableField<String> viewModelLabel;
        String viewModelLabelGet = null;
        View.OnClickListener viewModelClickListener = null;

        // Reading and clearing in one locked step means a change arriving while views are written
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        TextItemViewModel localViewModel = this.viewModel;

        // Mask 2 (label change only) gives 2 & 5 == 0, so the listener is neither read here nor
        // applied below.
        if ((dirtyFlags & 7) != 0 && (dirtyFlags & 5) != 0) {
            viewModelClickListener = localViewModel != null ? localViewModel.getClickListener() : null;
        }

        if ((dirtyFlags & 7) != 0) {
            viewModelLabelRxProperty = localViewModel != null ? localViewModel.getTitle() : null;
            viewModelLabel = viewModelLabelRxProperty != null ? viewModelLabelRxProperty.getGet() : null;
            // Re-registered on every pass so slot 1 follows whatever field the current title
            // property returns; a null model or property clears the slot.
            this.updateRegistration(1, viewModelLabel);

            viewModelLabelGet = viewModelLabel != null ? (String) viewModelLabel.get() : null;
        }

        if ((dirtyFlags & 5) != 0) {
            this.container.setOnClickListener(viewModelClickListener);
        }

        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.label, viewModelLabelGet);
        }

    }
}
