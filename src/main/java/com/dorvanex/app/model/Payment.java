/*
 * Describes one payment option: a display name from pay_name, a description, an icon reference and
 * an integer payment id. Being Serializable lets PaymentList write it into a Parcel with
 * writeList.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Payment implements Serializable{
    @SerializedName("pay_name")
    private String payName;

    /**
     * Has no annotation, so Gson reads it from the JSON key of the same name.
     */
    private String descript;

    private int payment;

    private String ico;

    public String getDescript() {
        return descript;
    }

    public String getIco() {
        return ico;
    }

    public String getPayName() {
        return payName;
    }

    public int getPayment() {
        return payment;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }
}
