/*
 * Sends the form map to addConsignee through the page's service, bound to the page's lifecycle,
 * with a loading dialog showing while the request runs.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.R;
import com.dorvanex.app.http.ErrorHandlingTransformer;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

class SaveAddressAction implements Action1<Map<String, String>> {

    final AddressEditModel page;

    SaveAddressAction(AddressEditModel page) {
        this.page = page;
    }

    @Override
    public void call(Map<String, String> formData) {
        // On success the dialog switches to the success text, and the 400 ms delay on the main
        // thread keeps it shown before SaveSuccessAction closes the page. The dialog is hidden on
        // unsubscribe, which runs on the main thread. Errors are only printed, and the page stays
        // open.
        page.service.addConsignee(formData)
                    .compose(new ErrorHandlingTransformer<>())
                    .compose(RxVMLifecycle.bindViewModel(page))
                    .doOnSubscribe(RxLoadingHelper.showLoadingAction0(page.getContext(), page.getString(R.string.add_ing)))
                    .doOnNext(RxLoadingHelper.showLoadingAction1(page.getContext(), page.getString(R.string.add_success)))
                    .delay(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .unsubscribeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                    .subscribe(
                            new SaveSuccessAction(this),
                            RxActions.printThrowable(page.getClass().getSimpleName() + "_addConsignee")
                    );
    }
}
