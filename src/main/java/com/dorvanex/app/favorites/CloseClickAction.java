/*
 * Handles clicks on the header's close button by calling CommonWebViewModel.finishPage, which
 * finishes the hosting activity whatever the WebView history holds.
 */
package com.dorvanex.app.favorites;

import android.view.View;

import rx.functions.Action1;

class CloseClickAction implements Action1<View> {
    final CommonWebViewModel viewModel;

    CloseClickAction(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(View view) {
        viewModel.finishPage();
    }
}
