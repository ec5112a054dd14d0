/*
 * Presents the delivery address row of the checkout page. One Consignee, which may be null, drives
 * every bound getter, and each getter falls back to a hint or to empty text when it is missing.
 * Tapping the row opens the address manager with a purpose extra.
 */
package com.dorvanex.app.cart;

import android.content.Intent;
import android.databinding.Bindable;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemPickAddressBinding;
import com.dorvanex.app.model.Consignee;
import com.dorvanex.app.view.activity.AddressManageActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Strings;

/**
 * address view model
 */
public class AddressViewModel extends BaseViewModel<ViewInterface<ItemPickAddressBinding>> {

    private Consignee consignee;

    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
        // The field is stored before the four change notifications, which go out by numeric
        // binding id, so any getter re-read after them sees the new consignee.
        notifyPropertyChanged(14);
        notifyPropertyChanged(11);
        notifyPropertyChanged(7);
        notifyPropertyChanged(16);
    }

    @Bindable
    public boolean isHasConsignee() {
        return consignee != null;
    }

    @Bindable
    public String getConsigneeName() {
        return (consignee != null && Strings.isNotEmpty(consignee.getConsignee())) ?
                consignee.getConsignee() : getString(R.string.checkout_address_hint);
    }

    @Bindable
    public String getConsigneeAddress() {
        // Joins province, city and district, each followed by a space, then the street address,
        // skipping empty parts. Province "A", an empty city, district "C" and address "D" give "A
        // C D". A null consignee gives an empty string.
        String addressText = "";
        if (consignee != null) {
            StringBuilder addressBuilder = new StringBuilder();
            if (Strings.isNotEmpty(consignee.getProvinceName())) addressBuilder.append(consignee.getProvinceName() + " ");
            if (Strings.isNotEmpty(consignee.getCityName())) addressBuilder.append(consignee.getCityName() + " ");
            if (Strings.isNotEmpty(consignee.getDistrictName())) addressBuilder.append(consignee.getDistrictName() + " ");
            if (Strings.isNotEmpty(consignee.getAddress())) addressBuilder.append(consignee.getAddress());
            addressText = addressBuilder.toString();
        }
        return addressText;
    }

    @Bindable
    public String getConsigneeTel() {
        return (consignee != null) ? consignee.getTel() : "";
    }

    public void pickConsignee() {
        Intent intent = AddressManageActivity.newIntent(getContext());
        // The purpose extra must be on the intent before startActivity sends it. This method
        // returns nothing and waits for no result.
        intent.putExtra("key_consignee_list_purpose", "order_pick_consignee");
        getContext().startActivity(intent);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_pick_address;
    }

    @Override
    public void onViewAttached(View rootView) {

    }
}
