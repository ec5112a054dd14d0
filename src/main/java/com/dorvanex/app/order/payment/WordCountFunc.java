/*
 * Maps each comment text to its word-count label for OrderCommentItemViewModel.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;

import rx.functions.Func1;

class WordCountFunc implements Func1 {
    final OrderCommentItemViewModel item;

    WordCountFunc(OrderCommentItemViewModel item) {
        this.item = item;
    }

    public String formatWordCount(String str) {
        // Counts UTF-16 chars with length(), treating null as 0; for example, "good" gives 4,
        // which is formatted alongside the fixed value 250.
        String wordCount = str == null ? "0" : String.valueOf(str.length());
        return AppContext.getInstance().getString(R.string.order_word_count, wordCount, 250);
    }

    @Override
    public Object call(Object o) {
        return formatWordCount((String)o);
    }
}
