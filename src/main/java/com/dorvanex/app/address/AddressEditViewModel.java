package com.dorvanex.app.address;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.ConsigneeApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.model.Consignee;

import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;

import java.util.Map;

import rx.functions.Action1;

/**
 * Edit screen for one existing consignee. The page title, the save and cancel actions, and the
 * remove signal all act on the consignee given to the constructor.
 */
public class AddressEditViewModel extends io.galvafen.viewmodel.a.e<ActivityInterface<io.galvafen.viewmodel.c.f>> {

    ConsigneeApi api;
    AddressFormModel submitTask;
    Consignee consignee;

    public AddressEditViewModel(Consignee consignee) {
        api = ApiFactory.createService(ConsigneeApi.class);
        this.consignee = consignee;
    }

    /**
     * The form passes its data to this action, which adds the consignee's address_id before
     * sending the change.
     */
    private Action1<Map<String, String>> submitConsigneeAction() {
        return new EditConsigneeAction(this);
    }

    @Override
    public void a(ViewGroup container) {
        io.galvafen.viewmodel.a.l right = new io.galvafen.viewmodel.a.l()
                .a(true)
                .b(R.color.white)
                .d(R.dimen.dp_10)
                .a(saveClickAction())
                .a(getString(R.string.save));
        // The left header button does not finish the page directly. It goes through
        // CancelClickAction, which asks for confirmation first.
        io.galvafen.viewmodel.a.t header = new io.galvafen.viewmodel.a.t.a()
                .a(new io.galvafen.viewmodel.a.l.a(getView().getActivity()).a(cancelClickAction()))
                .c(new io.galvafen.viewmodel.a.l.c(getString(R.string.address_manage)))
                .b(right)
                .a();
        ViewModelHelper.bind(container, this, header);
    }

    private Action1<View> saveClickAction() {
        return new SaveClickAction(this);
    }

    public Action1<View> cancelClickAction() {
        return new CancelClickAction(this);
    }

    @Override
    public void b(ViewGroup container) {
        ViewModelHelper.bind(container, this, new AddressFooterModel(false, consignee.isDefault()));
    }

    @Override
    public void onViewAttached(View view) {
        n().setVisibility(View.GONE);
        f().setBackgroundResource(R.color.color_eb);
        // submitTask is only assigned here, so the save button depends on the view being attached
        // first.
        submitTask = new AddressFormModel(consignee, submitConsigneeAction());
        g().add(submitTask);

        // Any Boolean sent on address_remove_signal, true or false, deletes this consignee. The
        // subscription ends with this view model's lifecycle.
        RxBus.getDefault().receiveEvent(Boolean.class, "address_remove_signal")
                .compose(RxVMLifecycle.<Boolean>bindViewModel(this))
                .subscribe(new RemoveConsigneeAction(this));
    }
}
