/*
 * Delivery address record: consignee name, phone, street address, and id/name pairs for country,
 * province, city and district, with Gson annotations mapping the snake_case keys. It is
 * Serializable and mutable through plain setters. The default flag is stored as an int and exposed
 * both raw through getIsDefault and as a boolean through isDefault.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Consignee implements Serializable {
    @SerializedName("address_id")
    private String addressId;
    @SerializedName("address_name")
    private String addressName;
    private String consignee;
    @SerializedName("country_id")
    private String countryId;
    /**
     * Declared Object, so Gson keeps whatever JSON type arrives, such as a String for text, a
     * Double for a number, or null; callers check the type before using it.
     */
    @SerializedName("country_name")
    private Object countryName;
    @SerializedName("province_id") private String provinceId;
    @SerializedName("province_name") private String provinceName;
    @SerializedName("city_id") private String cityId;
    @SerializedName("city_name") private String cityName;
    @SerializedName("district_id") private String districtId;
    @SerializedName("district_name") private String districtName;
    /**
     * address and tel map from keys matching their field names.
     */
    private String address;
    private String tel;
    /**
     * The JSON key is default, a Java keyword, so the field needs another name and this
     * annotation.
     */
    @SerializedName("default")
    private int isDefault;

    /**
     * True only when the stored value is exactly 1; 0, a missing key (left at 0) or any other
     * number gives false.
     */
    public boolean isDefault() {
        return isDefault == 1;
    }


    public String getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getCountryId() {
        return countryId;
    }

    public Object getCountryName() {
        return countryName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getTel() {
        return tel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(Object countryName) {
        this.countryName = countryName;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

}
