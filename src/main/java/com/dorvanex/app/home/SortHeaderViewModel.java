/*
 * Holds the sort-bar state of the goods list header as one integer, sortState, and derives the
 * bindable icons and the selected tab id from it. The toggle methods change sortState, then
 * notifySortChanged refreshes the bound properties and passes the new state to the listener.
 * sortState uses the same values as buildRequestParams' sortType.
 */
package com.dorvanex.app.home;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.IncludeGoodListHeaderBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.functions.Action1;

public class SortHeaderViewModel extends BaseViewModel<ViewInterface<IncludeGoodListHeaderBinding>> {
    /**
     * 0 means no sort, 1 and 2 hot, 3 and 4 price, and 5 click.
     */
    private int sortState;
    private Action1<Integer> sortListener;
    /**
     * Set only in onViewAttached, so getSortTabId can be read only after the view is attached.
     */
    IncludeGoodListHeaderBinding binding;

    public SortHeaderViewModel(Action1<Integer> sortListener) {
        this.sortListener = sortListener;
        sortState = 0;
    }

    /**
     * Returns to no sort and refreshes the bound views without calling the listener, so unlike
     * clearSort it triggers no reload.
     */
    public void resetSortState() {
        sortState = 0;
        notifyPropertyChanged(17);
        notifyPropertyChanged(10);
        notifyPropertyChanged(19);
    }

    @Bindable
    public Drawable getPriceSortIcon() {
        int res = R.drawable.ic_sort_none;
        switch (sortState) {
            case 3:
                res = R.drawable.ic_sort_asend;
                break;
            case 4:
                res = R.drawable.ic_sort_descend;
                break;
        }
        return getResources().getDrawable(res);
    }

    @Bindable
    public Drawable getHotSortIcon() {
        int res = R.drawable.ic_sort_none;
        switch (sortState) {
            case 1:
                res = R.drawable.ic_sort_asend;
                break;
            case 2:
                res = R.drawable.ic_sort_descend;
                break;
        }
        return getResources().getDrawable(res);
    }

    /**
     * 1 or 2 selects textSecond, 3 or 4 selects textThird, 5 selects textFourth, and anything else
     * selects textFirst.
     */
    @Bindable
    public int getSortTabId() {
        switch (sortState) {
            case 1:
            case 2:
                return binding.textSecond.getId();
            case 3:
            case 4:
                return binding.textThird.getId();
            case 5:
                return binding.textFourth.getId();
            case 0:
            default:
                return binding.textFirst.getId();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_good_list_header;
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
    }

    /**
     * Click sort has a single direction, so tapping it again while the state is already 5 triggers
     * no reload.
     */
    public void toggleClickSort() {
        if (sortState != 5) {
            sortState = 5;
            notifySortChanged();
        }
    }

    public void toggleHotSort() {
        // Cycles the state 0 → 1 → 2 → 1; togglePriceSort does the same with 3 and 4.
        if (sortState != 1) sortState = 1;
        else sortState = 2;
        notifySortChanged();
    }

    public void togglePriceSort() {
        if (sortState != 3) sortState = 3;
        else sortState = 4;
        notifySortChanged();
    }

    public void notifySortChanged() {
        notifyPropertyChanged(10);
        notifyPropertyChanged(17);
        notifyPropertyChanged(19);
        if (sortListener != null) sortListener.call(sortState);
    }

    /**
     * Notifies only when a sort is set, so clearing an unsorted header calls no listener.
     */
    public void clearSort() {
        if (sortState != 0) {
            sortState = 0;
            notifySortChanged();
        }
    }
}
