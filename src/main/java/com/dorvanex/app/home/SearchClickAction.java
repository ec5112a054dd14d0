/*
 * Opens the search screen when the home title bar's search icon is clicked, using
 * SearchActivity.createSearchIntent with the owning HomeViewModel's context.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.view.activity.SearchActivity;

import rx.functions.Action1;

class SearchClickAction implements Action1<View> {

    final HomeViewModel owner;

    @Override
    public void call(View view) {
        owner.getContext().startActivity(SearchActivity.createSearchIntent(owner.getContext()));
    }

    SearchClickAction(HomeViewModel owner) {
        this.owner = owner;
    }
}
