/*
 * Handles clicks on the header's back button by calling CommonWebViewModel.goBack, which steps
 * back in WebView history or finishes the page.
 */
package com.dorvanex.app.favorites;

import android.view.View;

import rx.functions.Action1;

class BackClickAction implements Action1<View> {
    final CommonWebViewModel viewModel;

    BackClickAction(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(View view) {
        viewModel.goBack();
    }
}
