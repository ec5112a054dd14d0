/*
 * Header row of the comment list that shows the overall rating. The score string from the response
 * is converted with Numbers.toFloat and replaces the initial 5 in the rating property that the
 * item_comment_list_header layout binds to.
 */
package com.dorvanex.app.gooddetail;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.CommentListHeaderBinding;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Numbers;

public class CommentRatingViewModel extends BaseViewModel<ViewInterface<CommentListHeaderBinding>> {
    private RxProperty<Float> rating = new RxProperty<>(5F);

    public CommentRatingViewModel(String score) {
        rating.setValue(Numbers.toFloat(score));
    }

    public RxProperty<Float> getRating() {
        return rating;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_comment_list_header;
    }

    @Override
    public void onViewAttached(View view) {

    }
}
