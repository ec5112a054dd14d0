package com.dorvanex.app.itemview.impl;

import com.dorvanex.app.itemview.StoreDetailView;
import com.dorvanex.app.model.Share;
import com.dorvanex.app.model.StoreDetail;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.utils.util.Numbers;

import java.util.Formatter;

/**
 * @module 门店详情
 */
public class StoreDetailViewImpl implements StoreDetailView {

  private Builder builder;

  public StoreDetailViewImpl(Builder builder) {
    this.builder = builder;
  }

  @Override
  public RxProperty<String> getId() {
    return builder.id;
  }

  @Override
  public RxProperty<String> getStoreName() {
    return builder.storeName;
  }

  @Override
  public RxProperty<String> getLat() {
    return builder.lat;
  }

  @Override
  public RxProperty<String> getLng() {
    return builder.lng;
  }

  @Override
  public RxProperty<String> getStoreAddress() {
    return builder.storeAddress;
  }

  @Override
  public RxProperty<String> getStorePhone() {
    return builder.storePhone;
  }

  @Override
  public RxProperty<String> getBanner() {
    return builder.banner;
  }

  @Override
  public RxProperty<String> getStar() {
    return builder.star;
  }

  @Override
  public RxProperty<Share> getShare() {
    return builder.share;
  }

  @Override public RxProperty<String> getDistance() {
    return builder.distance;
  }

  public static class Builder {
    RxProperty<String> id = new RxProperty<>("");
    RxProperty<String> storeName = new RxProperty<>("");
    RxProperty<String> lat = new RxProperty<>("");
    RxProperty<String> lng = new RxProperty<>("");
    RxProperty<String> storeAddress = new RxProperty<>("");
    RxProperty<String> storePhone = new RxProperty<>("");
    RxProperty<String> youhui = new RxProperty<>("");
    RxProperty<String> banner = new RxProperty<>("");
    RxProperty<String> star = new RxProperty<>("");
    RxProperty<Share> share = new RxProperty<>();
    RxProperty<String> distance = new RxProperty<>("");

    public Builder bind(StoreDetail storeDetail) {
      id.setValue(storeDetail.getId());
      storeName.setValue(storeDetail.getStoreName());
      lat.setValue(storeDetail.getLat());
      lng.setValue(storeDetail.getLng());
      storeAddress.setValue(storeDetail.getStoreAddress());
      storePhone.setValue(storeDetail.getStorePhone());
      youhui.setValue(storeDetail.getYouhui());
      banner.setValue(storeDetail.getBanner());
      star.setValue(storeDetail.getStar());
      share.setValue(storeDetail.getShare());

      Float distanceValue = Numbers.toFloat(storeDetail.getDistance());
      distance.setValue(new Formatter().format("%.2f", distanceValue) + "km");

      return this;
    }

    public StoreDetailViewImpl build() {
      return new StoreDetailViewImpl(this);
    }
  }
}
