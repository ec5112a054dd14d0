/*
 * Click handler built for each image by PopularRecommendViewModel.bindProducts. It keeps its entry
 * and, in onSingleClick, starts the common web view activity for that entry's href using the
 * owner's context.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.model.PopularRecommend;
import com.dorvanex.app.view.activity.CommonWebViewActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

/**
 * Opens the page of a popular recommend entry.
 */
class RecommendClickListener extends OnSingleClickListener {

    final PopularRecommendViewModel owner;
    final PopularRecommend product;

    RecommendClickListener(PopularRecommendViewModel owner, PopularRecommend product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public void onSingleClick(View v) {
        owner.getContext().startActivity(CommonWebViewActivity.newIntent(owner.getContext(), product.href));
    }
}
