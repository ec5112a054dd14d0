package com.dorvanex.app.home;

import android.databinding.Observable;

/**
 * Shows or hides the search page's empty area when the history is shown or hidden.
 */
class HistoryShownCallback extends Observable.OnPropertyChangedCallback {

    final SearchResultViewModel owner;

    HistoryShownCallback(SearchResultViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (propertyId == 12 && owner.isAttach()) {
            owner.updateEmptyState();
        }
    }
}
