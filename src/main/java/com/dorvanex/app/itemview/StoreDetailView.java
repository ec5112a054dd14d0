package com.dorvanex.app.itemview;

import com.dorvanex.app.model.Share;

import io.galvafen.library.rx.RxProperty;

/**
 * @module 门店详情
 */
public interface StoreDetailView {

  RxProperty<String> getId();

  RxProperty<String> getStoreName();

  RxProperty<String> getLat();

  RxProperty<String> getLng();

  RxProperty<String> getStoreAddress();

  RxProperty<String> getStorePhone();

  RxProperty<String> getBanner();

  RxProperty<String> getStar();

  RxProperty<Share> getShare();

  /**
   * @return 距离
   */
  RxProperty<String> getDistance();
}
