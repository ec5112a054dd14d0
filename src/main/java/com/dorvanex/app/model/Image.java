/*
 * Parcelable wrapper around a single image address, so an image can be passed between Android
 * components.
 */
package com.dorvanex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片
 */
public class Image implements Parcelable {

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
    private String src;

    /**
     * Reads the one string that writeToParcel writes; any new field must be added to both methods
     * in the same order.
     */
    protected Image(Parcel in) {
        src = in.readString();
    }

    public String getSrc() {
        return src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(src);
    }
}
