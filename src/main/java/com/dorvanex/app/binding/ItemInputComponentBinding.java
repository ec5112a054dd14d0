/*
 * Binds a message input row: a LinearLayout root holding an ImageView icon and an included
 * item_edit_text layout with its own ItemEditTextBinding. setItem registers and stores a
 * MessageInputViewModel. A tap on the icon reaches the model's onSendClicked() through
 * _internalCallbackOnClick. executeBindings attaches that click listener on a full invalidation,
 * then lets the included binding apply its own pending changes.
 */
package com.dorvanex.app.binding;

import android.view.View;

import com.dorvanex.app.viewmodel.service.MessageInputViewModel;

public class ItemInputComponentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray sparseIntArray;

    static {
        // The include sits on the root (index 0) with binding index 2 in the mapped array.
        // mapBindings below is asked for 3 views: root at 0, icon at 1 and the included binding at
        // 2.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, 
            new String[] {"item_edit_text"},
            new int[] {2},
            new int[] {com.dorvanex.app.R.layout.item_edit_text});
        sparseIntArray = null;
    }

    // views
    public final ItemEditTextBinding itemEditText;
    public final android.widget.ImageView icon;
    private final android.widget.LinearLayout root;
    // variables
    private MessageInputViewModel item;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemInputComponentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the included binding and 1 for the model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sparseIntArray);
        this.itemEditText = (ItemEditTextBinding) bindings[2];
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static ItemInputComponentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_input_component_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInputComponentBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers see the whole row as dirty.
        if (itemEditText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one-time bit 0x4 and invalidates the included binding, so both parts
            // rebind.
            mDirtyFlags = 4;
        }
        itemEditText.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 raises bit 0x1 and slot 1 raises 0x2, each only for field id 0.
            // executeBindings tests only 0x4, so these bits just cause a pass in which the
            // included binding is refreshed.
            case 0 :
                return onEditText((ItemEditTextBinding) object, fieldId);
            case 1 :
                return onItem((MessageInputViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onEditText(ItemEditTextBinding EditText, int fieldId) {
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
    private boolean onItem(MessageInputViewModel item, int fieldId) {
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

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        MessageInputViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // The model is read once into a local. A tap with no model set does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onSendClicked();
        }
    }

    public void setItem(MessageInputViewModel item) {
        // Registers the model in slot 1 before storing it, then raises 0x2. The icon listener is
        // not re-attached here, because executeBindings sets it only for 0x4.
        updateRegistration(1, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 6 :
                setItem((MessageInputViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        MessageInputViewModel item = this.item;
        // Bit 0x4 comes only from invalidateAll or the all-ones start value, so the listener is
        // set once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.icon.setOnClickListener(clickListener);
        }
        // Runs on every pass, whichever bits were set, so the included edit-text binding is
        // brought up to date together with this row.
        itemEditText.executePendingBindings();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EditText
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
