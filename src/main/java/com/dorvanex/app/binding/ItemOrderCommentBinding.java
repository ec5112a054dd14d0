/*
 * Binds one goods row of an order-comment form to an OrderCommentItemViewModel, with two-way
 * binding on the comment text. executeBindings reads the goods thumbnail, name and attributes, the
 * word-count field and the comment field. It registers the two fields under local slots 0 and 2,
 * so their changes return as dirty bits 0x1 and 0x4; the view model is slot 1, bit 0x2. On the
 * first pass it installs a CommentInputListener, which writes typed text back into the comment
 * field, marking 0x4 and rebinding the input.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.model.OrderGood;
import com.dorvanex.app.order.payment.OrderCommentItemViewModel;

import io.galvafen.library.rx.RxProperty;

public class ItemOrderCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the rating bar is located by ID, into slot 6; nothing in this class binds it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rating_bar, 6);
    }
    // views
    public final android.widget.TextView titleView;
    private final android.widget.LinearLayout rootLayout;
    private final com.makeramen.roundedimageview.RoundedImageView thumbnail;
    private final android.widget.TextView nameView;
    private final android.widget.TextView attrView;
    /**
     * Package-private, like viewModel, so CommentInputListener can read the typed text.
     */
    final android.widget.EditText commentInput;
    public final android.widget.RatingBar ratingBar;
    // variables
    OrderCommentItemViewModel viewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener commentWatcher = new CommentInputListener(this);
    // bit 0x1: word count field, 0x2: viewModel, 0x4: comment field, 0x8: initial bind
    private long mDirtyFlags = -1L;

    public ItemOrderCommentBinding(DataBindingComponent bindingComponent, View root) {
        // Three local observable slots: 0 for the word-count field, 1 for the view model, 2 for
        // the comment field.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.attrView = (android.widget.TextView) bindings[3];
        this.attrView.setTag(null);
        this.commentInput = (android.widget.EditText) bindings[4];
        this.commentInput.setTag(null);
        // Not tag-cleared, since it was found by ID rather than through a binding tag.
        this.ratingBar = (android.widget.RatingBar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 6 :
                setViewModel((OrderCommentItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(OrderCommentItemViewModel viewModel) {
        // Registers slot 1 only. The inner fields can be reached only after the view model is
        // read, so they are registered in executeBindings.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local 0 is the word-count field and marks 0x1; local 2 is the comment field and marks
        // 0x4; local 1 is the view model and marks 0x2. Each handler reacts only to fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onCommentChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onReplyChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelChanged((OrderCommentItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCommentChanged(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(OrderCommentItemViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onReplyChanged(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so updates that arrive mid-pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderGood viewModelGood = null;
        java.lang.String viewModelWordCountGet = null;
        java.lang.String viewModelGoodGoodsAttr = null;
        java.lang.String viewModelGoodGoodsName = null;
        java.lang.String viewModelGoodGoodsThumb = null;
        com.dorvanex.app.order.payment.OrderCommentItemViewModel viewModel = this.viewModel;
        RxProperty<java.lang.String> viewModelWordCountProperty = null;
        android.databinding.ObservableField<java.lang.String> viewModelWordCount = null;
        java.lang.String viewModelCommentGet = null;
        RxProperty<java.lang.String> viewModelCommentProperty = null;
        android.databinding.ObservableField<java.lang.String> viewModelComment = null;

        // 0xf is every bit. Each sub-block runs for its own field's bit, the view-model bit 0x2 or
        // the initial bit 0x8: 0xb for word count, 0xe for comment, 0xa for the goods. For
        // example, a change to the word-count field alone sets 0x1, which matches only 0xb, so
        // only titleView is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.wordCount
                    viewModelWordCountProperty = viewModel.getWordCount();
                }
                if (viewModelWordCountProperty != null) {
                    viewModelWordCount = viewModelWordCountProperty.getGet();
                }
                // Re-registers on every pass that reaches here, so after a view-model swap slot 0
                // follows the new word-count field.
                updateRegistration(0, viewModelWordCount);
                if (viewModelWordCount != null) {
                    // read viewModel.wordCount.get()
                    viewModelWordCountGet = viewModelWordCount.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.comment
                    viewModelCommentProperty = viewModel.getContent();
                }
                if (viewModelCommentProperty != null) {
                    viewModelComment = viewModelCommentProperty.getGet();
                }
                // Slot 2 follows the comment field in the same way. That closes the round trip:
                // the listener sets the field, bit 0x4 is marked, and this block re-reads the text
                // for commentInput.
                updateRegistration(2, viewModelComment);
                if (viewModelComment != null) {
                    // read viewModel.comment.get()
                    viewModelCommentGet = viewModelComment.get();
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    // read viewModel.good
                    viewModelGood = viewModel.getGood();
                }
                // With no goods, the thumbnail, name and attribute values stay null and are passed
                // on as null.
                if (viewModelGood != null) {
                    // read viewModel.good.goodsThumb
                    viewModelGoodGoodsThumb = viewModelGood.getGoodsThumb();
                    // read viewModel.good.goodsName
                    viewModelGoodGoodsName = viewModelGood.getGoodsName();
                    // read viewModel.good.goodsAttr
                    viewModelGoodGoodsAttr = viewModelGood.getGoodsAttr();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // titleView displays the word-count text.
            TextViewBindingAdapter.setText(this.titleView, viewModelWordCountGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.dorvanex.app.view.binding.image.ImageBindingAdapter.loadLruImage(this.thumbnail, viewModelGoodGoodsThumb);
            TextViewBindingAdapter.setText(this.nameView, viewModelGoodGoodsName);
            TextViewBindingAdapter.setText(this.attrView, viewModelGoodGoodsAttr);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.commentInput, viewModelCommentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on the initial pass, so a single watcher is installed; only the
            // after-change inverse listener is supplied.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, commentWatcher);
        }
    }
    public static ItemOrderCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/item_order_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderCommentBinding(bindingComponent, view);
    }
}
