/*
 * Reacts to a boolean result from MeViewModel's work. True reloads the extension functions through
 * loadExtFunction. False empties the adapter, redraws the list and recomputes the empty state.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action1;

class DeleteResultAction implements Action1<Boolean> {

  final
  MeViewModel viewModel;

  DeleteResultAction(MeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void call(Boolean deleted) {
    if (deleted) {
      viewModel.loadExtFunction();
    } else {
      viewModel.getAdapter().clearAndDestroyItems();
      viewModel.getAdapter().notifyDataSetChanged();
      viewModel.updateEmptyState();
    }
  }
}
