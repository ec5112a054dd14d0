/*
 * Holds a store's id, an integer reply value and the comments_rank text.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * 评论信息
 */
public class StoreInfo {
    public int id;

    public int reply;

    @SerializedName("comments_rank")
    public String commentsRank;

}
