/*
 * Drives the screen for editing one saved consignee: a header with a back item and a save item, a
 * footer built from the consignee's default flag, and a single form model in the list. The form
 * hands its field map to EditConsigneeAction, which uploads it. An "address_remove_signal" event
 * on the bus deletes the consignee through RemoveConsigneeAction. Those helper actions reach back
 * into this model's package-level api, consignee and submitTask fields. SaveClickAction
 * dereferences submitTask, which is only assigned in onViewAttached, so saving depends on the view
 * having attached first.
 */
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
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import java.util.Map;

import rx.functions.Action1;

public class AddressEditViewModel extends HfRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> {

    /**
     * Built once in the constructor and shared with the edit and remove actions, which call the
     * consignee endpoints through it.
     */
    ConsigneeApi api;
    AddressFormModel submitTask;
    /**
     * Shared with the form, the footer and both network actions; its address id identifies the
     * record on update and on delete.
     */
    Consignee consignee;

    public AddressEditViewModel(Consignee consignee) {
        api = ApiFactory.createService(ConsigneeApi.class);
        this.consignee = consignee;
    }

    private Action1<Map<String, String>> submitConsigneeAction() {
        return new EditConsigneeAction(this);
    }

    @Override
    public void initHeader(ViewGroup container) {
        ItemHeaderViewModel right = new ItemHeaderViewModel()
                .setClickable(true)
                .setTextColorRes(R.color.white)
                .setPaddingRes(R.dimen.dp_10)
                .setClickAction(saveClickAction())
                .setText(getString(R.string.save));
        HeaderViewModel header = new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()).setClickAction(cancelClickAction()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.address_manage)))
                .right(right)
                .build();
        ViewModelHelper.bind(container, this, header);
    }

    private Action1<View> saveClickAction() {
        return new SaveClickAction(this);
    }

    public Action1<View> cancelClickAction() {
        return new CancelClickAction(this);
    }

    @Override
    public void initFooter(ViewGroup container) {
        ViewModelHelper.bind(container, this, new AddressFooterModel(false, consignee.isDefault()));
    }

    @Override
    public void onViewAttached(View view) {
        // No request is made before showing the form, so the loading view is hidden at once.
        getLoadingView().setVisibility(View.GONE);
        getContentView().setBackgroundResource(R.color.color_eb);
        // Kept in a field because SaveClickAction calls submit on it later.
        submitTask = new AddressFormModel(consignee, submitConsigneeAction());
        getAdapter().add(submitTask);

        // Bound to this model's lifecycle, so the subscription ends with the page; the Boolean
        // payload is never read, so any event on this key deletes the current consignee.
        RxBus.getDefault().receiveEvent(Boolean.class, "address_remove_signal")
                .compose(RxVMLifecycle.<Boolean>bindViewModel(this))
                .subscribe(new RemoveConsigneeAction(this));
    }
}
