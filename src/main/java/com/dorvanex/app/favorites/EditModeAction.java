/*
 * Per-item subscriber to edit-mode broadcasts that shows or hides the item's checkbox. Leaving
 * edit mode also unchecks the item, which broadcasts a single-select signal.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action1;

 class EditModeAction implements Action1<Boolean> {

  final
  FavoriteItemViewModel item;

  EditModeAction(FavoriteItemViewModel item) {
    this.item = item;
  }

  @Override
  public void call(Boolean editMode) {
    item.checkedState.set(editMode);
    if (!editMode) {
      item.setChecked(false);
    }
  }
}
