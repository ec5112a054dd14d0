/*
 * Replaces the owner's list with the loaded items, refreshes the adapter, sets editing to false,
 * calls switchEditMode and shows listModel. Clearing first keeps a reload from appending to older
 * entries.
 */
package com.dorvanex.app.address;

import java.util.List;

import rx.functions.Action1;

class ListLoadedAction implements Action1<List<AddressItemViewModel>> {

    final AddressManageViewModel owner;

    ListLoadedAction(AddressManageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(List<AddressItemViewModel> addressItemViewModels) {
        owner.getAdapter().clear();
        owner.getAdapter().addAll(addressItemViewModels);
        owner.getAdapter().notifyDataSetChanged();
        owner.editing = false;
        owner.switchEditMode();
        owner.listModel.setVisible(true);
    }
}
