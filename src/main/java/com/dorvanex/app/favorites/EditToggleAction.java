/*
 * Click handler for the header's edit button that flips the favorites page between browsing and
 * edit mode.
 */
package com.dorvanex.app.favorites;

import android.view.View;

import com.dorvanex.app.R;

import io.galvafen.library.rx.bus.RxBus;

import rx.functions.Action1;

 class EditToggleAction implements Action1<View> {

  final
  FavoritesViewModel page;

  EditToggleAction(FavoritesViewModel page) {
    this.page = page;
  }

  @Override
  public void call(View view) {
    // With no favorites there is nothing to select, so the click is ignored and edit mode stays as
    // it was.
    if (page.getAdapter().size() == 0) {
      return;
    }
    page.editMode = !page.editMode;
    page.editButton.setText(page.getString(page.editMode ?
        R.string.finish : R.string.edit));
    // Each attached item's EditModeAction receives this and shows or hides its checkbox to match.
    RxBus.getDefault().send(page.editMode, "edit_mode_signal");
    page.getFooterContainer().setVisibility(
        page.editMode ? View.VISIBLE : View.GONE
    );
  }
}
