/*
 * Presents one consignee as a row in the address list. It builds the display text, tracks whether
 * the row is checked, and follows list-wide edit mode through "edit_mode_signal". Every change to
 * the check state is reported on "select_single_signal", so the list page can recount its
 * selection. The purpose string decides what a tap does, through AddressItemClickListener.
 */
package com.dorvanex.app.address;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.text.Html;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemAddressBinding;
import com.dorvanex.app.model.Consignee;

import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class AddressItemViewModel extends BaseViewModel<ViewInterface<ItemAddressBinding>> {

    Consignee consignee;
    /**
     * Taken from the list page's intent extra; null means ordinary management, while
     * "order_pick_consignee" turns a tap into picking this address.
     */
    String purpose;
    /**
     * Public and observable so the layout can show or hide the checkbox; EditModeAction writes it.
     */
    public ObservableField<Boolean> editMode = new ObservableField<>(false);
    private boolean checked = false;

    public AddressItemViewModel(Consignee consignee, String purpose) {
        this.consignee = consignee;
        this.purpose = purpose;
    }

    public Consignee getConsignee() {
        return consignee;
    }

    /**
     * Broadcasts on every call, including the reset to false that EditModeAction makes when edit
     * mode ends.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(4);

        RxBus.getDefault().send(true, "select_single_signal");
    }

    public CharSequence getDisplayAddress() {
        // format: 省 市 区 详细地址
        StringBuilder builder = new StringBuilder();
        // Joins the four parts with single spaces, e.g. province A, city B, district C and address
        // "12 Road" give "A B C 12 Road"; a part that is null appends "null". When getIsDefault()
        // is 1, the text is placed into the address_default string resource and rendered as HTML.
        builder.append(consignee.getProvinceName()).append(" ")
                .append(consignee.getCityName()).append(" ")
                .append(consignee.getDistrictName()).append(" ")
                .append(consignee.getAddress());
        // wrap default
        return consignee.getIsDefault() == 1 ? Html.fromHtml(getString(R.string.address_default, builder.toString())) : builder.toString();
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    public View.OnClickListener getClickListener() {
        return new AddressItemClickListener(this);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_address;
    }

    @Override
    public void onViewAttached(View view) {
        // Each row subscribes for itself and is bound to its own lifecycle, so rows that leave the
        // view stop getting events.
        RxBus.getDefault().receiveEvent(Boolean.class, "edit_mode_signal")
                .compose(RxVMLifecycle.<Boolean>bindViewModel(this))
                .subscribe(new EditModeAction(this));
    }
}
