/*
 * Adds pull-to-refresh and paging on top of the base list view model. Before the view attaches, it
 * wires a swipe on the refresh layout to onRefresh and the adapter's end-of-list signal to
 * onLoadMore, the latter gated by loadMoreEnabled. Subclasses fetch data in those two hooks, feed
 * each page to the action from getResultSubscriber and stop the spinner with
 * getRefreshCompleteAction. ResultAction replaces the list only when offset is 0, so a refresh has
 * to set offset to 0 before its page arrives.
 */
package io.galvafen.viewmodel.gallery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;

import io.galvafen.library.databinding.IncludeRecyclerBinding;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.binding.IncludeHfSwipeRecyclerBinding;

import java.util.Collection;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Header, pull-to-refresh paged list, footer and empty view (layout
 * {@code include_hf_swipe_recycler}). A swipe calls {@link #onRefresh()}, reaching the end of the
 * list {@link #onLoadMore()}.
 */
public abstract class HfSwipeRecyclerViewModel<V extends ViewInterface<IncludeHfSwipeRecyclerBinding>>
        extends AbsHfRecyclerViewModel<V> {

    /** Paging cursor: the number of items loaded; 0 asks for the first page. */
    public int offset;
    /**
     * When false, LoadMoreListener drops end-of-list events instead of calling onLoadMore.
     */
    private boolean loadMoreEnabled = true;

    @Override
    protected void beforeViewAttached(View root) {
        super.beforeViewAttached(root);
        // Both listeners are small static classes holding this view model; each one only forwards
        // to the matching hook below.
        getSwipeRefreshLayout().setOnRefreshListener(new RefreshListener(this));
        getAdapter().setOnLoadMoreListener(new LoadMoreListener(this));
    }

    /**
     * Empty hook called on each swipe; subclasses override it to reload.
     */
    public void onRefresh() {
    }

    /**
     * Empty hook, called only when the adapter reports the end of the list and loadMoreEnabled is
     * true.
     */
    public void onLoadMore() {
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** For doOnUnsubscribe: stops the refresh spinner, if still attached. */
    public Action0 getRefreshCompleteAction() {
        // Returns a new action on each call; it checks isAttach() so that completing after the
        // view is gone does not touch the swipe layout.
        return new RefreshCompleteAction(this);
    }

    /**
     * Default page handler: a first page (offset 0) replaces the list, others are appended; the
     * offset advances and an empty page ends load-more.
     */
    @SuppressWarnings("unchecked")
    public <T> Action1<T> getResultSubscriber() {
        // Unchecked cast: ResultAction accepts only a Collection, so if T is not a collection
        // type, delivering a value throws ClassCastException.
        return (Action1<T>) new ResultAction(this);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return getView().getBinding().swipeLayout;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_hf_swipe_recycler;
    }

    @Override
    public ViewGroup getHeaderContainer() {
        return getView().getBinding().middleContainer;
    }

    @Override
    public ViewGroup getFooterContainer() {
        // Here the footer maps to the left container and the empty view to the header container, a
        // different arrangement from HfRecyclerViewModel; keep these in step with the
        // include_hf_swipe_recycler ids.
        return getView().getBinding().leftContainer;
    }

    @Override
    public ViewGroup getEmptyContainer() {
        return getView().getBinding().headerContainer;
    }

    @Override
    public View getContentView() {
        return getView().getBinding().includeRecycler.getRoot();
    }

    @Override
    public View getLoadingView() {
        return getView().getBinding().loadingView;
    }

    @Override
    public ViewGroup getRootLayout() {
        return getView().getBinding().rootLayout;
    }

    @Override
    IncludeRecyclerBinding getRecyclerBinding() {
        return getView().getBinding().includeRecycler;
    }

    static class ResultAction implements Action1<Collection> {
        final HfSwipeRecyclerViewModel owner;

        ResultAction(HfSwipeRecyclerViewModel owner) {
            this.owner = owner;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void call(Collection items) {
            ViewModelAdapter adapter = owner.getAdapter();
            // An offset of 0 marks a first page: the adapter is cleared and a full change is
            // notified before adding, so old rows disappear.
            if (owner.offset == 0) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            // Example: 20 rows are shown, offset is 20, and a page of 10 arrives; start is 20,
            // rows 20 to 29 are inserted and offset becomes 30. With offset 0, the list is cleared
            // first and start is 0.
            int start = adapter.size();
            adapter.addAll(items);
            adapter.notifyItemRangeInserted(start, items.size());
            owner.offset += items.size();
            // Called for every page; only an empty page passes true.
            adapter.onFinishLoadMore(items.isEmpty());
        }
    }

    static class RefreshCompleteAction implements Action0 {
        final HfSwipeRecyclerViewModel owner;

        RefreshCompleteAction(HfSwipeRecyclerViewModel owner) {
            this.owner = owner;
        }

        @Override
        public void call() {
            // Skipped when detached, because getSwipeRefreshLayout reads through the view's
            // binding.
            if (owner.isAttach()) {
                owner.getSwipeRefreshLayout().setRefreshing(false);
            }
        }
    }

    static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final HfSwipeRecyclerViewModel owner;

        RefreshListener(HfSwipeRecyclerViewModel owner) {
            this.owner = owner;
        }

        @Override
        public void onRefresh() {
            owner.onRefresh();
        }
    }

    static class LoadMoreListener implements ViewModelAdapter.OnLoadMoreListener {
        final HfSwipeRecyclerViewModel owner;

        LoadMoreListener(HfSwipeRecyclerViewModel owner) {
            this.owner = owner;
        }

        @Override
        public void onLoadMore() {
            // Checked on every event, so setLoadMoreEnabled takes effect at once without rewiring
            // the listener.
            if (owner.loadMoreEnabled) {
                owner.onLoadMore();
            }
        }
    }
}
