package com.dorvanex.app.itemview;

import io.galvafen.library.rx.RxProperty;

/**
 * @module 商品
 */
public interface GoodView {

  /**
   * @return 商品标识
   */
  String getId();

  /**
   * @return 商品名称
   */
  RxProperty<String> getName();

  /**
   * @return 商品价格
   */
  RxProperty<String> getPrice();

  /**
   * @return 原始价格
   */
  RxProperty<String> getOrg();

  /**
   * @return 缩略图地址
   */
  RxProperty<String> getSrc();

  /**
   * @return 销量
   */
  RxProperty<String> getSales();

  /**
   * @return 属性
   */
  RxProperty<String> getAttr();

  /**
   * @return line subtotal, price times quantity
   */
  RxProperty<String> getSubtotal();

  String getNum();
}
