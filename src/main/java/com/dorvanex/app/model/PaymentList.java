/*
 * Wraps a list of Payment options so it can travel in a Parcel. writeList stores each Payment
 * through its Serializable form, and the Parcel constructor reads them back with Payment's class
 * loader.
 */
package com.dorvanex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式列表
 */
public class PaymentList implements Parcelable {

    private List<Payment> payments;

    public PaymentList() {
    }

    protected PaymentList(Parcel in) {
        // The list is created here before readList fills it, so a rebuilt instance holds a list
        // object rather than null.
        payments = new ArrayList<>();
        in.readList(payments, Payment.class.getClassLoader());
    }

    public static final Creator<PaymentList> CREATOR = new Creator<PaymentList>() {
        @Override
        public PaymentList createFromParcel(Parcel in) {
            return new PaymentList(in);
        }

        @Override
        public PaymentList[] newArray(int size) {
            return new PaymentList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Payment> getPayments() {
        return payments;
    }


    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay paired with the readList call in the Parcel constructor.
        dest.writeList(payments);
    }
}
