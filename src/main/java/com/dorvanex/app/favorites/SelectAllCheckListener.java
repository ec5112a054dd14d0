/*
 * Listener on the footer's select-all checkbox. User changes are broadcast as select-all signals,
 * while a change flagged by SelectStateAction is swallowed once.
 */
package com.dorvanex.app.favorites;

import android.widget.CompoundButton;

import io.galvafen.library.rx.bus.RxBus;

 class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {

  final
  MyCollectionFooterViewModel footer;

  SelectAllCheckListener(MyCollectionFooterViewModel footer) {
    this.footer = footer;
  }

  @Override
  public void onCheckedChanged(CompoundButton view, boolean selected) {
    if (footer.ignoreCheckChange) {
      RxBus.getDefault().send(selected, "select_all_signal");
    }
    // Set back after every change, so only the one flagged change is skipped.
    footer.ignoreCheckChange = true;
  }
}
