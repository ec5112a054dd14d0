/*
 * View model for the address edit footer, holding whether delete is offered and whether the
 * address is the default. Changing the default flag updates bound views and broadcasts the flag on
 * the bus. Confirming the delete dialog broadcasts a remove signal through DeleteConfirmCallback.
 */
package com.dorvanex.app.address;

import android.databinding.Bindable;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemAddressEditFooterBinding;
import com.dorvanex.app.manager.DialogHelper;

import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class AddressFooterModel extends BaseViewModel<ViewInterface<ItemAddressEditFooterBinding>> {

    private boolean defaultFlag = false;
    private boolean canDelete;

    public AddressFooterModel(boolean canDelete, boolean defaultFlag) {
        this.canDelete = canDelete;
        this.defaultFlag = defaultFlag;
    }

    /**
     * Besides notifying bindings, it sends the new value on address_set_default_signal, where
     * AddressFormModel's DefaultFlagAction copies it into isDefault.
     */
    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
        notifyPropertyChanged(2);
        RxBus.getDefault().send(defaultFlag, "address_set_default_signal");
    }

    /**
     * Confirmation is handled by DeleteConfirmCallback, which broadcasts address_remove_signal and
     * does nothing else.
     */
    public void showDeleteDialog() {
        DialogHelper.create(getContext(), R.string.sure_delete_consignee, new DeleteConfirmCallback(this)).show();
    }

    @Bindable
    public boolean getDefaultFlag() {
        return defaultFlag;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_address_edit_footer;
    }

    @Override
    public void onViewAttached(View view) {
    }

    public boolean getCanDelete() {
        return canDelete;
    }
}
