/*
 * Error handler of the pickImage chain: it logs the throwable's message with a
 * "PersonalInfoViewModel call:" prefix and changes nothing on screen.
 */
package com.dorvanex.app.favorites;

import io.galvafen.utils.util.log.Logger;

import rx.functions.Action1;

class PickErrorAction implements Action1 {

    final PersonalInfoViewModel viewModel;
    
    PickErrorAction(PersonalInfoViewModel viewModel){
        this.viewModel = viewModel;
    }
    public void onError(Throwable e) {
         Logger.e("PersonalInfoViewModel call:" + e.getMessage());
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }
}
