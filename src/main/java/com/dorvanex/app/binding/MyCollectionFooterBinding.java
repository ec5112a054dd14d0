/*
 * Binds a footer row to a MyCollectionFooterViewModel. The action text takes its background color
 * from the model's textColor field, and its click handler and clickability from the model's
 * checked field. A click calls onDeleteClicked on whatever model is current. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the lock and updates only the views whose bits were set, re-registering
 * the two fields each time so a replaced field is followed.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.favorites.MyCollectionFooterViewModel;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class MyCollectionFooterBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the select-all checkbox is located by resource id, at index 2; the action text and
        // the root are located by their binding tags at indexes 1 and 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox_select_all, 2);
    }

    // views
    public final CheckBox selectAllCheckBox;
    public final TextView actionText;
    private final PercentRelativeLayout rootLayout;
    // variables
    private MyCollectionFooterViewModel viewModel;
    // listeners
    private final View.OnClickListener callback;
    /**
     * Bits: 0x1 color field changed, 0x2 model replaced or changed, 0x4 checked field changed, 0x8
     * full rebind. The initial all-ones value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MyCollectionFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the color field, 1 for the model, 2 for the checked field;
        // these ids must match the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.selectAllCheckBox = (CheckBox) bindings[2];
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static MyCollectionFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with a null tag, fails this check and throws
        // instead of being bound.
        if (!"layout/item_my_collection_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCollectionFooterBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x8; every mask in executeBindings includes
            // 0x8, so this single bit refreshes both the color and the click binding.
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

    public void setViewModel(MyCollectionFooterViewModel viewModel) {
        // Moves observation to the new model, or drops it when null, so the old model stops
        // marking this binding dirty.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // In each handler, only field id 0 (a whole-object change) sets a bit; any other id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeBackgroundColor((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModel((MyCollectionFooterViewModel) object, fieldId);
            case 2:
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBackgroundColor(ObservableField<Integer> backgroundColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(MyCollectionFooterViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableField<Boolean> enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((MyCollectionFooterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change that arrives during the
            // view updates sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyCollectionFooterViewModel localViewModel = viewModel;
        Integer localBackgroundColor = null;
        Boolean localEnabled = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8|0x2|0x1. A checked-only change sets 0x4, and 0x4 & 0xb is 0, so the color
            // is neither re-read nor re-registered.
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<Integer> backgroundColorField = null;
                if (localViewModel != null) {
                    backgroundColorField = localViewModel.textColor;
                }
                // With no model this registers null, which drops the listener on the previous
                // color field.
                updateRegistration(0, backgroundColorField);
                if (backgroundColorField != null) {
                    localBackgroundColor = backgroundColorField.get();
                }
            }
            // 0xe is 0x8|0x4|0x2; a color-only change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> enabledField = null;
                if (localViewModel != null) {
                    enabledField = localViewModel.checked;
                }
                updateRegistration(2, enabledField);
                if (enabledField != null) {
                    localEnabled = enabledField.get();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // safeUnbox turns a missing color into 0, so a null model gives background color 0.
            this.actionText.setBackgroundColor(safeUnbox(localBackgroundColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The checked value is passed as the clickable flag; with no model it unboxes to
            // false.
            ViewBindingAdapter.setOnClick(this.actionText, this.callback, safeUnbox(localEnabled));
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time; if none is set, the click does nothing.
        MyCollectionFooterViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onDeleteClicked();
        }
    }
}
