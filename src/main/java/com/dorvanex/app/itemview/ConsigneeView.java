package com.dorvanex.app.itemview;

/**
 * @module 收货人
 */

public interface ConsigneeView {

    String getConsignee();

    String getTel();

    String getAddress();

}
