/*
 * Maps each Comment emitted by the comment stream to a new CommentItemViewModel. It runs inside
 * loadComments after the switch to the io scheduler and keeps no state.
 */
package com.dorvanex.app.gooddetail;

import com.dorvanex.app.model.Comment;

import rx.functions.Func1;

class CommentToItemFunc implements Func1<Comment, CommentItemViewModel> {

    private final CommentListViewModel owner;

    CommentToItemFunc(CommentListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public CommentItemViewModel call(Comment comment) {
        return this.toItem(comment);
    }

    public CommentItemViewModel toItem(Comment comment) {
        return new CommentItemViewModel(comment);
    }
}
