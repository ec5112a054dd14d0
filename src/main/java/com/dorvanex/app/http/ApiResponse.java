/*
 * Gson envelope of a response body: an int code, a message and a payload of type T, read through
 * getters only. ResponseMapper returns info when code is 0 and otherwise throws with msg.
 */
package com.dorvanex.app.http;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @SerializedName("code") private int code;
    @SerializedName("msg") private String msg;
    @SerializedName("info") private T info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "{" + " code=" + code + ", msg=" + msg + ", info=" + info;
    }
}
