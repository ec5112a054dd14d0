/*
 * Parcelable comment record holding author name, avatar, time, text, rating text and nested
 * replies, so it can be passed between Android components. writeToParcel writes the five strings
 * and then the reply list, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Replies are rebuilt with this same CREATOR, so a reply can carry replies of its
 * own.
 */
package com.dorvanex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 评论; commentRank is a number as text, commentReply holds the replies.
 */
public class Comment implements Parcelable {

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
    @SerializedName("user_name") private String userName;
    private String headimg;
    private String time;
    private String content;
    @SerializedName("comment_rank") private String commentRank;
    /**
     * Public and mapped from the key reply, unlike the other fields, which are private.
     */
    @SerializedName("reply") public List<Comment> commentReply;

    /**
     * Order must match writeToParcel; the replies travel as a typed list.
     */
    protected Comment(Parcel in) {
        userName = in.readString();
        headimg = in.readString();
        time = in.readString();
        content = in.readString();
        commentRank = in.readString();
        // Rebuilds the nested replies with this class's own CREATOR; a null list written by
        // writeTypedList comes back as null.
        commentReply = in.createTypedArrayList(CREATOR);
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getCommentRank() {
        return commentRank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(headimg);
        dest.writeString(time);
        dest.writeString(content);
        dest.writeString(commentRank);
        dest.writeTypedList(commentReply);
    }
}
