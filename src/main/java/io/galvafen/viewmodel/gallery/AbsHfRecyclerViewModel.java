package io.galvafen.viewmodel.gallery;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.galvafen.library.databinding.IncludeRecyclerBinding;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.functions.Action0;

/**
 * A list between a header and a footer, with an empty view over it and a loading view. On attach
 * the list is built ({@link #createRecyclerViewModel()}) and the header, footer and empty hooks
 * fill their containers, before {@link #onViewAttached(View)}.
 */
public abstract class AbsHfRecyclerViewModel<V extends ViewInterface> extends BaseViewModel<V> {

    private final ObservableBoolean emptyFlag = new ObservableBoolean(true);
    private final ObservableBoolean topFlag = new ObservableBoolean(false);
    private final ObservableBoolean bottomFlag = new ObservableBoolean(true);
    private RecyclerViewModel recyclerViewModel;

    public abstract ViewGroup getHeaderContainer();

    public abstract ViewGroup getFooterContainer();

    /** Container of the empty (or error) view, shown over the list. */
    public abstract ViewGroup getEmptyContainer();

    /** The list area. */
    public abstract View getContentView();

    /** Progress bar shown until hidden. */
    public abstract View getLoadingView();

    public abstract ViewGroup getRootLayout();

    abstract IncludeRecyclerBinding getRecyclerBinding();

    @Override
    protected void beforeViewAttached(View root) {
        recyclerViewModel = createRecyclerViewModel();
        ViewModelHelper.bind(getRecyclerBinding(), this, recyclerViewModel);
        getAdapter().registerAdapterDataObserver(new DataObserver(this));
        getEmptyContainer().setVisibility(View.GONE);
        initHeader(getHeaderContainer());
        initFooter(getFooterContainer());
        initEmpty(getEmptyContainer());
    }

    /** The list; vertical by default. */
    protected RecyclerViewModel<BaseViewModel, ViewDataBinding> createRecyclerViewModel() {
        return RecyclerViewModel.linerLayout(getContext(), LinearLayoutManager.VERTICAL);
    }

    public void initHeader(ViewGroup header) {
    }

    public void initFooter(ViewGroup footer) {
    }

    public void initEmpty(ViewGroup empty) {
    }

    /** Called whenever the adapter reports a change. */
    public void onDataChanged() {
    }

    /** Shows the empty view while the list is empty or the content is marked INVISIBLE. */
    public void updateEmptyState() {
        boolean empty = getAdapter().size() == 0 || getContentView().getVisibility() == View.INVISIBLE;
        getEmptyContainer().setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** For doOnUnsubscribe: hides the loading view and updates the empty view, if still attached. */
    public Action0 getToggleEmptyViewAction() {
        return new ToggleEmptyAction(this);
    }

    public RecyclerViewModel getRecyclerViewModel() {
        return recyclerViewModel;
    }

    public ViewModelAdapter getAdapter() {
        return recyclerViewModel.getAdapter();
    }

    public RecyclerView getRecyclerView() {
        return (RecyclerView) getRecyclerBinding().getRoot();
    }

    public ObservableBoolean getEmptyFlag() {
        return emptyFlag;
    }

    public ObservableBoolean getTopFlag() {
        return topFlag;
    }

    public ObservableBoolean getBottomFlag() {
        return bottomFlag;
    }

    /** Animates layout changes of the containers. */
    public void setEmptyFlag(boolean value) {
        emptyFlag.set(value);
    }

    /** Elevation under the header. */
    public void setTopFlag(boolean value) {
        topFlag.set(value);
    }

    /** Elevation over the footer. */
    public void setBottomFlag(boolean value) {
        bottomFlag.set(value);
    }

    static class ToggleEmptyAction implements Action0 {
        final AbsHfRecyclerViewModel owner;

        ToggleEmptyAction(AbsHfRecyclerViewModel owner) {
            this.owner = owner;
        }

        @Override
        public void call() {
            if (owner.isAttach()) {
                owner.getLoadingView().setVisibility(View.GONE);
                owner.updateEmptyState();
            }
        }
    }

    static class DataObserver extends RecyclerView.AdapterDataObserver {
        final AbsHfRecyclerViewModel owner;

        DataObserver(AbsHfRecyclerViewModel owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged() {
            owner.onDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            owner.onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            owner.onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            owner.onDataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            owner.onDataChanged();
        }
    }
}
