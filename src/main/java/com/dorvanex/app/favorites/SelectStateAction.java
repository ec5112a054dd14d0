/*
 * Applies the page's select state to the footer: 0 means all, 1 none and 2 some.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.event.SelectStateEvent;

import rx.functions.Action1;

 class SelectStateAction implements Action1<SelectStateEvent> {

  final
  MyCollectionFooterViewModel footer;

  SelectStateAction(MyCollectionFooterViewModel footer) {
    this.footer = footer;
  }

  @Override
  public void call(SelectStateEvent state) {
    // The flag is cleared only when setChecked will really change the box, because an unchanged
    // box fires no listener that would set it back.
    if (footer.checkBox.isChecked() != (state.state == 0)) {
      // keep the listener from broadcasting the programmatic change below
      footer.ignoreCheckChange = false;
    }
    footer.checkBox.setChecked(state.state == 0);
    // The colour turns red when anything is selected, while the box is ticked only when all items
    // are.
    footer.applyChecked(state.state == 0 || state.state == 2);
  }
}
