/*
 * A view-model dialog that builds a fresh NotifyDialogViewModel each time the base class asks for
 * one and runs an empty bindViewModel hook on attach.
 */
package com.dorvanex.app.view.dialog;

import android.content.Context;

import com.dorvanex.app.home.NotifyDialogViewModel;

import io.galvafen.library.viewmodel.ViewModelDialog;

public class NotifyDialog extends ViewModelDialog<NotifyDialogViewModel> {
    public NotifyDialog(Context context) {
        super(context);
    }

    @Override
    public NotifyDialogViewModel createViewModel() {
        // Each call returns a new instance, since nothing is cached here.
        return createNotifyViewModel();
    }

    @Override
    public void onViewAttached(NotifyDialogViewModel viewModel) {
        bindViewModel(viewModel);
    }

    public NotifyDialogViewModel createNotifyViewModel(){
        return new NotifyDialogViewModel();
    }

    public void bindViewModel(NotifyDialogViewModel viewModel){

    }
}
