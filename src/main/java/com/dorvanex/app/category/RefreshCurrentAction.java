/*
 * Retry for a failed page: forces selectCategory on the current position, which reloads it because
 * failures are never put in the cache.
 */
package com.dorvanex.app.category;

import rx.functions.Action0;

class RefreshCurrentAction implements Action0 {
    final CategoryScreenViewModel owner;

    RefreshCurrentAction(CategoryScreenViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.selectCategory(owner.selectedIndex, true);
    }
}
