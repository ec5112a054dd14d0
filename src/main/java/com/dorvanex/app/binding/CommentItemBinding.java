/*
 * Binds a comment row (avatar, user name, rating, date, content and an optional reply) to a
 * CommentItemViewModel. The model exposes a CommentView whose fields are RxProperty wrappers. The
 * ObservableField inside each wrapper is observed in its own slot, so a change to one field
 * re-reads and re-sets just its view. The model itself sits in slot 4, and only its all-properties
 * notification triggers a rebind, which re-reads the comment and every field. executeBindings
 * re-registers each field it walks, so the observed fields follow whichever comment the model
 * currently returns.
 */
package com.dorvanex.app.binding;

import android.databinding.ObservableField;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvanex.app.R;
import com.dorvanex.app.itemview.CommentView;
import com.dorvanex.app.gooddetail.CommentItemViewModel;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;
import io.galvafen.utils.util.Strings;

public class CommentItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMap = null;

    /**
     * Bits match the observation slots: 0x1 reply, 0x2 content, 0x4 rank, 0x8 user name, 0x10 view
     * model, 0x20 time, 0x40 avatar URL, and 0x80 a full invalidation.
     */
    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    private final RoundedImageView avatarView;

    private final android.widget.TextView nameView;

    private final android.widget.RatingBar ratingBar;

    private final android.widget.TextView dateView;

    private final android.widget.TextView contentView;

    private final android.widget.TextView replyView;

    private CommentItemViewModel viewModel;

    public CommentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, numbered 0 to 6 as routed in onFieldChange.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (RoundedImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.dateView = (android.widget.TextView) bindings[4];
        this.dateView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[5];
        this.contentView.setTag(null);
        this.replyView = (android.widget.TextView) bindings[6];
        this.replyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CommentItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentItemBinding(bindingComponent, view);
    }

    /**
     * This and the other field handlers accept only fieldId 0, the whole-value change an
     * ObservableField reports, and set that slot's bit. Any other id returns false and schedules
     * nothing.
     */
    private boolean onChangeReply(ObservableField<String> Reply, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Individual property ids from the model are ignored here. Only a full notification sets 0x10,
     * which every field mask includes, so the comment and all its fields are read again.
     */
    private boolean onChangeViewModel(CommentItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeContent(ObservableField<String> Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRank(ObservableField<Float> Rank, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUserName(ObservableField<String> UserName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTime(ObservableField<String> Time, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHeadimg(ObservableField<String> Headimg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }


    public void setViewModel(CommentItemViewModel viewModel) {
        // The model goes in slot 4. Slots 0 to 3, 5 and 6 are filled by executeBindings from the
        // comment's fields.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Copies and clears the dirty bits, then for each field whose mask matches it follows model,
     * then comment, then RxProperty, then ObservableField, then value. Every field mask is 0x90
     * plus that field's own bit. Example: a time change alone gives flags 0x20; only 0xb0 matches,
     * so only dateView is updated. A null anywhere in the chain leaves that value null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RxProperty<java.lang.Float> viewModelCommentRank = null;
        CommentView viewModelComment = null;
        ObservableField<java.lang.Float> viewModelCommentRankGet = null;
        java.lang.Float viewModelCommentRankGetGet = null;
        CommentItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelCommentReplyGetGet = null;
        java.lang.String viewModelCommentUserNameGetGet;
        java.lang.String viewModelCommentContentGetGet;
        java.lang.String viewModelCommentTimeGetGet;
        java.lang.String viewModelCommentHeadimgGetGet;
        boolean viewModelCommentReplyNotEmpty;

        if ((dirtyFlags & 0xffL) != 0) {

                // The comment is fetched whenever any bit is set, even if only one field needs it.
                if (viewModel != null) {
                    // read viewModel.comment
                    viewModelComment = viewModel.getCommentVm();
                }

                if (((dirtyFlags & 0x94L) != 0)) {

                    if (viewModelComment != null) {
                        // read viewModel.comment.rank
                        viewModelCommentRank = viewModelComment.getRank();
                    }
                    if (viewModelCommentRank != null) {
                        viewModelCommentRankGet = viewModelCommentRank.getGet();
                    }
                    // Re-registers slot 2 on every pass that reads the rank. If the model now
                    // returns a different comment, changes to the new field set 0x4 from then on.
                    // The same pattern follows for slots 6, 0, 1, 3 and 5.
                    updateRegistration(2, viewModelCommentRankGet);
                    if (viewModelCommentRankGet != null) {
                        viewModelCommentRankGetGet = viewModelCommentRankGet.get();
                    }
                }

                if (((dirtyFlags & 0xd0L) != 0)) {
                    RxProperty<java.lang.String> viewModelCommentHeadimg;
                    if (viewModelComment != null) {
                        // read viewModel.comment.headimg
                        viewModelCommentHeadimg = viewModelComment.getHeadimg();
                    } else {
                        viewModelCommentHeadimg = null;
                    }
                    ObservableField<java.lang.String> viewModelCommentHeadimgGet;
                    if (viewModelCommentHeadimg != null) {
                        viewModelCommentHeadimgGet = viewModelCommentHeadimg.getGet();
                    } else {
                        viewModelCommentHeadimgGet = null;
                    }
                    updateRegistration(6, viewModelCommentHeadimgGet);
                    if (viewModelCommentHeadimgGet != null) {
                        viewModelCommentHeadimgGetGet = viewModelCommentHeadimgGet.get();
                    } else {
                        viewModelCommentHeadimgGetGet = null;
                    }
                } else {
                    // This default is never used when the mask misses, because the matching view
                    // update below checks the same mask.
                    viewModelCommentHeadimgGetGet = null;
                }

                if (((dirtyFlags & 0x91L) != 0)) {
                    RxProperty<java.lang.String> viewModelCommentReply;
                    if (viewModelComment != null) {
                        // read viewModel.comment.reply
                        viewModelCommentReply = viewModelComment.getReply();
                    } else {
                        viewModelCommentReply = null;
                    }
                    ObservableField<java.lang.String> viewModelCommentReplyGet;
                    if (viewModelCommentReply != null) {
                        viewModelCommentReplyGet = viewModelCommentReply.getGet();
                    } else {
                        viewModelCommentReplyGet = null;
                    }
                    updateRegistration(0, viewModelCommentReplyGet);
                    if (viewModelCommentReplyGet != null) {
                        viewModelCommentReplyGetGet = viewModelCommentReplyGet.get();
                    } else {
                        viewModelCommentReplyGetGet = null;
                    }
                    // Visibility is derived from the reply text in the same pass, so the text and
                    // the visibility always change together under 0x91.
                    viewModelCommentReplyNotEmpty = Strings.isNotEmpty(viewModelCommentReplyGetGet);
                } else {
                    viewModelCommentReplyNotEmpty = false;
                }

                if (((dirtyFlags & 0x92L) != 0)) {
                    RxProperty<java.lang.String> viewModelCommentContent;
                    if (viewModelComment != null) {
                        // read viewModel.comment.content
                        viewModelCommentContent = viewModelComment.getContent();
                    } else {
                        viewModelCommentContent = null;
                    }
                    ObservableField<java.lang.String> viewModelCommentContentGet;
                    if (viewModelCommentContent != null) {
                        viewModelCommentContentGet = viewModelCommentContent.getGet();
                    } else {
                        viewModelCommentContentGet = null;
                    }
                    updateRegistration(1, viewModelCommentContentGet);
                    if (viewModelCommentContentGet != null) {
                        viewModelCommentContentGetGet = viewModelCommentContentGet.get();
                    } else {
                        viewModelCommentContentGetGet = null;
                    }
                } else {
                    viewModelCommentContentGetGet = null;
                }

                if (((dirtyFlags & 0x98L) != 0)) {
                    RxProperty<java.lang.String> viewModelCommentUserName;
                    if (viewModelComment != null) {
                        // read viewModel.comment.userName
                        viewModelCommentUserName = viewModelComment.getUserName();
                    } else {
                        viewModelCommentUserName = null;
                    }
                    ObservableField<java.lang.String> viewModelCommentUserNameGet;
                    if (viewModelCommentUserName != null) {
                        viewModelCommentUserNameGet = viewModelCommentUserName.getGet();
                    } else {
                        viewModelCommentUserNameGet = null;
                    }
                    updateRegistration(3, viewModelCommentUserNameGet);
                    if (viewModelCommentUserNameGet != null) {
                        viewModelCommentUserNameGetGet = viewModelCommentUserNameGet.get();
                    } else {
                        viewModelCommentUserNameGetGet = null;
                    }
                } else {
                    viewModelCommentUserNameGetGet = null;
                }

                if (((dirtyFlags & 0xb0L) != 0)) {
                    RxProperty<java.lang.String> viewModelCommentTime;
                    if (viewModelComment != null) {
                        // read viewModel.comment.time
                        viewModelCommentTime = viewModelComment.getTime();
                    } else {
                        viewModelCommentTime = null;
                    }
                    ObservableField<java.lang.String> viewModelCommentTimeGet;
                    if (viewModelCommentTime != null) {
                        viewModelCommentTimeGet = viewModelCommentTime.getGet();
                    } else {
                        viewModelCommentTimeGet = null;
                    }
                    updateRegistration(5, viewModelCommentTimeGet);
                    if (viewModelCommentTimeGet != null) {
                        viewModelCommentTimeGetGet = viewModelCommentTimeGet.get();
                    } else {
                        viewModelCommentTimeGetGet = null;
                    }
                } else {
                    viewModelCommentTimeGetGet = null;
                }
        } else {
            // With no bit set none of the masks below match, so these defaults only satisfy
            // definite assignment.
            viewModelCommentHeadimgGetGet = null;
            viewModelCommentReplyNotEmpty = false;
            viewModelCommentRankGetGet = null;
            viewModelCommentTimeGetGet = null;
            viewModelCommentUserNameGetGet = null;
            viewModelCommentContentGetGet = null;
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Passes the avatar placeholder drawable along with the URL, which may be null.
            com.dorvanex.app.view.binding.image.ImageBindingAdapter.loadImageWithPlaceholder(this.avatarView, viewModelCommentHeadimgGetGet, getDrawableFromResource(this.avatarView, R.drawable.ic_placeholder_avatar));
        }
        if ((dirtyFlags & 0x98L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, viewModelCommentUserNameGetGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // safeUnbox turns a null rank into 0, so a missing rating shows as zero stars.
            RatingBarBindingAdapter.setRating(this.ratingBar, safeUnbox(viewModelCommentRankGetGet));
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, viewModelCommentTimeGetGet);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            TextViewBindingAdapter.setText(this.contentView, viewModelCommentContentGetGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.replyView, viewModelCommentReplyGetGet);
            // Hides the reply view whenever Strings.isNotEmpty is false for the reply text.
            BaseBindingAdapter.visible(this.replyView, viewModelCommentReplyNotEmpty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask, so every field is re-read and every slot re-registered.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReply((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeContent((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeRank((ObservableField<Float>) object, fieldId);
            case 3 :
                return onChangeUserName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModel((CommentItemViewModel) object, fieldId);
            case 5 :
                return onChangeTime((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeHeadimg((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 6 :
                setViewModel((CommentItemViewModel) variable);
                return true;
        }
        return false;
    }

}
