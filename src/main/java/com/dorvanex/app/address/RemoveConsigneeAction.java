/*
 * Deletes the consignee open on the edit page when its remove event arrives. The request is
 * wrapped with login handling. It shows "deleting" and then "deleted", holds the message for 400
 * ms on the main thread, and hides the loading view on unsubscribe. RemoveConsigneeDoneAction then
 * notifies the list and closes the page.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.R;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.SessionManager;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

class RemoveConsigneeAction implements Action1<Object> {

    final AddressEditViewModel page;

    RemoveConsigneeAction(AddressEditViewModel page) {
        this.page = page;
    }

    /**
     * The Boolean argument is not read; every event that reaches here deletes the record.
     */
    public void removeConsignee(Boolean remove) {
        SessionManager.getInstance().withLogin(page.api.removeConsignee(page.consignee.getAddressId()))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(page))
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(page.getContext(), page.getString(R.string.delete_ing)))
                .doOnNext(RxLoadingHelper.showLoadingAction1(page.getContext(), page.getString(R.string.delete_success)))
                .delay(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .subscribe(new RemoveConsigneeDoneAction(this),
                        RxActions.printThrowable(AddressEditViewModel.class.getSimpleName() + "_removeConsignee"));
    }

    @Override
    public void call(Object o) {
        removeConsignee((Boolean) o);
    }
}
