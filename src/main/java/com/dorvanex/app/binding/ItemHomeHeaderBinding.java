/*
 * Binds a header row, a LinearLayout holding title, subtitle and tag TextViews, to a
 * HeaderViewModel through the Android data binding library. setItem stores the model, registers
 * for its change notifications in observable slot 0 and raises the item dirty bit. onFieldChange
 * raises the same bit when the model reports a change. executeBindings takes and clears the dirty
 * bits under the lock, then copies title, subtitle and hasAction() into the views. A click on the
 * tag view goes through _internalCallbackOnClick to the current model's onClick().
 */
package com.dorvanex.app.binding;

import android.view.View;

import com.dorvanex.app.home.HeaderViewModel;

import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

public class ItemHomeHeaderBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sparseIntArray = null;

    // views
    private final android.widget.LinearLayout root;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView tagText;
    private final android.widget.TextView titleText;
    // variables
    private HeaderViewModel item;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    /**
     * The slot count of 1 passed to super matches the single observable registration, the model in
     * slot 0. mapBindings returns the 4 tagged views: root at index 0, title at 1, subtitle at 2
     * and tag at 3. Each view's tag is then cleared.
     */
    public ItemHomeHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sparseIntArray);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[3];
        this.tagText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones start value of mDirtyFlags with bit 0x2, which still schedules a
        // complete first bind.
        invalidateAll();
    }

    public static ItemHomeHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. A view with any other tag, or
        // none, raises a RuntimeException before the constructor runs.
        if (!"layout/item_home_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeHeaderBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, item (0x1) or one-time (0x2), means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, but executeBindings tests the text values against mask 0x3. A
            // full invalidation therefore also rereads the model, besides re-attaching the click
            // listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((HeaderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(HeaderViewModel item, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the item dirty. Any other id returns false and asks for no
            // rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
        HeaderViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // The field is read once into a local, so the null check and the onClick() call see the
        // same model. A click with no model set does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onClick();
        }
    }

    public void setItem(HeaderViewModel item) {
        // Moves the slot 0 registration to the new model before storing it, so notifications from
        // a previous model are no longer tracked.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 6, the same id setVariable accepts, and then asks for a
        // rebind. Setting an item never re-attaches the listener, because that needs bit 0x2.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 6 :
                setItem((HeaderViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed inside the lock. A change that arrives during the bind
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item.title
        java.lang.String itemTitle = null;
        // field item.hasAction()
        boolean itemHasAction = false;
        // field item.subtitle
        java.lang.String itemSubtitle = null;
        // item
        HeaderViewModel item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the three locals stay null, null and false. Both texts are
                // cleared, and visible receives false for the tag view.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.hasAction()
                    itemHasAction = item.hasAction();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
            BaseBindingAdapter.visible(this.tagText, itemHasAction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        // Bit 0x2 comes only from invalidateAll or the all-ones start value, so the listener is
        // attached once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tagText.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
