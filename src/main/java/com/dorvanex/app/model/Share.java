/*
 * Mutable share payload of title, description, link and image address that can travel between
 * Android components as a Parcelable. The public no-argument constructor and the setters let code
 * build one field by field. CREATOR rebuilds one from a parcel through the protected constructor.
 */
package com.dorvanex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享内容: title, description, page link and image address.
 */
public class Share implements Parcelable {

    public static final Creator<Share> CREATOR = new Creator<Share>() {
        @Override
        public Share createFromParcel(Parcel in) {
            return new Share(in);
        }

        @Override
        public Share[] newArray(int size) {
            return new Share[size];
        }
    };
    private String title;
    private String desc;
    private String link;
    private String image;

    /**
     * Leaves every field null until the setters fill it.
     */
    public Share() {
    }

    /**
     * Order title, desc, link, image must match writeToParcel.
     */
    protected Share(Parcel in) {
        title = in.readString();
        desc = in.readString();
        link = in.readString();
        image = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the four strings in the order the Parcel constructor reads them; reordering
        // either side would swap fields on the receiving end.
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(link);
        dest.writeString(image);
    }
}
