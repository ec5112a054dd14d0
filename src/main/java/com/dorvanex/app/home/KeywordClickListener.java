/*
 * Click listener made per history row: each row keeps its own keyword and passes it to the owner's
 * onKeywordPicked callback.
 */
package com.dorvanex.app.home;

import android.view.View;

/**
 * Hands a tapped history keyword to the search.
 */
class KeywordClickListener implements View.OnClickListener {

    final SearchHistoryViewModel owner;
    final String keyword;

    KeywordClickListener(SearchHistoryViewModel owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        owner.onKeywordPicked.call(keyword);
    }
}
