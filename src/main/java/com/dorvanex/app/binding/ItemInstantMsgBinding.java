/*
 * Binds one chat message row to an InstantMessageViewModel. The model decides the layout. Whether
 * the message came from the user themselves picks which of two image views is visible. Its
 * textType picks whether content is shown as text in contentText or loaded as an image into
 * statusIcon. The model also supplies gravity, margins, paddings and background resources for the
 * bubble. setItem registers the model in slot 0 and raises bit 0x1. executeBindings rereads every
 * getter whenever bit 0x1 or 0x2 is set and applies all values in one block.
 */
package com.dorvanex.app.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.view.binding.image.ImageBindingAdapter;
import com.dorvanex.app.viewmodel.service.InstantMessageViewModel;

import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

public class ItemInstantMsgBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sparseIntArray = null;

    // views
    public final android.widget.ImageView avatarIcon;
    public final android.widget.ImageView badgeIcon;
    private final android.widget.LinearLayout root;
    private final android.widget.TextView nameText;
    private final android.widget.LinearLayout container;
    private final android.widget.ImageView statusIcon;
    public final android.widget.TextView contentText;
    // variables
    private InstantMessageViewModel item;

    /**
     * One observable slot, for the model. mapBindings returns seven views: root at 0, nameText at
     * 1, avatarIcon at 2, container at 3, contentText at 4, statusIcon at 5 and badgeIcon at 6.
     */
    public ItemInstantMsgBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sparseIntArray);
        this.avatarIcon = (android.widget.ImageView) bindings[2];
        this.avatarIcon.setTag(null);
        this.badgeIcon = (android.widget.ImageView) bindings[6];
        this.badgeIcon.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[3];
        this.container.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[5];
        this.statusIcon.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemInstantMsgBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_instant_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInstantMsgBinding(bindingComponent, view);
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
            // Sets only the one-time bit 0x2, which the 0x3 mask in executeBindings treats the
            // same as a model change.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItem((InstantMessageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItem(InstantMessageViewModel item, int fieldId) {
        // Only field id 0 marks the model dirty. Notifications for any other id return false and
        // are dropped.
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

    public void setItem(InstantMessageViewModel item) {
        // Replaces the slot 0 registration before the field is stored, so notifications come only
        // from the current model.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 6 :
                setItem((InstantMessageViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock. Any bits set afterwards lead to another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item.fromSelf ? View.INVISIBLE : View.VISIBLE
        int itemNotFromSelfVisibility = 0;
        // field item.paddingLeft
        int itemPaddingLeft = 0;
        // field item.date
        java.lang.String itemDate = null;
        // field item.bubbleBackgroundRes
        int itemBubbleBackgroundRes = 0;
        // item.fromSelf ? View.VISIBLE : View.INVISIBLE
        int itemFromSelfVisibility = 0;
        // !item.textType
        boolean itemNotTextType = false;
        // field item.marginLeft
        int itemMarginLeft = 0;
        // field item.imageBubbleRes
        int itemImageBubbleRes = 0;
        // field item.avatarUrl
        java.lang.String itemAvatarUrl = null;
        // field item.textType
        boolean itemIsTextType = false;
        // item
        InstantMessageViewModel item = this.item;
        // field item.content
        java.lang.String itemContent = null;
        // field item.marginRight
        int itemMarginRight = 0;
        // field item.gravity
        int itemGravity = 0;
        // field item.paddingRight
        int itemPaddingRight = 0;
        // field item.read
        boolean itemRead = false;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean itemFromSelf;
            if (item != null) {
                itemPaddingLeft = item.getLeftPaddingPx();
                itemDate = item.getDate();
                itemBubbleBackgroundRes = item.getBubbleBackgroundRes();
                itemMarginLeft = item.getMarginLeft();
                itemImageBubbleRes = item.getImageBubbleRes();
                itemAvatarUrl = item.getAvatarUrl();
                itemIsTextType = item.isTextType();
                itemContent = item.getContent();
                itemFromSelf = item.isFromSelf();
                itemMarginRight = item.getMarginRight();
                itemGravity = item.getGravity();
                itemPaddingRight = item.getRightPaddingPx();
                itemRead = item.isRead();
            } else {
                itemMarginLeft = 0;
                itemPaddingLeft = 0;
                itemImageBubbleRes = 0;
                itemDate = null;
                itemAvatarUrl = null;
                itemBubbleBackgroundRes = 0;
                itemIsTextType = false;
                itemContent = null;
                itemMarginRight = 0;
                itemGravity = 0;
                itemPaddingRight = 0;
                itemRead = false;
                itemFromSelf = false;
            }
            // These branch bits go only into the local copy, never into mDirtyFlags, and record
            // which side of fromSelf was taken.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemFromSelf) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            itemNotTextType = !itemIsTextType;
            // For example, fromSelf true gives avatarIcon VISIBLE and badgeIcon INVISIBLE, and
            // false gives the reverse. INVISIBLE still reserves the view's layout space, unlike
            // GONE.
            itemFromSelfVisibility = itemFromSelf ? View.VISIBLE : View.INVISIBLE;
            boolean itemNotFromSelf = !itemFromSelf;
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemNotFromSelf) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            itemNotFromSelfVisibility = itemNotFromSelf ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BaseBindingAdapter.visibility(this.avatarIcon, itemFromSelfVisibility);
            BaseBindingAdapter.visibility(this.badgeIcon, itemNotFromSelfVisibility);
            // The avatar address is loaded as a round image into badgeIcon, with
            // ic_placeholder_avatar as the placeholder. avatarIcon only gets a visibility.
            ImageBindingAdapter.loadRoundImage(this.badgeIcon, itemAvatarUrl, getDrawableFromResource(this.badgeIcon, R.drawable.ic_placeholder_avatar));
            // nameText shows the date, and read is passed as its visible flag.
            TextViewBindingAdapter.setText(this.nameText, itemDate);
            BaseBindingAdapter.visible(this.nameText, itemRead);
            this.container.setGravity(itemGravity);
            // Left and right margins come from the model. Top and bottom are fixed at 0.
            BaseBindingAdapter.setMargin(this.container, itemMarginLeft, 0, itemMarginRight, 0);
            BaseBindingAdapter.background(this.statusIcon, itemImageBubbleRes);
            // content goes both to statusIcon as an image address and to contentText as text. The
            // two views receive opposite visible flags from textType.
            BaseBindingAdapter.visible(this.statusIcon, itemNotTextType);
            ImageBindingAdapter.loadImageWithPlaceholder(this.statusIcon, itemContent, (Drawable) (null));
            BaseBindingAdapter.background(this.contentText, itemBubbleBackgroundRes);
            // The paddings come from getLeftPaddingPx() and getRightPaddingPx() and are applied to
            // contentText only.
            ViewBindingAdapter.setPaddingLeft(this.contentText, itemPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.contentText, itemPaddingRight);
            TextViewBindingAdapter.setText(this.contentText, itemContent);
            BaseBindingAdapter.visible(this.contentText, itemIsTextType);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): !item.fromSelf is false
        flag 3 (0x8L): !item.fromSelf is true
        flag 4 (0x10L): item.fromSelf is false
        flag 5 (0x20L): item.fromSelf is true
    flag mapping end*/
}
