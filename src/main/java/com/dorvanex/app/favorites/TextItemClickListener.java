/*
 * Handles clicks on a TextItemViewModel by running its clickAction; when clickAction is null,
 * clicks do nothing.
 */
package com.dorvanex.app.favorites;

import android.view.View;

class TextItemClickListener implements View.OnClickListener {
    final TextItemViewModel item;

    TextItemClickListener(TextItemViewModel item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // clickAction is read at click time, so a change after binding still takes effect.
        if (item.clickAction != null) {
            item.clickAction.call();
        }
    }
}
