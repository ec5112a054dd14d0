/*
 * Comment page data: the comment count and rank, plus the list of Comment entries read from the
 * comments key. Count and rank are kept as strings, so callers parse them when they need numbers.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentList {

    @SerializedName("comments_number") private String commentsNumber;
    @SerializedName("comments_rank") private String commentsRank;
    @SerializedName("comments") private List<Comment> list;

    public String getCommentsNumber() {
        return commentsNumber;
    }

    public String getCommentsRank() {
        return commentsRank;
    }

    public List<Comment> getList() {
        return list;
    }

    public void setCommentsNumber(String commentsNumber) {
        this.commentsNumber = commentsNumber;
    }

    public void setCommentsRank(String commentsRank) {
        this.commentsRank = commentsRank;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

}
