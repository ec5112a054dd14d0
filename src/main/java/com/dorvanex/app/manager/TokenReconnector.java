/*
 * Deferred fallback for refreshToken that restarts SessionManager's cached token request when it
 * produced no token.
 */
package com.dorvanex.app.manager;

import com.dorvanex.app.model.Token;

import rx.Observable;
import rx.functions.Func0;

/**
 * description: 重连获取token api
 */
class TokenReconnector implements Func0<Observable<Token>> {

    final SessionManager owner;

    TokenReconnector(SessionManager owner) {
        this.owner = owner;
    }


    public Observable<Token> reconnect() {
        // The old connection is cancelled only while it is still active.
        if (owner.tokenSubscription != null && !owner.tokenSubscription.isUnsubscribed()) {
            owner.tokenSubscription.unsubscribe();
        }

        // The new connection handle replaces the old one, so logout can cancel the restarted
        // request.
        owner.tokenSubscription = owner.tokenObservable.connect();
        return owner.tokenObservable.asObservable();

    }


    @Override
    public Observable<Token> call() {
        return reconnect();
    }
}
