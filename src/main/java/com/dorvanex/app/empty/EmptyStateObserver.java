/*
 * Fills an EmptyViewModel's bound fields from its builder each time the visibility flag emits,
 * choosing between the normal empty state and the retry state. The owner's fields are
 * package-private so this observer can write them directly.
 */
package com.dorvanex.app.empty;

import rx.functions.Action1;

class EmptyStateObserver implements Action1<Boolean> {

    private final EmptyViewModel owner;

    EmptyStateObserver(EmptyViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean aBoolean) {
        this.update(aBoolean);
    }

    // Copies either the normal state or, when hidden and a retry state exists, the retry state
    public void update(Boolean it) {
        // Example: false with a retry builder shows the network-error text and refresh button,
        // while true, or false without a retry builder, shows the normal state.
        if (it || owner.builder.retryBuilder == null) {
            owner.topOffset.set(owner.builder.topOffset);
            owner.imageRes.set(owner.builder.imageRes);
            owner.text.set(owner.builder.text);
            owner.buttonText.set(owner.builder.buttonText);
            owner.clickAction = owner.builder.clickAction;
        } else {
            owner.topOffset.set(owner.builder.retryBuilder.topOffset);
            owner.imageRes.set(owner.builder.retryBuilder.imageRes);
            owner.text.set(owner.builder.retryBuilder.text);
            owner.buttonText.set(owner.builder.retryBuilder.buttonText);
            owner.clickAction = owner.builder.retryBuilder.clickAction;
        }
    }
}
