package com.dorvanex.app.favorites;

import com.dorvanex.app.model.Share;
import com.dorvanex.app.view.dialog.ShareDialog;

import rx.functions.Action1;

/**
 * Shows a ShareDialog for the Share value that ShareProvider emits in share(); a value of another
 * type fails the cast in call.
 */
class ShowShareAction implements Action1 {

    final SettingViewModel viewModel;
    
    ShowShareAction(SettingViewModel viewModel){
        this.viewModel = viewModel;
    }
    public void onShareLoaded(Share share) {
        new ShareDialog(viewModel.getContext(), share).show();
    }

    @Override
    public void call(Object o) {
        onShareLoaded((Share) o);
    }
}
