/*
 * Wraps the session token text under the single key token.
 */
package com.dorvanex.app.model;

/**
 * 会话token
 */
public class Token {

    private String token;

    public String getToken() {
        return token;
    }
}
