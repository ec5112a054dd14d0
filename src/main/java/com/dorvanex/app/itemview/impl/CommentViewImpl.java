package com.dorvanex.app.itemview.impl;

import com.dorvanex.app.itemview.CommentView;
import com.dorvanex.app.model.Comment;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Numbers;

public class CommentViewImpl implements CommentView {

    private Builder builder;

    public CommentViewImpl(Builder builder) {
        this.builder = builder;
    }

    @Override
    public RxProperty<Float> getRank() {

        return builder.rank;
    }

    @Override
    public RxProperty<String> getUserName() {

        return builder.userName;
    }

    @Override
    public RxProperty<String> getHeadimg() {

        return builder.headimg;
    }

    @Override
    public RxProperty<String> getTime() {

        return builder.time;
    }

    @Override
    public RxProperty<String> getContent() {
        return builder.content;
    }

    @Override
    public RxProperty<String> getReply() {

        return builder.reply;
    }

    public Builder getBuilder() {

        return builder;
    }

    public static class Builder {

        RxProperty<Float> rank = new RxProperty<>(5f);
        RxProperty<String> userName = new RxProperty<>("");
        RxProperty<String> headimg = new RxProperty<>("");
        RxProperty<String> time = new RxProperty<>("");
        RxProperty<String> content = new RxProperty<>("");
        RxProperty<String> reply = new RxProperty<>("");

        public Builder bind(Comment comment) {
            rank.setValue(Numbers.toFloat(comment.getCommentRank()));
            userName.setValue(comment.getUserName());
            headimg.setValue(comment.getHeadimg());
            time.setValue(comment.getTime());
            content.setValue(comment.getContent());

            // 处理评论回复的内容
            if (Collections.isNotEmpty(comment.commentReply)) {
                Comment reply = comment.commentReply.get(0);
                this.reply.setValue(reply.getUserName() + ":" + reply.getContent());
            }

            return this;
        }

        public CommentViewImpl build() {
            return new CommentViewImpl(this);
        }
    }
}
