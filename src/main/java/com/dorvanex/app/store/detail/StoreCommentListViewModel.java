/*
 * Drives a pull-to-refresh, load-more list of one store's comments, fetching each page with the
 * current offset. StoreCommentHeaderAction rebuilds the rating header when offset is 0.
 * CommentListFlatMapFunc and CommentToItemFunc then turn the page into item view models.
 * CommentListAppendAction adds those items and advances offset. A refresh resets offset to 0,
 * which makes the next page replace the list instead of extending it.
 */
package com.dorvanex.app.store.detail;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.ShopApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.SessionManager;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Tasks;
import io.galvafen.viewmodel.binding.IncludeHfSwipeRecyclerBinding;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.HfSwipeRecyclerViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreCommentListViewModel extends HfSwipeRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {
  /**
   * One ShopApi service is created per instance and reused for every page.
   */
  private ShopApi  commentApi = ApiFactory.createService(ShopApi.class);
  private String storeId;

  public StoreCommentListViewModel(String storeId) {
    this.storeId = storeId;
  }

  @Override
  public void initHeader(ViewGroup header) {
    HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
        .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
        .center(new ItemHeaderViewModel.TitleItem(getString(R.string.store_comment)))
        .right(MessageViewFactory.createMessageView(getContext(), this))
        .build();

    ViewModelHelper.bind(header, this, headerViewModel);
  }

  @Override public void onViewAttached(View view) {
    getFooterContainer().setVisibility(View.GONE);
    getRecyclerView().setBackgroundResource(R.color.white);
    // Shows the spinner at once and starts the first load 500 ms later through RefreshRunnable, so
    // the first page goes through onRefresh just as a pull would.
    getSwipeRefreshLayout().setRefreshing(true);

    Tasks.handler().postDelayed(new RefreshRunnable(this), 500);
  }


  @Override public void onLoadMore() {
    loadComments();
  }

  @Override public void onRefresh() {
    // The reset must come before the request, because StoreCommentHeaderAction clears the adapter
    // only when offset is 0.
    offset = 0;
    loadComments();
  }

  private void loadComments() {
    // Step order matters here. The header step runs before flatMap because after it only single
    // comments flow and storeInfo is gone. toList then gathers one page into the one list that
    // CommentListAppendAction expects. The refresh-complete and empty-view actions run on
    // unsubscribe, after success or failure.
    SessionManager.getInstance().withLogin(commentApi.getShopComments(storeId, offset))
        .compose(new ErrorHandlingTransformer<>())
        .compose(RxVMLifecycle.bindViewModel(this))
        .doOnNext(new StoreCommentHeaderAction(this))
        .observeOn(Schedulers.io())
        .flatMap(new CommentListFlatMapFunc(this))
        .map(new CommentToItemFunc(this))
        .toList()
        .unsubscribeOn(AndroidSchedulers.mainThread())
        .doOnUnsubscribe(getRefreshCompleteAction())
        .doOnUnsubscribe(getToggleEmptyViewAction())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CommentListAppendAction(this), RxActions.printThrowable(getClass().getSimpleName()+"_getCommentList"));
  }
}
