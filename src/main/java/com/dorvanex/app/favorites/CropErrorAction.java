/*
 * Logs the message of a failed crop-activity result with a "PersonalInfoViewModel call:" prefix;
 * call casts its argument to Throwable, so any other value throws ClassCastException.
 */
package com.dorvanex.app.favorites;

import io.galvafen.utils.util.log.Logger;

import rx.functions.Action1;

class CropErrorAction implements Action1 {

    final PersonalInfoViewModel viewModel;
    
    CropErrorAction(PersonalInfoViewModel viewModel){
        this.viewModel = viewModel;
    }
    public void onError(Throwable throwable) {
         Logger.e("PersonalInfoViewModel call:" + throwable.getMessage());
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }
}
