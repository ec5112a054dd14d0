/*
 * Uploads the edited fields for the current consignee and shows progress around the request. The
 * form passes in its field map; this action adds the record id and calls setConsignee through the
 * page's API. It shows "changing" on subscribe and "changed" on the result, then waits 400 ms on
 * the main thread. The loading view is hidden on unsubscribe, and EditConsigneeDoneAction runs
 * with the response.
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

class EditConsigneeAction implements Action1<Map<String, String>> {

    final AddressEditViewModel page;

    EditConsigneeAction(AddressEditViewModel page) {
        this.page = page;
    }

    public void editConsignee(Map<String, String> data) {
        // Writes into the caller's map, replacing any existing "address_id" entry, so the request
        // always targets the consignee this page was opened with.
        data.put("address_id", page.consignee.getAddressId());
        // Bound to the page's lifecycle, so the request stops if the page is torn down.
        page.api.setConsignee(data)
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(page))
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(page.getContext(), page.getString(R.string.change_ing)))
                .doOnNext(RxLoadingHelper.showLoadingAction1(page.getContext(), page.getString(R.string.change_success)))
                .delay(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new EditConsigneeDoneAction(this),
                        RxActions.printThrowable(AddressEditViewModel.class.getSimpleName() + "_editConsignee"));
    }

    @Override
    public void call(Map<String, String> o) {
        editConsignee(o);
    }
}
