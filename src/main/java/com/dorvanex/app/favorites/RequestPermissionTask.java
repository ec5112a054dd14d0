package com.dorvanex.app.favorites;

/**
 * Posted to the settings root view in onViewAttached; when run, it asks for the storage write
 * permission.
 */
class RequestPermissionTask implements Runnable {

    final SettingViewModel viewModel;
    
    RequestPermissionTask(SettingViewModel viewModel){
        this.viewModel = viewModel;
    }
    public void run() {
         viewModel.requestStoragePermission();
    }
}
