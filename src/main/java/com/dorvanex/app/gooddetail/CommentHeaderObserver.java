package com.dorvanex.app.gooddetail;

import com.dorvanex.app.model.CommentList;

import rx.functions.Action1;

class CommentHeaderObserver implements Action1<CommentList> {

    private final CommentListViewModel owner;

    CommentHeaderObserver(CommentListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(CommentList commentList) {
        this.onFirstPage(commentList);
    }

    // On the first page the list is reset and the rating header is added
    public void onFirstPage(CommentList commentList) {
        // Runs for every page but acts only when offset is 0. The header takes position 0, and
        // CommentPageObserver's plus-one offset relies on that.
        if (owner.offset == 0) {
            owner.getAdapter().clear();
            owner.getAdapter().add(new CommentRatingViewModel(commentList.getCommentsRank()));
            owner.getAdapter().notifyDataSetChanged();
        }
    }
}
