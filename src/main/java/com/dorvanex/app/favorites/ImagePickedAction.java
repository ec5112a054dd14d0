/*
 * Receives the picked image as a File and passes its path to cropImage, which builds and starts
 * the crop request for that file.
 */
package com.dorvanex.app.favorites;

import java.io.File;

import rx.functions.Action1;

class ImagePickedAction implements Action1 {

    final PersonalInfoViewModel viewModel;
    
    ImagePickedAction(PersonalInfoViewModel viewModel){
        this.viewModel = viewModel;
    }
    public void onImagePicked(File file) {
         viewModel.cropImage(file.getPath());
    }

    @Override
    public void call(Object o) {
        onImagePicked((File) o);
    }
}
