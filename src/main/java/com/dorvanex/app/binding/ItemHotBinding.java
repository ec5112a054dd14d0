/*
 * Binds a product row to a HotGoodViewModel; the row is an icon, three TextViews and a clickable
 * LinearLayout root. The model's goodItem exposes four RxProperty values. The getGet()
 * ObservableField of each is registered in its own observable slot, next to the model itself, so a
 * change to one field refreshes only the view it feeds. onFieldChange maps each slot to one dirty
 * bit. executeBindings walks item, goodItem, property and field with a null check at each step,
 * re-registering the fields as it goes. A click on the root calls the current model's
 * openDetail().
 */
package com.dorvanex.app.binding;

import android.databinding.ObservableField;
import android.view.View;

import com.dorvanex.app.itemview.GoodView;
import com.dorvanex.app.home.HotGoodViewModel;

import io.galvafen.library.rx.RxProperty;

public class ItemHotBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sparseIntArray = null;

    // views
    public final android.widget.ImageView icon;
    private final android.widget.LinearLayout root;
    private final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    private final android.widget.TextView nameText;
    // variables
    private HotGoodViewModel item;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    /**
     * Five observable slots: 0 the getSrc() field, 1 the getOrg() field, 2 the getName() field, 3
     * the item, 4 the getPrice() field. mapBindings returns root at index 0, icon at 1, subtitle
     * at 2, title at 3 and name at 4.
     */
    public ItemHotBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sparseIntArray);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static ItemHotBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotBinding(bindingComponent, view);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, the one-time bit. Every mask in executeBindings includes it, so a
            // full invalidation refreshes all five views.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: setItem uses slot 3, and
        // executeBindings uses slots 0, 1, 2 and 4. Each handler counts only field id 0. Slot 0
        // sets bit 0x1, slot 1 sets 0x2, slot 2 sets 0x4, slot 3 sets 0x8 and slot 4 sets 0x10,
        // and each returns true to ask for a rebind.
        switch (localFieldId) {
            case 0 :
                return onImageUrlChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onItemChanged((HotGoodViewModel) object, fieldId);
            case 4 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onImageUrlChanged(ObservableField<String> imageUrl, int fieldId) {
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
    private boolean onItemChanged(HotGoodViewModel item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> name, int fieldId) {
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
    private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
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
    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
        HotGoodViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // Reads the field once into a local, so the null check and the openDetail() call see the
        // same model. A click with no model set does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.openDetail();
        }
    }

    public void setItem(HotGoodViewModel item) {
        // Slot 3 holds the model itself. The nested fields are registered later, in
        // executeBindings, because they are only reachable once goodItem has been read.
        updateRegistration(3, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Raises only 0x8, which all four value masks contain, so a new model refreshes every
        // view. It does not re-apply the click listener or the strike-through, which need bit
        // 0x20.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 6 :
                setItem((HotGoodViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A field change during the pass sets new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item.goodItem.getOrg()
        RxProperty<String> itemGoodItemName = null;
        // item.goodItem.getOrg().getGet()
        ObservableField<String> itemGoodItemNameGet = null;
        // item.goodItem.getOrg().getGet().get()
        String itemGoodItemNameValue = null;
        // item.goodItem
        GoodView itemGoodItem = null;
        // item
        HotGoodViewModel item = this.item;
        String itemGoodItemTitleValue;
        String itemGoodItemSubtitleValue;
        String itemGoodItemImageUrlValue;

        // 0x3f covers all six bits. If none is set, every value ends up null, and the setters
        // below are skipped because their masks are clear as well.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (item != null) {
                // read item.goodItem
                itemGoodItem = item.getGoodItem();
            }
            // 0x2a is 0x20|0x8|0x2: the one-time bit, the model and the getOrg() field. For
            // example, when only the getOrg() field fires, dirtyFlags is 0x2. This block reads the
            // new value, and only nameText is set below, because 0x2 is not in 0x2c, 0x38 or 0x29.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (itemGoodItem != null) {
                    itemGoodItemName = itemGoodItem.getOrg();
                }
                if (itemGoodItemName != null) {
                    itemGoodItemNameGet = itemGoodItemName.getGet();
                }
                // Runs even with null, so that switching the model or goodItem moves slot 1 off
                // the old field. If the chain breaks at any step, the value stays null and
                // nameText is cleared.
                updateRegistration(1, itemGoodItemNameGet);
                if (itemGoodItemNameGet != null) {
                    itemGoodItemNameValue = itemGoodItemNameGet.get();
                }
            }
            // 0x2c is 0x20|0x8|0x4: the one-time bit, the model or the getName() field. The value
            // read here goes to subtitleText.
            if ((dirtyFlags & 0x2cL) != 0) {
                RxProperty<String> itemGoodItemSubtitle;
                if (itemGoodItem != null) {
                    itemGoodItemSubtitle = itemGoodItem.getName();
                } else {
                    itemGoodItemSubtitle = null;
                }
                ObservableField<String> itemGoodItemSubtitleGet;
                if (itemGoodItemSubtitle != null) {
                    itemGoodItemSubtitleGet = itemGoodItemSubtitle.getGet();
                } else {
                    itemGoodItemSubtitleGet = null;
                }
                // Re-registers slot 2 in the same way, so it always follows the current getName()
                // field.
                updateRegistration(2, itemGoodItemSubtitleGet);
                if (itemGoodItemSubtitleGet != null) {
                    itemGoodItemSubtitleValue = itemGoodItemSubtitleGet.get();
                } else {
                    itemGoodItemSubtitleValue = null;
                }
            } else {
                itemGoodItemSubtitleValue = null;
            }
            // 0x38 is 0x20|0x10|0x8: the one-time bit, the getPrice() field or the model. The
            // value read here goes to titleText.
            if ((dirtyFlags & 0x38L) != 0) {
                RxProperty<String> itemGoodItemTitle;
                if (itemGoodItem != null) {
                    itemGoodItemTitle = itemGoodItem.getPrice();
                } else {
                    itemGoodItemTitle = null;
                }
                ObservableField<String> itemGoodItemTitleGet;
                if (itemGoodItemTitle != null) {
                    itemGoodItemTitleGet = itemGoodItemTitle.getGet();
                } else {
                    itemGoodItemTitleGet = null;
                }
                // Slot 4 follows the current getPrice() field, or is cleared when any link in the
                // chain is null.
                updateRegistration(4, itemGoodItemTitleGet);
                if (itemGoodItemTitleGet != null) {
                    itemGoodItemTitleValue = itemGoodItemTitleGet.get();
                } else {
                    itemGoodItemTitleValue = null;
                }
            } else {
                itemGoodItemTitleValue = null;
            }
            // 0x29 is 0x20|0x8|0x1: the one-time bit, the model or the getSrc() field. The value
            // read here is the image address for icon.
            if ((dirtyFlags & 0x29L) != 0) {
                RxProperty<String> itemGoodItemImageUrl;
                if (itemGoodItem != null) {
                    itemGoodItemImageUrl = itemGoodItem.getSrc();
                } else {
                    itemGoodItemImageUrl = null;
                }
                ObservableField<String> itemGoodItemImageUrlGet;
                if (itemGoodItemImageUrl != null) {
                    itemGoodItemImageUrlGet = itemGoodItemImageUrl.getGet();
                } else {
                    itemGoodItemImageUrlGet = null;
                }
                updateRegistration(0, itemGoodItemImageUrlGet);
                if (itemGoodItemImageUrlGet != null) {
                    itemGoodItemImageUrlValue = itemGoodItemImageUrlGet.get();
                } else {
                    itemGoodItemImageUrlValue = null;
                }
            } else {
                itemGoodItemImageUrlValue = null;
            }
        } else {
            // Nothing was dirty, so all four values are null. The setters below test the same
            // masks and are skipped.
            itemGoodItemImageUrlValue = null;
            itemGoodItemSubtitleValue = null;
            itemGoodItemNameValue = null;
            itemGoodItemTitleValue = null;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Passes the address with a null placeholder drawable. When the chain is broken, the
            // address is null as well.
            com.dorvanex.app.view.binding.image.ImageBindingAdapter.loadImageWithPlaceholder(this.icon, itemGoodItemImageUrlValue, (android.graphics.drawable.Drawable) (null));
        }
        // Runs only for bit 0x20. The root click listener and the strike-through on nameText are
        // therefore applied once per full invalidation, not on every model change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.root.setOnClickListener(clickListener);
            com.dorvanex.app.view.binding.strike.StrikeBindingAdapter.setStrikeThrough(this.nameText, true);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGoodItemTitleValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemGoodItemNameValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemGoodItemSubtitleValue);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.goodItem.getSrc().getGet()
        flag 1 (0x2L): item.goodItem.getOrg().getGet()
        flag 2 (0x4L): item.goodItem.getName().getGet()
        flag 3 (0x8L): item
        flag 4 (0x10L): item.goodItem.getPrice().getGet()
        flag 5 (0x20L): null
    flag mapping end*/
}
