/*
 * Replaces MeViewModel's menu with freshly built option items, pads the last row out to three and
 * numbers every entry.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.model.ExtFunction;

import java.util.List;

import rx.functions.Action1;

class PaddedItemsAction implements Action1<List<OptionItemViewModel>> {

  final
  MeViewModel viewModel;

  PaddedItemsAction(MeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void call(List<OptionItemViewModel> items) {
    // Trimming runs first, and the new items are appended after whatever it leaves.
    viewModel.trimMenuItems();
    viewModel.menuItems.addAll(items);

    // fill the last row up to three items with empty entries
    int smallCount = items.size() % 3;
    if (smallCount != 0) {
      for (int i = smallCount; i < 3; i++) {
        viewModel.menuItems.add(new OptionItemViewModel(new ExtFunction(), viewModel.createWebAction()));
      }
    }
    // Numbering starts at 1 and covers the kept, new and filler entries alike.
    for (int i = 0, size = viewModel.menuItems.size(); i < size; i++) {
      viewModel.menuItems.get(i).setPosition(i + 1);
    }
  }
}
