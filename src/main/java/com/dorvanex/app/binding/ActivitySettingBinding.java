/*
 * Wires the settings screen's six rows to SettingViewModel actions. Each row's click callback
 * carries the row's binding index as its source id. _internalCallbackOnClick switches on that id
 * to pick the action, reading the current view model at tap time. Setting or changing the view
 * model only marks bit 0x1. No view shows view model data, so executeBindings acts only on the
 * full rebind bit, which attaches the listeners.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.favorites.SettingViewModel;

/**
 * Binds activity_setting: a toolbar container and six rows (bindings 2 to 7) that call the view
 * model's address, password, about, share, contact and logout actions. Bit 0x1 marks a new view
 * model and 0x2 a full rebind.
 */
public class ActivitySettingBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_container, 1);
    }
    private final LinearLayout rootLayout;
    public final FrameLayout toolbarContainer;
    // index i holds the row tagged binding_i; indexes 0 and 1 are unused
    private final TextView[] rows = new TextView[8];
    /**
     * Parallel to rows: callbacks[i] is the listener attached to rows[i], and it reports source id
     * i.
     */
    private final View.OnClickListener[] callbacks = new View.OnClickListener[8];
    private SettingViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used for the view model.
        super(bindingComponent, root, 1);
        // Eight indexes: the root at 0, the toolbar at 1 and the six rows at 2 to 7, which is why
        // the loop starts at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarContainer = (FrameLayout) bindings[1];
        for (int i = 2; i < 8; i++) {
            rows[i] = (TextView) bindings[i];
            rows[i].setTag(null);
            // The index itself is the source id, so a tap on row i arrives in the switch as case
            // i.
            callbacks[i] = new OnClickListener(this, i);
        }
        setRootTag(root);
        // Sets only 0x2, so the first executeBindings attaches all six listeners.
        invalidateAll();
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (variableId == 6) {
            setViewModel((SettingViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(SettingViewModel viewModel) {
        // Slot 0 follows the new view model; its change notifications set 0x1 through
        // onFieldChange.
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
        // Only field id 0 on slot 0 is taken; the bit it sets leads to no view update, because no
        // row shows view model data.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callbacks read the view model when tapped, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            for (int i = 2; i < 8; i++) {
                rows[i].setOnClickListener(callbacks[i]);
            }
        }
    }

    /**
     * The source id is the row's binding index. A tap without a view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SettingViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // Ids without a case, such as 0 or 1, fall through and do nothing; ids 2 to 7 each call
        // exactly one action.
        switch (sourceId) {
            case 2:
                viewModel.openAddressManage();
                break;
            case 3:
                viewModel.openResetPassword();
                break;
            case 4:
                viewModel.loadAboutUs();
                break;
            case 5:
                viewModel.share();
                break;
            case 6:
                viewModel.showShareDialog();
                break;
            case 7:
                viewModel.confirmLogout();
                break;
        }
    }
}
