package com.dorvanex.app.itemview;

/**
 * @module 版本更新
 */

public interface AppVersionView {

  /**
   * @return 版本号
   */
  String getVersion();

  /**
   * @return 描述
   */
  String getDescription();

  /**
   * @return 下载地址
   */
  String getLink();

  String getCode();
}
