package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * 手机号检查结果; an empty user name means the number is not registered.
 */
public class LoginInfo {

    @SerializedName("user_name") private String userName;

    public String getUserName() {
        return userName;
    }
}
