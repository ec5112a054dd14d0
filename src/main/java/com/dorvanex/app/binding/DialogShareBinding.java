package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.view.dialog.ShareDialog;

/**
 * Binds dialog_share: six share targets (bindings 1 to 6) and a cancel row (7), each calling back
 * into the dialog given to setDialog. Bit 0x1 marks a new dialog and 0x2 a full rebind.
 */
public class DialogShareBinding extends ViewDataBinding implements OnClickListener.Listener {
    private final LinearLayout rootLayout;
    // index i holds the view tagged binding_i; index 0 is unused
    private final TextView[] clickViews = new TextView[8];
    private final View.OnClickListener[] callbacks = new View.OnClickListener[8];
    private ShareDialog dialog;
    private long mDirtyFlags = -1L;

    public DialogShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        for (int i = 1; i < 8; i++) {
            clickViews[i] = (TextView) bindings[i];
            clickViews[i].setTag(null);
            callbacks[i] = new OnClickListener(this, i);
        }
        setRootTag(root);
        invalidateAll();
    }

    public static DialogShareBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShareBinding(bindingComponent, view);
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

    public void setDialog(ShareDialog dialog) {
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
        // The callbacks read the dialog when tapped, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            for (int i = 1; i < 8; i++) {
                clickViews[i].setOnClickListener(callbacks[i]);
            }
        }
    }

    /**
     * Sources 1 to 6 are the share targets in the dialog's order, 7 is cancel. A tap before
     * setDialog does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ShareDialog dialog = this.dialog;
        if (dialog == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                dialog.shareFirstTarget();
                break;
            case 2:
                dialog.shareSecondTarget();
                break;
            case 3:
                dialog.shareThirdTarget();
                break;
            case 4:
                dialog.shareFourthTarget();
                break;
            case 5:
                dialog.shareFifthTarget();
                break;
            case 6:
                dialog.shareSixthTarget();
                break;
            case 7:
                dialog.closeShareDialog();
                break;
        }
    }
}
