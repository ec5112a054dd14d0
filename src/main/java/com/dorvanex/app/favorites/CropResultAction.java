/*
 * Handles the crop activity's result. Only a result reported as OK starts the avatar upload
 * through uploadImage, so a cancelled or failed crop changes nothing.
 */
package com.dorvanex.app.favorites;

import io.galvafen.library.core.container.ActivityResult;

import rx.functions.Action1;

class CropResultAction implements Action1 {

    final PersonalInfoViewModel viewModel;
    
    CropResultAction(PersonalInfoViewModel viewModel){
        this.viewModel = viewModel;
    }
    public void onCropResult(ActivityResult result) {
        if (result.isResultOK()) {
                viewModel.uploadImage();
            }
    }

    @Override
    public void call(Object o) {
        onCropResult((ActivityResult) o);
    }
}
