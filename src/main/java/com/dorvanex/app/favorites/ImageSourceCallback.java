/*
 * Forwards the image source chosen in ActionDialog to pickImage; the Integer is unboxed in that
 * call, so a null value would throw NullPointerException.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action1;

class ImageSourceCallback implements Action1 {

    final PersonalInfoViewModel viewModel;
    
    ImageSourceCallback(PersonalInfoViewModel viewModel){
        this.viewModel = viewModel;
    }
    public void onSourceSelected(Integer source) {
         viewModel.pickImage(source);
    }

    @Override
    public void call(Object o) {
        onSourceSelected((Integer) o);
    }
}
