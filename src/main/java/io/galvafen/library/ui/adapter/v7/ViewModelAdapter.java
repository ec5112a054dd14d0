package io.galvafen.library.ui.adapter.v7;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.util.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * RecyclerView adapter over a list of item view models: each item inflates its own layout (the
 * layout id is the view type) and is bound through {@link ViewModelHelper}. The list methods do
 * not notify; callers notify the changes themselves.
 * <p>
 * Load more: when the last item is bound, the {@link OnLoadMoreListener} is called once, until
 * {@link #onFinishLoadMore(boolean)} reports the page; after a page reported as the last one, or
 * after {@link #disableLoadMore()}, it is not called again ({@link #clear()} starts over).
 */
public class ViewModelAdapter<B extends ViewDataBinding> extends RecyclerView.Adapter<BaseViewHolder<B>>
        implements Iterable<BaseViewModel> {

    private final List<BaseViewModel> data = new ArrayList<>();

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore;
    private boolean noMoreData;
    /** The posted load-more not yet run; a newer one replaces it, so one page is asked for once. */
    private Runnable pendingLoadMore;

    /**
     * Items are inflated with the context of the RecyclerView, which carries its theme.
     */
    public ViewModelAdapter(Context context) {
    }

    @Override
    public BaseViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<B> holder, int position) {
        onBindViewBinding(holder, position);
        if (position == getItemCount() - 1 && loadMoreEnabled && !loadingMore && !noMoreData
                && onLoadMoreListener != null) {
            loadingMore = true;
            // Posted: the listener may change the list, which is not allowed during a layout pass.
            Tasks.handler().removeCallbacks(pendingLoadMore);
            pendingLoadMore = new LoadMoreRunnable(onLoadMoreListener);
            Tasks.handler().post(pendingLoadMore);
        }
    }

    public void onBindViewBinding(BaseViewHolder<B> holder, int position) {
        ViewModelHelper.bind(this, holder, get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getItemLayoutId();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
    }

    /**
     * Ends the running load-more; with {@code noMoreData} no further page is asked for. A load-more
     * still posted is dropped: it was asked for before this page came.
     */
    public void onFinishLoadMore(boolean noMoreData) {
        Tasks.handler().removeCallbacks(pendingLoadMore);
        loadingMore = false;
        this.noMoreData = noMoreData;
    }

    public BaseViewModel get(int position) {
        return data.get(position);
    }

    public int size() {
        return data.size();
    }

    public List<BaseViewModel> getData() {
        return data;
    }

    public boolean add(BaseViewModel item) {
        return data.add(item);
    }

    public void add(int position, BaseViewModel item) {
        data.add(position, item);
    }

    public boolean addAll(Collection<? extends BaseViewModel> items) {
        return data.addAll(items);
    }

    public boolean addAll(int position, Collection<? extends BaseViewModel> items) {
        return data.addAll(position, items);
    }

    public boolean remove(Object item) {
        return data.remove(item);
    }

    public BaseViewModel remove(int position) {
        return data.remove(position);
    }

    public int indexOf(Object item) {
        return data.indexOf(item);
    }

    public boolean containsAll(Collection<?> items) {
        return data.containsAll(items);
    }

    public boolean removeAll(Collection<?> items) {
        return data.removeAll(items);
    }

    /**
     * Removes every item and resets the load-more state.
     */
    public void clear() {
        data.clear();
        loadingMore = false;
        noMoreData = false;
    }

    /**
     * Destroys every item view model, then clears the list.
     */
    public void clearAndDestroyItems() {
        for (BaseViewModel item : data) {
            item.onDestroy();
        }
        clear();
    }

    @Override
    public Iterator<BaseViewModel> iterator() {
        return data.iterator();
    }

    /**
     * Called when the end of the list is reached and more items may be loaded.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    static class LoadMoreRunnable implements Runnable {
        final OnLoadMoreListener listener;

        LoadMoreRunnable(OnLoadMoreListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onLoadMore();
        }
    }
}
