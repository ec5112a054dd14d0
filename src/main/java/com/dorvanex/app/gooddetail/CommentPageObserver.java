/*
 * Appends one loaded page of comment items to the adapter and advances offset by the page size.
 */
package com.dorvanex.app.gooddetail;

import java.util.List;

import rx.functions.Action1;

class CommentPageObserver implements Action1<List<CommentItemViewModel>> {

    private final CommentListViewModel owner;

    CommentPageObserver(CommentListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(List<CommentItemViewModel> commentItems) {
        this.onCommentsLoaded(commentItems);
    }

    public void onCommentsLoaded(List<CommentItemViewModel> commentItems) {
        owner.getAdapter().addAll(commentItems);
        // The plus one skips the rating header at position 0. With offset 10, a page of 5 is
        // inserted starting at position 11, and offset becomes 15.
        owner.getAdapter().notifyItemRangeInserted(owner.offset+1, commentItems.size());
        owner.offset = owner.offset + commentItems.size();
        // Passes true only when the page held no comments.
        owner.getAdapter().onFinishLoadMore(commentItems.size() == 0);
    }
}
