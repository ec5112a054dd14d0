/*
 * Runs on the main thread after the server confirms a favorites deletion. It leaves edit mode,
 * hides the footer and reloads the list from the first page.
 */
package com.dorvanex.app.favorites;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.event.SelectStateEvent;
import com.dorvanex.app.model.FavoriteList;

import io.galvafen.library.rx.bus.RxBus;

import rx.functions.Action1;

 class DeleteSuccessAction implements Action1<FavoriteList> {

  final
  FavoritesViewModel viewModel;

  DeleteSuccessAction(FavoritesViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void call(FavoriteList favoriteList) {
    viewModel.editMode = false;
    viewModel.editButton.setText(viewModel.getString(R.string.edit));
    viewModel.getFooterContainer().setVisibility(View.GONE);
    // State 1 means none selected, so the footer unticks its select-all box and greys its text.
    RxBus.getDefault().send(new SelectStateEvent(1), "select_state_signal");
    viewModel.getAdapter().clear();
    // The offset is reset before loading, so the emptied adapter is refilled starting from the
    // first page.
    viewModel.offset = 0;
    viewModel.loadFavorites();
  }
}
