/*
 * Backs a picture-source dialog whose option clicks send a source code to the callback given at
 * construction. The camera option sends 100 and the gallery option sends 200, and the dialog is
 * dismissed afterwards.
 */
package com.dorvanex.app.favorites;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.DialogPicturePickerBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.DialogInterface;

import rx.functions.Action1;

public class PicturePickerViewModel extends BaseViewModel<DialogInterface<DialogPicturePickerBinding>> {
    private Action1<Integer> sourceCallback;

    public PicturePickerViewModel(Action1<Integer> sourceCallback) {
        this.sourceCallback = sourceCallback;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_picture_picker;
    }

    @Override
    public void onViewAttached(View view) {
    }

    public void onOptionClick(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                sourceCallback.call(100);
                break;

            case R.id.tv_gallery:
                sourceCallback.call(200);
                break;
        }

        // This runs for every click routed here, including views with other ids, which send
        // nothing to the callback.
        getView().getDialog().dismiss();
    }
}
