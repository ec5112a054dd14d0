package com.dorvanex.app.gooddetail;

import com.dorvanex.app.model.Comment;
import com.dorvanex.app.model.CommentList;

import rx.Observable;
import rx.functions.Func1;

class CommentListToCommentsFunc implements Func1<CommentList, Observable<Comment>> {

    private final CommentListViewModel owner;

    CommentListToCommentsFunc(CommentListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public Observable<Comment> call(CommentList commentList) {
        return this.toComments(commentList);
    }

    public Observable<Comment> toComments(CommentList commentList) {
        // An empty page emits nothing, so toList yields an empty list and offset stays the same.
        return Observable.from(commentList.getList());
    }
}
