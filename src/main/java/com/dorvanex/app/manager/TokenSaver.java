/*
 * Side-effect action in refreshToken that persists each token it receives.
 */
package com.dorvanex.app.manager;

import com.dorvanex.app.model.Token;

import rx.functions.Action1;

/**
 * description: 保存token
 */
class TokenSaver implements Action1<Token> {
    final SessionManager owner;

    TokenSaver(SessionManager owner) {
        this.owner = owner;
    }

    public void saveToken(Token token) {
        // Stores only the token string, updating both the property and preferences.
        owner.setToken(token.getToken());
    }

    @Override
    public void call(Token token) {
        saveToken(token);
    }
}
