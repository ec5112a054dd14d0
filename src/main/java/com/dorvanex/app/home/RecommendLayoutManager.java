package com.dorvanex.app.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Layout of the popular recommend section; the home list scrolls, this one never does.
 */
class RecommendLayoutManager extends LinearLayoutManager {

    final PopularRecommendViewModel owner;

    RecommendLayoutManager(PopularRecommendViewModel owner, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.owner = owner;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
