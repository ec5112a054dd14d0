/*
 * Keeps a comment-row layout in sync with a StoreCommentSectionViewModel. It caches ten views,
 * watches seven observable slots (the view model, the comment's content, user name, rank and
 * avatar fields, the no-hot-comment flag and the total count) and sends reply and show-replies
 * clicks back to the view model. Changes arrive through setViewModel or onFieldChange, which OR
 * bits into dirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * reads only the values whose masks are hit, and pushes them into the views. The constructor calls
 * invalidateAll, which sets the only bit that attaches the click listeners.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.store.detail.StoreCommentSectionViewModel;

/**
 * Implementing OnClickListener.Listener lets both click listeners hand their events to
 * _internalCallbackOnClick, each tagged with the source id it was built with.
 */
@SuppressWarnings("unchecked")
public class StoreDetailCommentBinding extends ViewDataBinding implements OnClickListener.Listener {
  /**
   * Both lookup tables are null, so mapBindings finds views only by their binding tags, with no
   * included layouts and no id-only views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.LinearLayout rootLayout;
  private final android.widget.TextView goodCommentText;
  private final android.widget.RatingBar ratingBar;
  private final com.makeramen.roundedimageview.RoundedImageView avatarImage;
  /**
   * Filled from the comment view model's userName value in executeBindings.
   */
  private final android.widget.TextView contentText;
  /**
   * Filled from the comment view model's content value in executeBindings.
   */
  private final android.widget.TextView nameText;
  private final android.widget.TextView replyText;
  private final android.view.View divider;
  /**
   * Shown only when noHotComment is false, and clicking it calls openCommentList.
   */
  private final android.widget.TextView showRepliesText;
  /**
   * Its visibility follows noHotComment directly, the opposite of the rating bar, divider and
   * show-replies text.
   */
  private final android.widget.TextView likeCountText;
  // variables
  private StoreCommentSectionViewModel viewModel;
  // listeners
  private final android.view.View.OnClickListener showRepliesListener;
  private final android.view.View.OnClickListener replyListener;
  // Dirty flag value for watchers
  private long dirtyFlags = 0xffffffffffffffffL;

  public StoreDetailCommentBinding(DataBindingComponent bindingComponent, View root) {
    // Reserves seven observable slots, numbered 0 to 6, which updateRegistration and onFieldChange
    // refer to.
    super(bindingComponent, root, 7);
    // The count of 10 must match the views cast from indexes 0 to 9 below, so a layout change
    // means changing both.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.goodCommentText = (android.widget.TextView) bindings[1];
    this.goodCommentText.setTag(null);
    this.ratingBar = (android.widget.RatingBar) bindings[2];
    this.ratingBar.setTag(null);
    this.avatarImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
    this.avatarImage.setTag(null);
    this.contentText = (android.widget.TextView) bindings[4];
    this.contentText.setTag(null);
    this.nameText = (android.widget.TextView) bindings[5];
    this.nameText.setTag(null);
    this.replyText = (android.widget.TextView) bindings[6];
    this.replyText.setTag(null);
    this.divider = (android.view.View) bindings[7];
    this.divider.setTag(null);
    this.showRepliesText = (android.widget.TextView) bindings[8];
    this.showRepliesText.setTag(null);
    this.likeCountText = (android.widget.TextView) bindings[9];
    this.likeCountText.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // listeners
    showRepliesListener = new android.databinding.generated.callback.OnClickListener(this, 2);
    // Source id 1 routes to writeComment and id 2 (the listener above) routes to openCommentList
    // in _internalCallbackOnClick, so these ids must stay in step with its switch.
    replyListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Schedules the first full bind, so every field above must already be assigned before this
    // call.
    invalidateAll();
  }

  /**
   * Rejects any view whose tag is not this layout's marker by throwing a RuntimeException before a
   * binding is built.
   */
  public static StoreDetailCommentBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/item_store_detail_comment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new StoreDetailCommentBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x80 is set, yet every mask in executeBindings contains 0x80, so a full
        // invalidation recomputes every view and also reattaches the two click listeners.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit left in dirtyFlags counts as pending, including one set by a field change after
      // executeBindings last ran.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      // Variable id 6 is the only one this layout accepts; any other id returns false so the
      // caller knows nothing was set.
      case 6:
        setViewModel((StoreCommentSectionViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(StoreCommentSectionViewModel viewModel) {
    // Moves slot 5's listener to the new view model, or clears it for null, so whole-object
    // changes from the old one no longer reach this binding.
    updateRegistration(5, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x20 is part of every value mask, so a new view model re-reads all nested fields but does
      // not touch the listener attachment guarded by 0x80 alone.
      dirtyFlags |= 0x20L;
    }
    // Tells anything observing this binding's variable 6 that it changed.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Bit map for dirtyFlags: 0x1 content, 0x2 noHotComment, 0x4 total count, 0x8 rank, 0x10 user
    // name, 0x20 view model, 0x40 avatar URL, 0x80 full invalidation.
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so a field change that arrives while the
      // views are updated sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String goodCommentNumberString = null;
    java.lang.Float commentViewModelRankGetFieldValue = null;
    java.lang.String commentViewModelUserNameGetFieldValue = null;
    io.galvafen.library.rx.RxProperty<java.lang.String> viewModelTotalCount = null;
    java.lang.String commentViewModelHeadimgGetFieldValue = null;
    com.dorvanex.app.store.detail.StoreCommentSectionViewModel viewModel = this.viewModel;
    com.dorvanex.app.itemview.CommentView commentViewModel = null;
    io.galvafen.library.rx.RxProperty<java.lang.Float> commentViewModelRank = null;
    io.galvafen.library.rx.RxProperty<java.lang.String> commentViewModelUserName = null;
    io.galvafen.library.rx.RxProperty<java.lang.String> commentViewModelContent = null;
    java.lang.String viewModelTotalCountGotCount = null;
    io.galvafen.library.rx.RxProperty<java.lang.String> commentViewModelHeadimg = null;
    android.databinding.ObservableField<java.lang.Boolean> viewModelNoHotComment = null;
    java.lang.String commentViewModelContentGetFieldValue = null;
    java.lang.Boolean noHotCommentGetFieldValue = null;
    android.databinding.ObservableField<java.lang.String> viewModelTotalCountGet = null;
    android.databinding.ObservableField<java.lang.String> commentViewModelContentGet1 = null;
    android.databinding.ObservableField<java.lang.String> commentViewModelUserNameGet1 = null;
    android.databinding.ObservableField<java.lang.Float> commentViewModelRankGet1 = null;
    java.lang.Boolean viewModelNoHotCommentGetFieldBoolean = null;
    android.databinding.ObservableField<java.lang.String> commentViewModelHeadimgGet1 = null;

    // 0xff covers all eight bits, and the nested masks below narrow it to the values each view
    // needs.
    if ((dirtyFlags & 0xffL) != 0) {

            // 0xa2 = 0x80 | 0x20 | 0x2, so this runs on a full invalidation, a new view model or a
            // noHotComment change.
            if ((dirtyFlags & 0xa2L) != 0) {

                    // Every read is null-guarded; with no view model the values stay null, and a
                    // null flag binds as false.
                    if (viewModel != null) {
                        // read viewModel.noHotComment
                        viewModelNoHotComment = viewModel.getNoHotComment();
                    }
                    // Called even when the field is null, so a view model without the flag drops
                    // the old registration in slot 1.
                    updateRegistration(1, viewModelNoHotComment);

                    if (viewModelNoHotComment != null) {
                        // read viewModel.noHotComment.get()
                        noHotCommentGetFieldValue = viewModelNoHotComment.get();
                    }

                        // read !viewModel.noHotComment.get()
                        noHotCommentGetFieldValue = safeUnbox(noHotCommentGetFieldValue);
                        // Example: noHotComment true gives false here, which hides the rating bar,
                        // divider and show-replies text, while likeCountText, bound to the unboxed
                        // true, is shown.
                        viewModelNoHotCommentGetFieldBoolean = !noHotCommentGetFieldValue;
            }
            // 0xa4 adds the total-count bit 0x4; slot 2 watches the count's inner ObservableField,
            // not the outer property.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCount
                        viewModelTotalCount = viewModel.getTotalCount();
                    }

                    if (viewModelTotalCount != null) {
                        // read viewModel.totalCount.get
                        viewModelTotalCountGet = viewModelTotalCount.getGet();
                    }
                    // Registering the inner field means a count update sets 0x4 through
                    // onChangeCountText.
                    updateRegistration(2, viewModelTotalCountGet);

                    if (viewModelTotalCountGet != null) {
                        // read viewModel.totalCount.get.get()
                        viewModelTotalCountGotCount = viewModelTotalCountGet.get();
                    }

                    // read @string/good_comment_number
                    goodCommentNumberString = getRoot().getResources().getString(R.string.good_comment_number,viewModelTotalCountGotCount);
            }
            // 0xf9 is the union of the four comment-field masks (0xa8, 0xe0, 0xa1, 0xb0), so
            // commentViewModel is fetched once whenever any of them needs it.
            if ((dirtyFlags & 0xf9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentViewModel
                        commentViewModel = viewModel.getCommentViewModel();
                    }

                        // Example: a rank update alone leaves dirtyFlags = 0x8, which hits 0xff,
                        // misses 0xa2 and 0xa4, and hits 0xf9 and 0xa8, so only the rating bar is
                        // rebound.
                        if ((dirtyFlags & 0xa8L) != 0) {

                                if (commentViewModel != null) {
                                    // read viewModel.commentViewModel.rank
                                    commentViewModelRank = commentViewModel.getRank();
                                }

                                if (commentViewModelRank != null) {
                                    // read viewModel.commentViewModel.rank.get
                                    commentViewModelRankGet1 = commentViewModelRank.getGet();
                                }
                                // Slot 3 watches the inner rank field, and its handler sets 0x8.
                                updateRegistration(3, commentViewModelRankGet1);

                                if (commentViewModelRankGet1 != null) {
                                    // read viewModel.commentViewModel.rank.get.get()
                                    commentViewModelRankGetFieldValue = commentViewModelRankGet1.get();
                                }
                        }
                        // 0xe0 = 0x80 | 0x40 | 0x20, the avatar URL bit plus the two shared
                        // triggers.
                        if ((dirtyFlags & 0xe0L) != 0) {

                                if (commentViewModel != null) {
                                    // read viewModel.commentViewModel.headimg
                                    commentViewModelHeadimg = commentViewModel.getHeadimg();
                                }

                                if (commentViewModelHeadimg != null) {
                                    // read viewModel.commentViewModel.headimg.get
                                    commentViewModelHeadimgGet1 = commentViewModelHeadimg.getGet();
                                }
                                // Slot 6 holds the avatar URL field, and its handler sets 0x40.
                                updateRegistration(6, commentViewModelHeadimgGet1);

                                if (commentViewModelHeadimgGet1 != null) {
                                    // read viewModel.commentViewModel.headimg.get.get()
                                    commentViewModelHeadimgGetFieldValue = commentViewModelHeadimgGet1.get();
                                }
                        }
                        // 0xa1 uses bit 0x1, which slot 0's handler sets when the content field
                        // changes.
                        if ((dirtyFlags & 0xa1L) != 0) {

                                if (commentViewModel != null) {
                                    // read viewModel.commentViewModel.content
                                    commentViewModelContent = commentViewModel.getContent();
                                }

                                if (commentViewModelContent != null) {
                                    // read viewModel.commentViewModel.content.get
                                    commentViewModelContentGet1 = commentViewModelContent.getGet();
                                }
                                updateRegistration(0, commentViewModelContentGet1);

                                if (commentViewModelContentGet1 != null) {
                                    // read viewModel.commentViewModel.content.get.get()
                                    commentViewModelContentGetFieldValue = commentViewModelContentGet1.get();
                                }
                        }
                        // 0xb0 uses bit 0x10 from slot 4, the user name field.
                        if ((dirtyFlags & 0xb0L) != 0) {

                                if (commentViewModel != null) {
                                    // read viewModel.commentViewModel.userName
                                    commentViewModelUserName = commentViewModel.getUserName();
                                }

                                if (commentViewModelUserName != null) {
                                    // read viewModel.commentViewModel.userName.get
                                    commentViewModelUserNameGet1 = commentViewModelUserName.getGet();
                                }
                                updateRegistration(4, commentViewModelUserNameGet1);

                                if (commentViewModelUserNameGet1 != null) {
                                    // read viewModel.commentViewModel.userName.get.get()
                                    commentViewModelUserNameGetFieldValue = commentViewModelUserNameGet1.get();
                                }
                        }
            }
    }
    // In the write phase each view update repeats its read mask, so only values recomputed above
    // are applied and views are not overwritten with the nulls set at the top.
    if ((dirtyFlags & 0xa4L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.goodCommentText, goodCommentNumberString);
    }
    if ((dirtyFlags & 0xa8L) != 0) {

        // safeUnbox turns a missing rank into 0, so the rating bar is cleared instead of failing
        // on a null Float.
        android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, safeUnbox(commentViewModelRankGetFieldValue));
    }
    if ((dirtyFlags & 0xa2L) != 0) {

        // visible receives the inverted flag for three views and the raw flag for likeCountText,
        // so the two groups toggle in opposite directions.
        io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.ratingBar, viewModelNoHotCommentGetFieldBoolean);
        io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.divider, viewModelNoHotCommentGetFieldBoolean);
        io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.showRepliesText, viewModelNoHotCommentGetFieldBoolean);
        io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.likeCountText, noHotCommentGetFieldValue);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        // The placeholder drawable is looked up on every avatar rebind and passed along with the
        // URL, which may be null.
        com.dorvanex.app.view.binding.image.ImageBindingAdapter.loadLruImageWithPlaceholder(this.avatarImage, commentViewModelHeadimgGetFieldValue, getDrawableFromResource(this.avatarImage, R.drawable.ic_placeholder_avatar));
    }
    if ((dirtyFlags & 0xb0L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, commentViewModelUserNameGetFieldValue);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, commentViewModelContentGetFieldValue);
    }
    if ((dirtyFlags & 0x80L) != 0) {

        // Attached only when 0x80 is set; swapping view models needs no reattachment because the
        // listeners read this.viewModel at click time.
        this.replyText.setOnClickListener(replyListener);
        this.showRepliesText.setOnClickListener(showRepliesListener);
    }
  }

  /**
   * Dispatches on the source id given to each listener in the constructor, and does nothing when
   * no view model is set.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch (sourceId) {
      case 2: {
        // localize variables for thread safety
        com.dorvanex.app.store.detail.StoreCommentSectionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.openCommentList();
        }
        break;
      }
      case 1: {
        // viewModel
        com.dorvanex.app.store.detail.StoreCommentSectionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.writeComment();
        }
        break;
      }
    }
  }
  /**
   * fieldId 0 marks a change to the whole observable, while other property ids return false and
   * trigger no rebind; every handler below has this shape with its own bit.
   */
  private boolean onChangeNameText(android.databinding.ObservableField<String> nameText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVisibleFlag(android.databinding.ObservableField<Boolean> visibleFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCountText(android.databinding.ObservableField<String> countText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRatingValue(android.databinding.ObservableField<Float> ratingValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentText(android.databinding.ObservableField<String> contentText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * A whole-object change on the view model sets 0x20, the same bit setViewModel uses, so all
   * nested values are re-read.
   */
  private boolean onChangeViewModel(StoreCommentSectionViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAvatarUrl(android.databinding.ObservableField<String> avatarUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Maps a registration slot to its handler, so the slot numbers here must match those passed to
   * updateRegistration in setViewModel and executeBindings, or a change would set the wrong bit.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNameText((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeVisibleFlag((android.databinding.ObservableField<Boolean>) object, fieldId);
      case 2 :
        return onChangeCountText((android.databinding.ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeRatingValue((android.databinding.ObservableField<Float>) object, fieldId);
      case 4 :
        return onChangeContentText((android.databinding.ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeViewModel((StoreCommentSectionViewModel) object, fieldId);
      case 6 :
        return onChangeAvatarUrl((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }

}
