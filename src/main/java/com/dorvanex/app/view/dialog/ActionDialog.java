/*
 * A view-model dialog whose PicturePickerViewModel is built once in the constructor around the
 * caller's Integer action. That same instance is handed back whenever the base class asks for its
 * view model. The window gets the app's bottom-dialog styling, and bindViewModel is an empty hook
 * run on attach.
 */
package com.dorvanex.app.view.dialog;

import android.content.Context;

import com.dorvanex.app.favorites.PicturePickerViewModel;
import com.dorvanex.app.manager.AppUtils;

import io.galvafen.library.viewmodel.ViewModelDialog;

import rx.functions.Action1;

/**
 * <p>ActionDialog
 */
public class ActionDialog extends ViewModelDialog<PicturePickerViewModel> {

    private PicturePickerViewModel viewModel;

    public ActionDialog(Context context, Action1<Integer> action) {
        super(context);
        this.viewModel = new PicturePickerViewModel(action);
        AppUtils.applyBottomDialogStyle(getWindow(), context);
    }

    public PicturePickerViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public PicturePickerViewModel createViewModel() {
        // Returns the instance made in the constructor, so repeated calls share one view model.
        return getViewModel();
    }

    @Override
    public void onViewAttached(PicturePickerViewModel viewModel) {
        bindViewModel(viewModel);
    }

    public void bindViewModel(PicturePickerViewModel viewModel) {
    }
}
