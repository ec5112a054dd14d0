package com.dorvanex.app.http;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server reply: the status {@code ret} and, for ret 200, the {@code data} part.
 */
public class HttpResponse<T> {

    @SerializedName("ret") private int ret;
    @SerializedName("data") private ApiResponse<T> data;

    public int getRet() {
        return ret;
    }

    public ApiResponse<T> getData() {
        return data;
    }
}
