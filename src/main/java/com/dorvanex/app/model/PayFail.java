/*
 * Holds the input of a failed payment: remark, chosen payment id, address id and amounts.
 */
package com.dorvanex.app.model;

import java.io.Serializable;

public class PayFail implements Serializable{
    public String remark;
    public int paymentId;//选择的支付方式的payment_id
    public String addressId;//地址id(address_id)
    public String orderTotal;//总额
    public String serviceFee;//服务费
}
