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
import com.dorvanex.app.view.dialog.SpecificationDialog;

/**
 * Binds dialog_choose_type: a container the dialog fills with its specification list and a
 * confirm button that calls back into the dialog given to setDialog. Bit 0x1 marks a new dialog
 * and 0x2 a full rebind.
 */
public class ChooseTypeBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
    }
    private final LinearLayout rootLayout;
    public final FrameLayout container;
    private final TextView confirmView;
    private final View.OnClickListener confirmCallback;
    private SpecificationDialog dialog;
    private long mDirtyFlags = -1L;

    public ChooseTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.confirmView = (TextView) bindings[2];
        this.confirmView.setTag(null);
        setRootTag(root);
        this.confirmCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static ChooseTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_choose_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseTypeBinding(bindingComponent, view);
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

    /**
     * The dialog is not a binding variable with an id, so it is set only through setDialog.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public void setDialog(SpecificationDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callback reads the dialog when tapped, so it is attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmView.setOnClickListener(confirmCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SpecificationDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.confirmSelection();
        }
    }
}
