/*
 * Copies the rating bar value into the comment row's rank, which buildCommentItem later sends.
 */
package com.dorvanex.app.order.payment;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final OrderCommentItemViewModel item;

    RatingChangeListener(OrderCommentItemViewModel item) {
        this.item = item;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Rounded to the nearest whole star; for example, 3.5 becomes 4.
        item.rank = Math.round(rating);
    }
}
