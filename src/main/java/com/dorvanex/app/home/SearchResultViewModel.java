/*
 * Runs the goods search page on top of HfRecyclerViewModel. initHeader builds the search bar,
 * cancel item and sort header. initEmpty puts the history and the no-result view into the empty
 * container. onViewAttached sets up paging. loadGoods reads keyword and sortType each time it is
 * called, appends a page through SearchGoodsAction and toggles the empty view when it
 * unsubscribes. The overridden updateEmptyState then picks between history and no-result.
 */
package com.dorvanex.app.home;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.dorvanex.app.R;
import com.dorvanex.app.api.HomeSearchApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.model.SearchResult;
import com.dorvanex.app.view.widget.ColorDividerDecoration;
import com.dorvanex.app.viewmodel.list.EditTextViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;
import io.galvafen.viewmodel.gallery.ItemTextViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Search page: search bar with cancel, sort header, goods in two columns; before a search (and
 * while the input is empty) the search history is shown.
 */
public class SearchResultViewModel extends HfRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> {

    EditTextViewModel searchBar;
    /**
     * Set in initEmpty; updateEmptyState reads its isEmptyView, so initEmpty must have run before
     * any empty-state update.
     */
    SearchHistoryViewModel historyVm;
    /** Roots of the history and of the no-result view; only one of them shows at a time. */
    private View historyView;
    private View noResultView;
    /**
     * Read by loadGoods on every call, so a load-more page uses whatever keyword is current.
     */
    String keyword;
    /**
     * Sort of SortHeaderViewModel: 0 none, 1/2 hot asc/desc, 3/4 price asc/desc, 5 clicks.
     */
    int sortType = 0;

    /**
     * Created once per view model and reused for every page request.
     */
    private HomeSearchApi searchApi = ApiFactory.createService(HomeSearchApi.class);

    @Override
    protected RecyclerViewModel<BaseViewModel, ViewDataBinding> createRecyclerViewModel() {
        // Two-column grid; SearchSpanSizeLookup gives each position its span count.
        return RecyclerViewModel.gridLayout(getContext(), 2, GridLayoutManager.VERTICAL)
                .itemDecoration(new ColorDividerDecoration(getContext()))
                .spanSizeLookup(new SearchSpanSizeLookup(this));
    }

    @Override
    public void initHeader(ViewGroup container) {
        searchBar = new EditTextViewModel.EditTextBuilder()
                .setHeight(R.dimen.dp_30)
                .setLeftDrawable(R.drawable.ic_search)
                .setPaddingLeft(R.dimen.dp_10)
                .setMaxLength(20)
                .setImeOptions(EditorInfo.IME_ACTION_SEARCH)
                .setTextWatcher(new SearchTextWatcher(this))
                .setEditorActionListener(new SearchEditorActionListener(this))
                .build();
        searchBar.setOnViewAttachListener(new SearchInputAttachListener(this));
        HeaderViewModel header = new HeaderViewModel.Builder()
                .center(searchBar)
                .right(new ItemTextViewModel.Builder()
                        .text(getString(R.string.common_cancel))
                        .textColorRes(R.color.white)
                        .paddingLeft(R.dimen.dp_10)
                        .paddingRight(R.dimen.dp_10)
                        .onClickListener(new BackClickListener(this))
                        .build())
                .build();
        ViewModelHelper.bind(container, this, header);
        ViewModelHelper.bind(container, this, new SortHeaderViewModel(new SearchSortAction(this)));
    }

    @Override
    public void initEmpty(ViewGroup container) {
        historyVm = new SearchHistoryViewModel(new SearchKeywordAction(this));
        // The callback is added before binding, so later property 12 changes of the history re-run
        // updateEmptyState once the page is attached.
        historyVm.addOnPropertyChangedCallback(new HistoryShownCallback(this));
        // Both views share the empty container; only their roots are kept so updateEmptyState can
        // switch between them.
        historyView = ViewModelHelper.bind(container, this, historyVm).getRoot();
        noResultView = ViewModelHelper.bind(container, this, EmptyViewFactory.searchEmpty(getContext())).getRoot();
    }

    @Override
    public void onViewAttached(View view) {
        // Attaching starts no load, so the loading view is hidden at once; results come only after
        // a search.
        getLoadingView().setVisibility(View.GONE);
        getContentView().setBackgroundResource(R.color.white);
        // Reaching the end calls loadGoods(false), which uses the adapter size as the offset.
        getAdapter().setOnLoadMoreListener(new SearchLoadMoreListener(this));
        // Applies the history or no-result choice before any search has run.
        updateEmptyState();
    }

    /**
     * The empty area also carries the history, so it stays shown while the history is.
     */
    @Override
    public void updateEmptyState() {
        // The base call runs first so the visibility set below is the final one.
        super.updateEmptyState();
        historyView.setVisibility(historyVm.isEmptyView() ? View.VISIBLE : View.GONE);
        noResultView.setVisibility(historyVm.isEmptyView() ? View.GONE : View.VISIBLE);
        if (historyVm.isEmptyView()) {
            // Forced visible even when goods are listed, because the history lives in this
            // container.
            getEmptyContainer().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Searches the keyword with the current sort; reset starts again from the first goods.
     */
    void loadGoods(boolean reset) {
        if (reset) {
            // Reset empties the adapter before the request, so size() below is 0 and the request
            // starts at the first goods.
            getAdapter().clear();
            getAdapter().notifyDataSetChanged();
        }
        // Maps sortType to order and direction: 4 gives "price" with desc 1, 3 gives "price" with
        // desc 0, 5 gives "click" with desc 1, and 0 or any other value gives a null order with
        // desc 0.
        String order = sortType == 1 || sortType == 2 ? "hot"
                : sortType == 3 || sortType == 4 ? "price" : sortType == 5 ? "click" : null;
        int desc = sortType == 2 || sortType == 4 || sortType == 5 ? 1 : 0;
        // The adapter size is the offset, so with 20 goods listed the next page starts at 20.
        // Goods become rows off the main thread and are gathered into one list. On the main thread
        // FocusInputAction runs before SearchGoodsAction appends them. Unsubscribing toggles the
        // empty view, and errors are only printed.
        searchApi.searchGoods(keyword, getAdapter().size(), order, desc)
                .compose(new ErrorHandlingTransformer<SearchResult>())
                .compose(RxVMLifecycle.<SearchResult>bindViewModel(this))
                .observeOn(Schedulers.io())
                .flatMap(new GoodsFlatMapFunc(this))
                .map(new GoodToItemFunc(this))
                .toList()
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(getToggleEmptyViewAction())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new FocusInputAction(this))
                .subscribe(new SearchGoodsAction(this),
                        RxActions.printThrowable(getClass().getSimpleName() + "_searchGoods"));
    }
}
