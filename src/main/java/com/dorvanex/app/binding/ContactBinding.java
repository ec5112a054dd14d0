package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.view.dialog.ContactDialog;

/**
 * Binds dialog_contact: a call row and a cancel row that call back into the dialog given to
 * setDialog. Bit 0x1 marks a new dialog and 0x2 a full rebind.
 */
public class ContactBinding extends ViewDataBinding implements OnClickListener.Listener {
    private final LinearLayout rootLayout;
    private final TextView callView;
    private final TextView cancelView;
    private final View.OnClickListener callCallback;
    private final View.OnClickListener cancelCallback;
    private ContactDialog dialog;
    private long mDirtyFlags = -1L;

    public ContactBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.callView = (TextView) bindings[1];
        this.callView.setTag(null);
        this.cancelView = (TextView) bindings[2];
        this.cancelView.setTag(null);
        setRootTag(root);
        this.callCallback = new OnClickListener(this, 1);
        this.cancelCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static ContactBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactBinding(bindingComponent, view);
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

    public void setDialog(ContactDialog dialog) {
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
            this.callView.setOnClickListener(callCallback);
            this.cancelView.setOnClickListener(cancelCallback);
        }
    }

    /**
     * Source 1 is the call row and 2 the cancel row. A tap before setDialog does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ContactDialog dialog = this.dialog;
        if (dialog == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                dialog.callPhone();
                break;
            case 2:
                dialog.closeDialog();
                break;
        }
    }
}
