/*
 * Pairs a store's rating summary, parsed from store_info, with its list of comments.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商户评论列表
 */
public class StoreCommentList {

    @SerializedName("store_info")
    public StoreInfo storeInfo;// 评论信息
    public List<Comment> comments;// 评论列表

}
