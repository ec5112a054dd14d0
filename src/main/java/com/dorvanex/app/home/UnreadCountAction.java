package com.dorvanex.app.home;

import rx.functions.Action1;

/**
 * Puts an unread count into a message centre row: badge text, shown only when above zero.
 */
class UnreadCountAction implements Action1<Integer> {

    final PopularTypeViewModel owner;

    UnreadCountAction(PopularTypeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Integer count) {
        boolean unread = count != null && count > 0;
        owner.countText.setValue(unread ? String.valueOf(count) : "");
        owner.selected.setValue(unread);
    }
}
