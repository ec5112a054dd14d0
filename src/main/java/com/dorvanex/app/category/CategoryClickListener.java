/*
 * On click, passes a category row's current layout position to its select listener; rows without a
 * listener ignore clicks.
 */
package com.dorvanex.app.category;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
  final CategoryViewModel owner;

  CategoryClickListener(CategoryViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    if (owner.selectListener != null) {
      owner.selectListener.call(owner.getPosition());
    }
  }
}
