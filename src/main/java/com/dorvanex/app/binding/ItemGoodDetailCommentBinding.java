/*
 * Binds one comment preview row: an avatar, a user name, comment text, a star rating, a
 * comments-count line, and a reply view that opens the comment list. setItem registers the
 * GoodCommentViewModel in slot 5. executeBindings then walks from the item to its commentVm and
 * RxProperty values, registering each ObservableField it reaches in its own slot, so a later
 * change to one field sets only that field's dirty bit. Every value-bearing view update is guarded
 * by a mask that includes the item bit 0x20 and the full-rebind bit 0x80.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.view.View;

import io.galvafen.library.rx.RxProperty;

public class ItemGoodDetailCommentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    private final android.widget.LinearLayout mContainer;
    
    private final com.makeramen.roundedimageview.RoundedImageView mAvatarView;
    
    private final android.widget.TextView mBadgeView;
    
    private final android.widget.TextView mCountView;
    
    private final android.widget.TextView mUserNameView;
    
    private final android.widget.TextView mContentView;
    
    private final android.widget.TextView mReplyView;
    
    private final android.widget.RatingBar mRatingView;
    
    private final android.widget.LinearLayout mStarsLayout;
    
    private final android.view.View.OnClickListener mClickListener;
    
    private com.dorvanex.app.gooddetail.GoodCommentViewModel mItem;
    
    /**
     * Dirty bits by slot: 0x1 content, 0x2 empty flag, 0x4 comment count, 0x8 rating, 0x10 user
     * name, 0x20 item, 0x40 avatar, and 0x80 for a full rebind.
     */
    private long mDirtyFlags = -1L;
    
    public ItemGoodDetailCommentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, ids 0 to 6, one for each object handled in onFieldChange.
        super(bindingComponent, root, 7);
        // Maps nine views whose indexes do not follow field order; for example, the count view is
        // index 1 and the avatar is index 4. Each cast below depends on its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mContainer = ((android.widget.LinearLayout) bindings[0]);
        this.mContainer.setTag(null);
        this.mAvatarView = ((com.makeramen.roundedimageview.RoundedImageView) bindings[4]);
        this.mAvatarView.setTag(null);
        this.mBadgeView = ((android.widget.TextView) bindings[8]);
        this.mBadgeView.setTag(null);
        this.mCountView = ((android.widget.TextView) bindings[1]);
        this.mCountView.setTag(null);
        this.mUserNameView = ((android.widget.TextView) bindings[5]);
        this.mUserNameView.setTag(null);
        this.mContentView = ((android.widget.TextView) bindings[6]);
        this.mContentView.setTag(null);
        this.mReplyView = ((android.widget.TextView) bindings[7]);
        this.mReplyView.setTag(null);
        this.mRatingView = ((android.widget.RatingBar) bindings[2]);
        this.mRatingView.setTag(null);
        this.mStarsLayout = ((android.widget.LinearLayout) bindings[3]);
        this.mStarsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    
    public static ItemGoodDetailCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/item_good_detail_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodDetailCommentBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration. Each case casts the object to the
        // type registered in that slot and sets that slot's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeContentField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVisibleField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCountField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRatingField((android.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeUserNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItem((com.dorvanex.app.gooddetail.GoodCommentViewModel) object, fieldId);
            case 6 :
                return onChangeAvatarField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentField(android.databinding.ObservableField<java.lang.String> ContentField, int fieldId) {
        // Each handler reacts only to fieldId 0 and returns false otherwise. A true result is what
        // lets the base class schedule a rebind.
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVisibleField(android.databinding.ObservableField<java.lang.Boolean> VisibleField, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCountField(android.databinding.ObservableField<java.lang.String> CountField, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRatingField(android.databinding.ObservableField<java.lang.Float> RatingField, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserNameField(android.databinding.ObservableField<java.lang.String> UserNameField, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItem(com.dorvanex.app.gooddetail.GoodCommentViewModel Item, int fieldId) {
        // A change to the item itself sets 0x20, which every value mask includes, so all views are
        // refreshed.
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAvatarField(android.databinding.ObservableField<java.lang.String> AvatarField, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorvanex.app.gooddetail.GoodCommentViewModel item = mItem;
        boolean androidDatabindingViewDataBindingCast1 = false;
        
        // With no item set, a reply click does nothing; otherwise it opens the comment list.
        androidDatabindingViewDataBindingCast1 = (item) != (null);
        if (androidDatabindingViewDataBindingCast1) {
            
            
            item.openCommentList();
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a field change during binding sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countFieldGet = null;
        java.lang.String contentFieldGet = null;
        java.lang.String avatarFieldGet = null;
        java.lang.Boolean visibleFieldGet = null;
        com.dorvanex.app.gooddetail.GoodCommentViewModel item = mItem;
        // Locals hold the values read in this pass. A branch that is not entered leaves its views
        // untouched, because the matching apply block below uses the same mask.
        com.dorvanex.app.itemview.CommentView itemCommentVm = null;
        java.lang.Float ratingFieldGet = null;
        boolean visibleFieldGetNot = false;
        java.lang.String userNameFieldGet = null;
        
        android.databinding.ObservableField<java.lang.String> countField = null;
        android.databinding.ObservableField<java.lang.String> contentField = null;
        android.databinding.ObservableField<java.lang.Float> ratingField = null;
        android.databinding.ObservableField<java.lang.String> avatarField = null;
        android.databinding.ObservableField<java.lang.String> userNameField = null;
        android.databinding.ObservableField<java.lang.Boolean> visibleField = null;
        java.lang.String androidDatabindingViewDataBinderGetRootResourcesGetStringR0StringGoodCommentNumberCountFieldGet = null;
        RxProperty<java.lang.String> itemCommentsCount = null;
        RxProperty<java.lang.Float> ratingProperty = null;
        RxProperty<java.lang.String> contentProperty = null;
        RxProperty<java.lang.String> userNameProperty = null;
        RxProperty<java.lang.String> avatarProperty = null;
        
        
        // 0xff is the union of all bits, so any pending change enters this block. Each inner block
        // then tests only the bits it reads.
        if ((dirtyFlags & 0xffL) != 0) {
            
            
            // 0xa2 = 0x80 | 0x20 | 0x02, so a full rebind, a new item or a change in the item's
            // empty field rereads that field.
            if((dirtyFlags & 0xa2L) != 0) {
                if(item != null) {
                    // read Item.empty
                    visibleField = item.empty;
                }
                // Registers the current empty field in slot 1 even when it is null, which drops
                // any listener left on a field from a previous item.
                updateRegistration(1, visibleField);
                // If the field is null its value stays null, and safeUnbox turns that into false.
                // The negation is then true, so the rating views are shown.
                if(visibleField != null) {
                    // read Item.empty.get()
                    visibleFieldGet = visibleField.get();
                }
                // read !Item.empty.get()
                visibleFieldGetNot = !safeUnbox(visibleFieldGet);
            }
            // 0xa4 = 0x80 | 0x20 | 0x04. The count field comes from the item's commentsCount
            // RxProperty through getGet().
            if((dirtyFlags & 0xa4L) != 0) {
                
                if(item != null) {
                    // read Item.commentsCount
                    itemCommentsCount = item.getCommentsCount();
                }
                
                if(itemCommentsCount != null) {
                    // read Item.commentsCount.Get
                    countField = itemCommentsCount.getGet();
                }
                // Slot 2 follows the count field; with no item or property, null is registered.
                updateRegistration(2, countField);
                
                if(countField != null) {
                    // read countField.get()
                    countFieldGet = countField.get();
                }
                
                // Formats the good_comment_number string resource with the count text as its
                // argument; with no count, that argument is null.
                androidDatabindingViewDataBinderGetRootResourcesGetStringR0StringGoodCommentNumberCountFieldGet = getRoot().getResources().getString(com.dorvanex.app.R.string.good_comment_number, countFieldGet);
            }
            // 0xf9 = 0x80 | 0x40 | 0x20 | 0x10 | 0x08 | 0x01 joins the masks of the four commentVm
            // fields below, so commentVm is read once for all of them.
            if((dirtyFlags & 0xf9L) != 0) {
                if(item != null) {
                    // read Item.commentVm
                    itemCommentVm = item.getCommentVm();
                }
                // Rating: 0xa8 = 0x80 | 0x20 | 0x08, and the rank field is tracked in slot 3.
                if((dirtyFlags & 0xa8L) != 0) {
                    if(itemCommentVm != null) {
                        // read CommentVm.rank
                        ratingProperty = itemCommentVm.getRank();
                    }
                    if(ratingProperty != null) {
                        // getGet() exposes the ObservableField behind the RxProperty, which is
                        // what the binding observes.
                        ratingField = ratingProperty.getGet();
                    }
                    updateRegistration(3, ratingField);
                    if(ratingField != null) {
                        // read CommentVm.rank.get()
                        ratingFieldGet = ratingField.get();
                    }
                }
                // Content: 0xa1 = 0x80 | 0x20 | 0x01, and the field is tracked in slot 0.
                if((dirtyFlags & 0xa1L) != 0) {
                    if(itemCommentVm != null) {
                        // read CommentVm.content
                        contentProperty = itemCommentVm.getContent();
                    }
                    if(contentProperty != null) {
                        contentField = contentProperty.getGet();
                    }
                    updateRegistration(0, contentField);
                    if(contentField != null) {
                        // read CommentVm.content.get()
                        contentFieldGet = contentField.get();
                    }
                }
                // User name: 0xb0 = 0x80 | 0x20 | 0x10, and the field is tracked in slot 4.
                if((dirtyFlags & 0xb0L) != 0) {
                    if(itemCommentVm != null) {
                        // read CommentVm.userName
                        userNameProperty = itemCommentVm.getUserName();
                    }
                    if(userNameProperty != null) {
                        userNameField = userNameProperty.getGet();
                    }
                    updateRegistration(4, userNameField);
                    if(userNameField != null) {
                        // read CommentVm.userName.get()
                        userNameFieldGet = userNameField.get();
                    }
                }
                // Avatar: 0xe0 = 0x80 | 0x20 | 0x40, read from headimg.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(itemCommentVm != null) {
                        // read CommentVm.headimg
                        avatarProperty = itemCommentVm.getHeadimg();
                    }
                    if(avatarProperty != null) {
                        avatarField = avatarProperty.getGet();
                    }
                    // Slot 6 now tracks the avatar field, so a change in it sets 0x40.
                    updateRegistration(6, avatarField);
                    if(avatarField != null) {
                        // read CommentVm.headimg.get()
                        avatarFieldGet = avatarField.get();
                    }
                }
            }
        }
        // mClickListener is final, so the reply listener is attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            
            this.mReplyView.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCountView, androidDatabindingViewDataBinderGetRootResourcesGetStringR0StringGoodCommentNumberCountFieldGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            
            // A null rating unboxes to 0.
            RatingBarBindingAdapter.setRating(this.mRatingView, safeUnbox(ratingFieldGet));
        }
        // The rating bar and star row show when the item is not empty, and the badge view shows
        // only when it is empty, so the three views always take opposite states.
        if ((dirtyFlags & 0xa2L) != 0) {
            
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.mRatingView, visibleFieldGetNot);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.mStarsLayout, visibleFieldGetNot);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.mBadgeView, safeUnbox(visibleFieldGet));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            
            // Loads the avatar URL as a round image, using the avatar placeholder drawable from
            // resources.
            com.dorvanex.app.view.binding.image.ImageBindingAdapter.loadRoundImage(this.mAvatarView, avatarFieldGet, getDrawableFromResource(this.mAvatarView, com.dorvanex.app.R.drawable.ic_placeholder_avatar));
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mUserNameView, userNameFieldGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mContentView, contentFieldGet);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set, including bits from field changes
        // not yet bound.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x80 is set, yet every mask in executeBindings contains it, so all views are
            // rebound.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    
    public void setItem(com.dorvanex.app.gooddetail.GoodCommentViewModel Item) {
        // Slot 5 now follows the new item, and setting 0x20 rereads every field through it on the
        // next rebind.
        updateRegistration(5, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 6 is the item; any other id returns false.
            case 6 :
                setItem((com.dorvanex.app.gooddetail.GoodCommentViewModel) variable);
                return true;
        }
        return false;
    }
}
