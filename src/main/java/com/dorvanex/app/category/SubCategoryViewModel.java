/*
 * Binds one grid cell for a child category and holds its item data; startGoodList opens
 * GoodListActivity for that category.
 */
package com.dorvanex.app.category;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemSubCategoryBinding;
import com.dorvanex.app.itemview.CategoryView;
import com.dorvanex.app.itemview.impl.CategoryViewImpl;
import com.dorvanex.app.model.Category;
import com.dorvanex.app.view.activity.GoodListActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class SubCategoryViewModel extends BaseViewModel<ViewInterface<ItemSubCategoryBinding>> {
  private CategoryView item;
  public SubCategoryViewModel(Category category) {
    item = new CategoryViewImpl.Builder()
            .bind(category)
            .build();
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_sub_category;
  }

  @Override
  public void onViewAttached(View view) {

  }

  /**
   * Builds the intent with GoodListActivity.newIntent from the item's name and id plus 0 as the
   * last argument, and starts it from this view model's context.
   */
  public void startGoodList() {
    getContext().startActivity(
            GoodListActivity.newIntent(getContext(), item.getName(), item.getId(), 0));
  }

  public CategoryView getItem() {
    return item;
  }
}
