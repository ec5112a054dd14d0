/*
 * Subscriber for a finished list of option items. It ignores the list and only asks MeViewModel to
 * refresh its menu.
 */
package com.dorvanex.app.favorites;

import java.util.List;

import rx.functions.Action1;

class ItemsRefreshedAction implements Action1<List<OptionItemViewModel>> {

  final
  MeViewModel viewModel;

  ItemsRefreshedAction(MeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void call(List<OptionItemViewModel> items) {
    viewModel.refreshMenu();
  }
}
