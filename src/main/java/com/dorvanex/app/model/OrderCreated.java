/*
 * Carries the result of creating an order, parsed by Gson from "order_info", "is_cod" and
 * "pay_info". It is Parcelable so it can be passed between Android components. writeToParcel and
 * the Parcel constructor move the same three fields in the same order, so they must change
 * together or reading will pick up the wrong values.
 */
package com.dorvanex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderCreated implements Parcelable {
    @SerializedName("order_info")
    private OrderCreatedInfo info;
    @SerializedName("is_cod")
    private String isCod;
    @SerializedName("pay_info")
    private  PayInfo payInfo;

    /**
     * Reads in exactly the order writeToParcel writes them: info, isCod, payInfo. Each class
     * loader lets its nested Parcelable type be found and rebuilt.
     */
    protected OrderCreated(Parcel in) {
        info = in.readParcelable(OrderCreatedInfo.class.getClassLoader());
        isCod = in.readString();
        payInfo = in.readParcelable(PayInfo.class.getClassLoader());
    }

    /**
     * Empty constructor, needed alongside the Parcel one so an instance can be built without a
     * Parcel.
     */
    public OrderCreated() {
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; without it
     * unmarshalling fails.
     */
    public static final Creator<OrderCreated> CREATOR = new Creator<OrderCreated>() {
        @Override
        public OrderCreated createFromParcel(Parcel in) {
            return new OrderCreated(in);
        }

        @Override
        public OrderCreated[] newArray(int size) {
            return new OrderCreated[size];
        }
    };

    public OrderCreatedInfo getInfo() {
        return info;
    }

    public String getIsCod() {
        return isCod;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setInfo(OrderCreatedInfo info) {
        this.info = info;
    }

    public void setIsCod(String isCod) {
        this.isCod = isCod;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    @Override
    public String toString() {
        return "OrderCreated{" +
                "info=" + info +
                ", isCod='" + isCod + '\'' +
                ", payInfo=" + payInfo +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero, since none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(info, flags);
        dest.writeString(isCod);
        dest.writeParcelable(payInfo, flags);
    }
}
