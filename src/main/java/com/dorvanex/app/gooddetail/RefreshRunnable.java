/*
 * Lets CommentListViewModel post its first onRefresh to a handler after a delay.
 */
package com.dorvanex.app.gooddetail;

class RefreshRunnable implements Runnable {

    private final CommentListViewModel owner;

    RefreshRunnable(CommentListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onRefresh();
    }
}
