/*
 * Holds a store's detail page data as parsed by Gson: name, coordinates, address, phone, the
 * youhui text, banner images, star rating, share data, distance, a comment summary and the store's
 * products. It is Parcelable so a whole store can be passed between screens. The Parcel
 * constructor and writeToParcel visit the fourteen fields in the same order, and each nested
 * object must itself be Parcelable. The nested StoreDetailComment parcels the total, rank and one
 * hot comment in the same way.
 */
package com.dorvanex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户详情
 */
public class StoreDetail implements Parcelable {

    /**
     * Used by Android to rebuild a StoreDetail from a Parcel through the protected constructor.
     */
    public static final Creator<StoreDetail> CREATOR = new Creator<StoreDetail>() {
        @Override
        public StoreDetail createFromParcel(Parcel in) {
            return new StoreDetail(in);
        }

        @Override
        public StoreDetail[] newArray(int size) {
            return new StoreDetail[size];
        }
    };
    private String id;
    @SerializedName("store_name")
    private String storeName;
    /**
     * Latitude and longitude are kept as the strings received, not parsed to numbers.
     */
    private String lat;
    private String lng;
    @SerializedName("store_address")
    private String storeAddress;
    @SerializedName("store_phone")
    private String storePhone;
    private String youhui;// 活动说明
    /**
     * Written with writeTypedList and read back with Image.CREATOR, so Image must stay Parcelable.
     */
    private List<Image> description;// 商家详情页面顶端banner
    private String banner;
    private String star;
    private Share share;
    private String distance;
    private StoreDetailComment comment;// 评论
    private List<StoreProduct> products;// 商家商品

    public StoreDetail() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The strings, the typed Image
     * list, the two nested Parcelables and the product list each use the matching read call, and a
     * mismatch shifts every later field.
     */
    protected StoreDetail(Parcel in) {
        id = in.readString();
        storeName = in.readString();
        lat = in.readString();
        lng = in.readString();
        storeAddress = in.readString();
        storePhone = in.readString();
        youhui = in.readString();
        description = in.createTypedArrayList(Image.CREATOR);
        banner = in.readString();
        star = in.readString();
        share = in.readParcelable(Share.class.getClassLoader());
        distance = in.readString();
        comment = in.readParcelable(StoreDetailComment.class.getClassLoader());
        // Products are read into a list created here, so a rebuilt instance holds a list object in
        // this field.
        products = new ArrayList<>();
        in.readList(products, StoreProduct.class.getClassLoader());
    }

    /**
     * Fluent setter for the comment summary, returning this for chaining.
     */
    public StoreDetail comment(StoreDetailComment comment) {
        this.comment = comment;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBanner() {
        return banner;
    }

    public StoreDetailComment getComment() {
        return comment;
    }

    public List<Image> getDescription() {
        return description;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public List<StoreProduct> getProducts() {
        return products;
    }

    public Share getShare() {
        return share;
    }

    public String getStar() {
        return star;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getYouhui() {
        return youhui;
    }

    public StoreDetail products(List<StoreProduct> products) {
        this.products = products;
        return this;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setDescription(List<Image> description) {
        this.description = description;
    }

    /**
     * Unlike the other plain setters, returns this so it can be chained with comment and products.
     */
    public StoreDetail setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public void setYouhui(String youhui) {
        this.youhui = youhui;
    }

    /**
     * The order here sets the layout the Parcel constructor reads; flags are passed on to the
     * nested share and comment objects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(storeName);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(storeAddress);
        dest.writeString(storePhone);
        dest.writeString(youhui);
        dest.writeTypedList(description);
        dest.writeString(banner);
        dest.writeString(star);
        dest.writeParcelable(share, flags);
        dest.writeString(distance);
        dest.writeParcelable(comment, flags);
        // writeList stores each StoreProduct through Parcel's generic value writing, which matches
        // readList with the StoreProduct class loader.
        dest.writeList(products);
    }

    /**
     * Summary of a store's comments: the total as text, a rank and one hot Comment, parcelled in
     * the order total, rank, hot.
     */
    public static class StoreDetailComment implements Parcelable {
        public static final Creator<StoreDetailComment> CREATOR = new Creator<StoreDetailComment>() {
            @Override
            public StoreDetailComment createFromParcel(Parcel in) {
                return new StoreDetailComment(in);
            }

            @Override
            public StoreDetailComment[] newArray(int size) {
                return new StoreDetailComment[size];
            }
        };
        public String total;
        public String rank;// 排名
        public Comment hot;

        public StoreDetailComment() {
        }

        /**
         * Reads total, rank and hot in the order writeToParcel writes them; readParcelable for hot
         * needs Comment to be Parcelable.
         */
        protected StoreDetailComment(Parcel in) {
            total = in.readString();
            rank = in.readString();
            hot = in.readParcelable(Comment.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(total);
            dest.writeString(rank);
            dest.writeParcelable(hot, flags);
        }
    }
}
