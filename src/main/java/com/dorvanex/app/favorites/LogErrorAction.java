/*
 * Handles errors from the image-picker stream in CommonWebViewModel.openImagePicker by logging
 * only the throwable's message.
 */
package com.dorvanex.app.favorites;

import io.galvafen.utils.util.log.Logger;

import rx.functions.Action1;

class LogErrorAction implements Action1<Throwable> {
    final CommonWebViewModel viewModel;

    LogErrorAction(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.e("CommonWebViewModel call:" + throwable.getMessage());
    }
}
