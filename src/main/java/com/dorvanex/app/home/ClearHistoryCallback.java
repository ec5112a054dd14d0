/*
 * Confirm handler of the clear-history dialog. It empties the stored history, then makes the
 * owning view model reload its list and empty flag.
 */
package com.dorvanex.app.home;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvanex.app.manager.SearchHistoryStore;

/**
 * Confirmed clear: empties the stored history and the list.
 */
class ClearHistoryCallback implements MaterialDialog.SingleButtonCallback {

    final SearchHistoryViewModel owner;

    ClearHistoryCallback(SearchHistoryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The store is cleared first because refresh reads it back; the other order would show the
        // old keywords again.
        SearchHistoryStore.clear();
        owner.refresh();
    }
}
