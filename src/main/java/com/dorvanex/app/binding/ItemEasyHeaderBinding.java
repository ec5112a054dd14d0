/*
 * Binds a header row to a HeaderViewModel: the container's padding and size come from the model,
 * and the icon's image id comes from an observable value in the model. The mask uses three bits:
 * value change (1), view model (2) and full rebind (4). setViewModel and notifications set bits
 * under the lock and request a rebind. executeBindings then snapshots the mask and applies only
 * the groups whose bits are set. Clicks on the container reach the model through a callback that
 * reads the current view model when the click happens.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorvanex.app.view.binding.image.ImageBindingAdapter;
import com.dorvanex.app.viewmodel.list.HeaderViewModel;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

/**
 * Implementing the generated listener's interface lets clicks be routed into
 * _internalCallbackOnClick.
 */
public class ItemEasyHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 0: count value, bit 1: view model, bit 2: full rebind
    private long flagsDirty = -1;
    public final FrameLayout container;
    public final ImageView icon;

    private HeaderViewModel viewModel;
    private final View.OnClickListener clickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemEasyHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 for the model's value field and 1 for the model itself, the
        // reverse of the other item bindings.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag((Object) null);
        this.setRootTag(root);
        // Created once and bound to this binding with source id 1; because the callback reads the
        // model at click time, the listener never needs replacing when the model changes.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public static ItemEasyHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_easy_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEasyHeaderBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets just the full-rebind bit, which covers every group in executeBindings,
            // including the one-time listener assignment.
            this.flagsDirty = 4;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.flagsDirty != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                this.setViewModel((HeaderViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(HeaderViewModel viewModel) {
        // The model uses slot 1 here, so its notifications reach onChangeViewModel via case 1 of
        // onFieldChange.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 (value 2), not bit 0, marks the model, matching the mask 6 tested for the size
            // and padding group.
            this.flagsDirty |= 2;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the value field registered in executeBindings; its changes set bit
                // 0 only.
                result = this.onChangeViewModelValue((ObservableField<Integer>) object, fieldId);
                break;
            case 1:
                result = this.onChangeViewModel((HeaderViewModel) object, fieldId);
                break;
            default:
                result = false;
        }
        return result;
    }

    private boolean onChangeViewModelValue(ObservableField<Integer> viewModelValue, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            // Only field id 0 marks the value dirty; other ids return false and cause no rebind.
            case 0:
                synchronized (this) {
                    this.flagsDirty |= 1;
                }
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    private boolean onChangeViewModel(HeaderViewModel localViewModel, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.flagsDirty |= 2;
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
        RxProperty<Integer> viewModelValueRxProperty;
        ObservableField<Integer> viewModelValue;
        // Starts at 0 but becomes null below when the model or its property is null; safeUnbox
        // turns that null into 0.
        Integer viewModelValueGet = 0;
        int viewModelMarginBottom = 0;
        int viewModelWidth = 0;
        int viewModelHeight = 0;
        int viewModelMarginTop = 0;

        synchronized (this) {
            dirtyFlags = this.flagsDirty;
            this.flagsDirty = 0;
        }

        HeaderViewModel localViewModel = this.viewModel;

        // Any set bit reaches here, but the size and padding are read only when the model or
        // full-rebind bit is set; e.g. mask 1 skips them and rereads just the value.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (localViewModel != null) {
                    viewModelMarginTop = localViewModel.getMarginTop();
                    viewModelHeight = localViewModel.getHeight();
                    viewModelWidth = localViewModel.getWidth();
                    viewModelMarginBottom = localViewModel.getMarginBottom();
                }
            }

            viewModelValueRxProperty = localViewModel != null ? localViewModel.getCountProperty() : null;
            viewModelValue = viewModelValueRxProperty != null ? viewModelValueRxProperty.getGet() : null;
            // Re-registered each pass so slot 0 follows the field the current property returns; a
            // null model or property clears the slot.
            this.updateRegistration(0, viewModelValue);

            viewModelValueGet = viewModelValue != null ? (Integer) viewModelValue.get() : null;
        }

        if ((dirtyFlags & 4) != 0) {
            // Only on a full rebind: the listener does not depend on the model, so model changes
            // never reassign it.
            this.container.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 6) != 0) {
            // Top and bottom margins are applied as top and bottom padding of the container.
            ViewBindingAdapter.setPaddingTop(this.container, viewModelMarginTop);
            ViewBindingAdapter.setPaddingBottom(this.container, viewModelMarginBottom);

            BaseBindingAdapter.setHeight(this.container, viewModelHeight);
            BaseBindingAdapter.setWidth(this.container, viewModelWidth);
        }

        if ((dirtyFlags & 7) != 0) {
            ImageBindingAdapter.setImageResourceId(this.icon, safeUnbox(viewModelValueGet));
        }

    }

    /**
     * A click with no model set does nothing; otherwise performClick runs on whichever model is
     * bound at that moment.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        HeaderViewModel localViewModel = this.viewModel;
        boolean viewModelNotNull = localViewModel != null;
        if (viewModelNotNull) {
            localViewModel.performClick();
        }
    }

}
