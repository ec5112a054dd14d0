/*
 * Drives a swipe-refresh, load-more list of comments for one good. A refresh resets offset and
 * calls loadComments. The response first passes CommentHeaderObserver, which at offset 0 clears
 * the adapter and adds the rating header. It is then split into comments, mapped to item view
 * models on the io scheduler and gathered into one list, which CommentPageObserver appends on the
 * main thread. offset serves both as the paging argument and as the adapter insertion base.
 */
package com.dorvanex.app.gooddetail;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.GoodsApi;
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
import io.galvafen.viewmodel.gallery.HfSwipeRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Paged comment list for one good. offset counts the comments already loaded and is passed to
 * getComments.
 */
public class CommentListViewModel extends HfSwipeRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {
    private GoodsApi api = ApiFactory.createService(GoodsApi.class);
    private String goodId;

    public CommentListViewModel(String goodId) {
        this.goodId = goodId;
    }

    @Override
    public void initHeader(ViewGroup viewGroup) {
        ViewModelHelper.bind(viewGroup, this, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.good_comment)))
                .right(MessageViewFactory.createMessageView(getContext(), this))
                .build());
    }

    @Override
    public void onLoadMore() {
        // Only after the first page: the rating header, bound alone, must not ask for page one again.
        if (offset > 0) loadComments();
    }

    @Override
    public void onRefresh() {
        // Resetting offset to 0 makes CommentHeaderObserver clear the list and add the rating header
        // for this response.
        offset = 0;
        loadComments();
    }

    @Override
    public void onViewAttached(View view) {
        // The first load is shown by the swipe spinner instead of the loading view, and
        // RefreshRunnable calls onRefresh after a 500 ms delay.
        getLoadingView().setVisibility(View.GONE);
        getContentView().setBackgroundResource(R.color.white);
        getSwipeRefreshLayout().setRefreshing(true);
        Tasks.handler().postDelayed(new RefreshRunnable(this), 500);
    }

    /**
     * offset is read when the request is built, so onRefresh sets it to 0 before calling this.
     */
    private void loadComments() {
        // The header step runs before flatMap, so the header sits at position 0 before the page's
        // items arrive, and toList turns each response into one list, giving one adapter insert
        // per page. When the stream ends, the doOnUnsubscribe steps run the refresh-complete and
        // empty-view toggle actions, and unsubscribeOn moves unsubscription to the main thread.
        // Errors are only printed.
        SessionManager.getInstance()
                .withLogin(api.getComments(goodId, offset))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnNext(new CommentHeaderObserver(this))
                .observeOn(Schedulers.io())
                .flatMap(new CommentListToCommentsFunc(this))
                .map(new CommentToItemFunc(this))
                .toList()
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(getRefreshCompleteAction())
                .doOnUnsubscribe(getToggleEmptyViewAction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentPageObserver(this), RxActions.printThrowable(getClass().getSimpleName() + "_" + "getCommentList"));
    }
}
