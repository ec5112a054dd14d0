/*
 * Keeps the search bar in step with the typed text. An empty field shows the history again and
 * removes the clear icon; any text shows the clear icon.
 */
package com.dorvanex.app.home;

import android.text.Editable;

import com.dorvanex.app.R;

import io.galvafen.library.ui.adapter.TextWatcherAdapter;
import io.galvafen.utils.util.Strings;

class SearchTextWatcher extends TextWatcherAdapter {

    final SearchResultViewModel owner;

    SearchTextWatcher(final SearchResultViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            return;
        }

        // historyVm can be null here, and then only the search bar is updated.
        if (owner.historyVm != null && Strings.isEmpty(s.toString())) {
            owner.historyVm.setVisible(true);
        }

        owner.searchBar.setText(s.toString());
        if (!Strings.isEmpty(s.toString())) {
            owner.searchBar.setRightDrawable(R.drawable.ic_clear);
        } else {
            owner.searchBar.setRightDrawable(-1);
        }
    }
}
