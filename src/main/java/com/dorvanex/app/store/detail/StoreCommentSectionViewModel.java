/*
 * Shows the comment block on the store detail page: the hot comment, the total count and whether
 * any hot comment exists. writeComment opens the add-comment screen and waits for its result
 * through RxActivityResult. WriteCommentResultAction may then call refreshAction, which
 * StoreDetailViewModel supplies to reload the whole page. openCommentList opens the full comment
 * list for this store.
 */
package com.dorvanex.app.store.detail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.StoreDetailCommentBinding;
import com.dorvanex.app.model.StoreDetail;
import com.dorvanex.app.view.activity.AddStoreCommentActivity;
import com.dorvanex.app.view.activity.StoreCommentListActivity;
import com.dorvanex.app.itemview.CommentView;
import com.dorvanex.app.itemview.impl.CommentViewImpl;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxActivityResult;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Strings;

import rx.functions.Action0;

public class StoreCommentSectionViewModel extends BaseViewModel<ViewInterface<StoreDetailCommentBinding>> {
  /**
   * True when the hot comment's content is empty; WriteCommentResultAction reads it directly.
   */
  public ObservableField<Boolean>  noHotComment = new ObservableField<>(false);

  private CommentView commentViewModel;
  /**
   * Starts at "0" and is replaced in the constructor by the store's comment total.
   */
  private RxProperty<String>       totalCount   = new RxProperty<>("0");

  private StoreDetail       store;
  /**
   * Called after a new comment succeeds, but only while noHotComment is true.
   */
  Action0 refreshAction;

  public StoreCommentSectionViewModel(StoreDetail storeDetail, Action0 refreshAction) {
    this.store = storeDetail;

    // The comment view is built empty and then bound to the hot comment through its builder.
    commentViewModel = new CommentViewImpl.Builder()
        .build();
    ((CommentViewImpl) commentViewModel).getBuilder().bind(storeDetail.getComment().hot);
    totalCount.setValue(store.getComment().total);

    noHotComment.set(Strings.isEmpty(storeDetail.getComment().hot.getContent()));
    this.refreshAction = refreshAction;
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_store_detail_comment;
  }

  @Override public void onViewAttached(View view) {
  }

  public void writeComment() {
    Intent intent = AddStoreCommentActivity.newIntent(getContext(), store);
    // The view's context is cast to Activity, so this section must be shown inside an Activity.
    // Errors from the result stream are only printed.
    RxActivityResult.startIntent(((Activity)getView().getContext()), intent)
        .subscribe(new WriteCommentResultAction(this),
            RxActions.printThrowable(StoreCommentSectionViewModel.class.getName()+"_onWriteComment"));
  }

  public void openCommentList() {
    Intent intent = StoreCommentListActivity.createStoreCommentListIntent(getContext(), store.getId());
    getContext().startActivity(intent);
  }

  public CommentView getCommentViewModel() {
    return commentViewModel;
  }

  public RxProperty<String> getTotalCount() {
    return totalCount;
  }

  public ObservableField<Boolean> getNoHotComment() {
        return noHotComment;
    }
}
