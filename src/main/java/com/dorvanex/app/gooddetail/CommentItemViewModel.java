/*
 * Wraps one Comment for a list row: the constructor builds a CommentViewImpl already bound to the
 * comment, and the item_comment layout reads it through getCommentVm. CommentToItemFunc creates
 * one of these for each comment on every loaded page.
 */
package com.dorvanex.app.gooddetail;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.CommentItemBinding;
import com.dorvanex.app.itemview.CommentView;
import com.dorvanex.app.itemview.impl.CommentViewImpl;
import com.dorvanex.app.model.Comment;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class CommentItemViewModel extends BaseViewModel<ViewInterface<CommentItemBinding>> {
    private CommentView commentVm;

    public CommentItemViewModel(Comment comment) {
        this.commentVm = new CommentViewImpl.Builder().bind(comment).build();
    }

    public CommentView getCommentVm() {
        return commentVm;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    public void onViewAttached(View view) {

    }
}
