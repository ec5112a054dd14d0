/*
 * Comment preview block on the good detail page, showing one comment, the comment count and the
 * average rank, and opening CommentListActivity for the same good. bind fills these from a
 * GoodDetail.Detail, or marks the block empty when the detail has no comment.
 */
package com.dorvanex.app.gooddetail;

import android.databinding.ObservableField;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemGoodDetailCommentBinding;
import com.dorvanex.app.itemview.CommentView;
import com.dorvanex.app.itemview.impl.CommentViewImpl;
import com.dorvanex.app.model.GoodDetail;
import com.dorvanex.app.view.activity.CommentListActivity;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Numbers;

public class GoodCommentViewModel extends BaseViewModel<ViewInterface<ItemGoodDetailCommentBinding>> {
    private CommentView commentVm;

    public ObservableField<Boolean> empty = new ObservableField<>(false);
    private RxProperty<String> commentsCount = new RxProperty<>("0");
    private String goodId;

    public GoodCommentViewModel(String goodId) {
        this.goodId = goodId;
        // Built unbound so the layout has a view model before bind supplies a comment. bind later
        // fills this same builder through a cast, which holds because this line always creates a
        // CommentViewImpl.
        this.commentVm = new CommentViewImpl.Builder().build();
    }

    public void openCommentList() {
        getContext().startActivity(CommentListActivity.newIntent(getContext(), goodId));
    }

    public void bind(GoodDetail.Detail detail) {
        if (detail.getComment() != null) {
            ((CommentViewImpl) commentVm).getBuilder().bind(detail.getComment());
            commentsCount.setValue(detail.getComments_number());
            // The rank arrives as a string and is parsed with Numbers.toFloat.
            commentVm.getRank().setValue(Numbers.toFloat(detail.getComments_rank()));
        } else {
            // Count and rank keep their earlier values here, and commentsCount starts at "0".
            empty.set(true);
        }
    }

    public CommentView getCommentVm() {
        return commentVm;
    }

    public RxProperty<String> getCommentsCount() {
        return commentsCount;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_good_detail_comment;
    }

    @Override
    public void onViewAttached(View view) {

    }
}
