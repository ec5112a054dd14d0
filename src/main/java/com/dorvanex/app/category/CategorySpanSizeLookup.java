/*
 * Gives each sub-category cell one of the grid's two spans, and gives anything else both spans: a
 * placeholder, or a position past the adapter's end.
 */
package com.dorvanex.app.category;

import android.support.v7.widget.GridLayoutManager;

class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final CategoryScreenViewModel fragment;

  CategorySpanSizeLookup(CategoryScreenViewModel fragment) {
    this.fragment = fragment;
  }

  @Override
  public int getSpanSize(int position) {
    return position<fragment.subCategoryAdapter.size()&&(fragment.subCategoryAdapter.get(position) instanceof SubCategoryViewModel)
            ?1:2;
  }
}
