/*
 * Carries the pay_data and limit_time values from a JSON response, mapped by Gson through
 * @SerializedName, and can be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the two strings in the same order.
 */
package com.dorvanex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayInfo implements Parcelable{

    @SerializedName("pay_data")
    private String payData;

    @SerializedName("limit_time")
    private String limitTime;

    public PayInfo() {
    }

    /**
     * Reads payData then limitTime; this order must match writeToParcel or the two values swap.
     */
    protected PayInfo(Parcel in) {
        payData = in.readString();
        limitTime = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public String getPayData() {
        return payData;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    @Override
    public String toString() {
        // Shows both raw strings quoted, for logging.
        return "PayInfo{" +
                "payData='" + payData + '\'' +
                ", limitTime='" + limitTime + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payData);
        dest.writeString(limitTime);
    }
}
