/*
 * Checkout data grouping the consignee, the goods being bought, the payment entries and a fee
 * breakdown in CheckoutFee. It is marked Serializable and has only plain getters and setters, with
 * no logic of its own.
 */
package com.dorvanex.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 结算
 */
public class Checkout implements Serializable {

    private Consignee consignee;
    private List<Good> goods;
    private List<Payment> payment;
    private CheckoutFee fee;

    public Consignee getConsignee() {
        return consignee;
    }

    public CheckoutFee getFee() {
        return fee;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public List<Payment> getPayment() {
        return payment;
    }

    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
    }

    public void setFee(CheckoutFee fee) {
        this.fee = fee;
    }

    public void setGoods(List<Good> goods) {
        this.goods = goods;
    }

    public void setPayment(List<Payment> payment) {
        this.payment = payment;
    }


}
