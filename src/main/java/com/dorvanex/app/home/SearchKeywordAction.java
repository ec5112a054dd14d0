/*
 * Runs a search for a picked keyword: fills the search bar and shows its clear icon, stores the
 * keyword, hides the keyboard and reloads goods.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.R;

import io.galvafen.utils.util.Systems;

import rx.functions.Action1;

class SearchKeywordAction implements Action1<String> {

    final SearchResultViewModel owner;

    SearchKeywordAction(final SearchResultViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void call(String s) {
        owner.searchBar.setText(s);
        owner.searchBar.setRightDrawable(R.drawable.ic_clear);

        owner.keyword = s;
        Systems.hideKeyboard(owner.getContext());
        owner.loadGoods(true);
    }
}
