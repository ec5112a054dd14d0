/*
 * Shows the store's promotion text in its own row of the detail list, with a fixed fallback
 * message when the store has none.
 */
package com.dorvanex.app.store.detail;

import android.view.View;

import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;
import com.dorvanex.app.binding.StoreDetailActivityBinding;
import com.dorvanex.app.model.StoreDetail;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Strings;

public class StoreActivityViewModel extends BaseViewModel<ViewInterface<StoreDetailActivityBinding>> {
  private String promotionText = "";

  public StoreActivityViewModel(StoreDetail storeDetail) {
    // Resolved once, at construction. An empty promotion falls back to the no_store_activity
    // string from the application instance, so the initial empty value is never shown.
    promotionText = Strings.isEmpty(storeDetail.getYouhui()) ? AppContext.getInstance().getString(R.string.no_store_activity) : storeDetail.getYouhui();
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_store_detail_activity;
  }

  @Override public void onViewAttached(View view) {
  }

    public String getPromotionText() {
        return promotionText;
    }
}
