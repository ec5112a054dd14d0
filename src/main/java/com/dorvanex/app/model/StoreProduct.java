/*
 * Holds a store product entry with its width, height, src and url. It is Parcelable so StoreDetail
 * can carry a list of them.
 */
package com.dorvanex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商户商品
 */
public class StoreProduct implements Parcelable {
    public static final Creator<StoreProduct> CREATOR = new Creator<StoreProduct>() {
        @Override
        public StoreProduct createFromParcel(Parcel in) {
            return new StoreProduct(in);
        }

        @Override
        public StoreProduct[] newArray(int size) {
            return new StoreProduct[size];
        }
    };
    public int height;
    public String src;
    public String url;
    public int width;

    public StoreProduct() {
    }

    /**
     * Reads height, src, url, width in the same order writeToParcel writes them; swapping the two
     * int reads would exchange height and width without any error.
     */
    protected StoreProduct(Parcel in) {
        height = in.readInt();
        src = in.readString();
        url = in.readString();
        width = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(height);
        dest.writeString(src);
        dest.writeString(url);
        dest.writeInt(width);
    }
}
