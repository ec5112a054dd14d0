/*
 * Holds the profile data shown in a user's personal center: avatar, id, name, rank, sex code, and
 * figures for unpaid, unreceived, to-be-reviewed and finished orders, parsed by Gson from
 * snake_case keys. getGender turns the stored sex code into a localized label read from app
 * resources through AppContext, so the application instance must exist when it is called.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;
import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;

import io.galvafen.utils.util.Strings;

/**
 * 个人中心
 */
public class UserInfo {

    private String headimg;

    @SerializedName("user_id")
    private String id;

    @SerializedName("order_comment")
    private String orderComment;// 待评价订单

    @SerializedName("order_finished")
    private String orderFinished;// 所有已完成订单

    @SerializedName("order_unpaid")
    private String orderUnpaid;// 待付款订单

    @SerializedName("order_unreceived")
    private String orderUnreceived;// 待收货订单

    private String rank;

    private String sex;

    @SerializedName("user_name")
    private String username;

    /**
     * Maps the sex code to a label: "1" gives R.string.male, "2" gives R.string.female, and an
     * empty value or any other code gives R.string.unknown, so "0" yields unknown.
     */
    public String getGender() {
        String gender;
        // Checked before the switch because switching on a null String throws
        // NullPointerException; this relies on Strings.isEmpty treating null as empty.
        if (Strings.isEmpty(sex)) {
            gender = AppContext.getInstance().getString(R.string.unknown);
        } else {
            switch (sex) {
                case "1":
                    gender = AppContext.getInstance().getString(R.string.male);
                    break;
                case "2":
                    gender = AppContext.getInstance().getString(R.string.female);
                    break;
                default:
                    gender = AppContext.getInstance().getString(R.string.unknown);
                    break;
            }
        }
        return gender;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public String getOrderFinished() {
        return orderFinished;
    }

    public String getOrderUnpaid() {
        return orderUnpaid;
    }

    public String getOrderUnreceived() {
        return orderUnreceived;
    }

    public String getRank() {
        return rank;
    }

    /**
     * Returns the raw code, while getGender returns the display text.
     */
    public String getSex() {
        return sex;
    }

    public String getUsername() {
        return username;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public void setOrderFinished(String orderFinished) {
        this.orderFinished = orderFinished;
    }

    public void setOrderUnpaid(String orderUnpaid) {
        this.orderUnpaid = orderUnpaid;
    }

    public void setOrderUnreceived(String orderUnreceived) {
        this.orderUnreceived = orderUnreceived;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
