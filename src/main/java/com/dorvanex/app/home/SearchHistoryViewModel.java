package com.dorvanex.app.home;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemSearchHistoryBinding;
import com.dorvanex.app.manager.DialogHelper;
import com.dorvanex.app.manager.SearchHistoryStore;

import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.gallery.ItemTextViewModel;

import java.util.List;

import rx.functions.Action1;

/**
 * Search history of the search page, newest first; a tapped keyword is searched again.
 */
public class SearchHistoryViewModel extends BaseViewModel<ViewInterface<ItemSearchHistoryBinding>> {

    /**
     * True while there is history: the binding then shows the title and the clear row and hides
     * the "no history" text.
     */
    public final ObservableField<Boolean> empty = new ObservableField<>(false);
    final Action1<String> onKeywordPicked;
    private boolean visible = true;
    private ViewModelAdapter adapter;

    public SearchHistoryViewModel(Action1<String> onKeywordPicked) {
        this.onKeywordPicked = onKeywordPicked;
    }

    /**
     * Whether the history is shown (BR id 12, isShowHistory).
     */
    @Bindable
    public boolean isEmptyView() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(12);
    }

    /**
     * Reloads the keywords from SearchHistoryStore. Needs the adapter set in onViewAttached.
     */
    public void refresh() {
        List<String> keywords = SearchHistoryStore.load().list;
        adapter.clear();
        for (String keyword : keywords) {
            adapter.add(new ItemTextViewModel.Builder()
                    .width(-1)
                    .height(R.dimen.dp_40)
                    .text(keyword)
                    .textColorRes(R.color.font_33)
                    .paddingLeft(R.dimen.dp_10)
                    .onClickListener(new KeywordClickListener(this, keyword))
                    .build());
        }
        adapter.notifyDataSetChanged();
        empty.set(!keywords.isEmpty());
    }

    /**
     * Asks before clearing the whole history.
     */
    public void showClearDialog() {
        DialogHelper.create(getContext(), R.string.search_history_clear, new ClearHistoryCallback(this)).show();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_history;
    }

    @Override
    public void onViewAttached(View view) {
        RecyclerViewModel recyclerViewModel = RecyclerViewModel.linerLayout(getContext(), LinearLayoutManager.VERTICAL);
        ViewModelHelper.bind(getView().getBinding().includeRecycler, this, recyclerViewModel);
        adapter = recyclerViewModel.getAdapter();
        adapter.disableLoadMore();
        refresh();
    }
}
