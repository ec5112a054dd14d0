/*
 * Runs as a doOnNext step of uploadImage after the refreshed UserInfo arrives, and deletes the
 * cropped image file that the view model holds in imageFile.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.model.UserInfo;

import io.galvafen.utils.util.Files;

import rx.functions.Action1;

class DeleteTempFileAction implements Action1 {

    final PersonalInfoViewModel viewModel;
    
    DeleteTempFileAction(PersonalInfoViewModel viewModel){
        this.viewModel = viewModel;
    }
    public void deleteTempFile(UserInfo userInfo) {
        Files.deleteFiles(viewModel.imageFile);
    }

    @Override
    public void call(Object o) {
        deleteTempFile((UserInfo) o);
    }
}
