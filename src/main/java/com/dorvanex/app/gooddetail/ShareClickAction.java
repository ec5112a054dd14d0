/*
 * Share button handler that opens a share dialog with the loaded detail's share data. The clicked
 * view is ignored, and taps before a detail has loaded do nothing.
 */
package com.dorvanex.app.gooddetail;

import android.view.View;

import com.dorvanex.app.view.dialog.ShareDialog;

import rx.functions.Action1;

class ShareClickAction implements Action1<View> {
    final GoodDetailViewModel viewModel;

    ShareClickAction(GoodDetailViewModel ref) {
        viewModel = ref;
    }

    public void onShareClicked(View view) {
        if (viewModel.goodDetail != null) {
            new ShareDialog(viewModel.getContext(), viewModel.goodDetail.getShare()).show();
        }
    }

    @Override
    public void call(View view) {
        onShareClicked(view);
    }
}
