/*
 * Closes the activity hosting the search results when the view is clicked, through the
 * single-click base class; the owner's context must be an Activity.
 */
package com.dorvanex.app.home;

import android.app.Activity;
import android.view.View;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class BackClickListener extends OnSingleClickListener {

    final SearchResultViewModel owner;

    BackClickListener(final SearchResultViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void onSingleClick(View v) {
        ((Activity) owner.getContext()).finish();
    }
}
