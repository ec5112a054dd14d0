/*
 * Opens a store product's url in the in-app web view screen when its image is tapped, using the
 * detail view model's context; the reaction comes through onSingleClick of OnSingleClickListener.
 */
package com.dorvanex.app.store.detail;

import android.view.View;

import com.dorvanex.app.model.StoreProduct;
import com.dorvanex.app.view.activity.CommonWebViewActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class ProductClickListener extends OnSingleClickListener {
  final StoreDetailViewModel owner;
  final StoreProduct         product;

  ProductClickListener(StoreDetailViewModel owner, StoreProduct product) {     this.owner = owner;
    this.product = product;
  }

  @Override
  public void onSingleClick(View v) {
    owner.getContext().startActivity(CommonWebViewActivity.newIntent(owner.getContext(), product.url));
  }
}
