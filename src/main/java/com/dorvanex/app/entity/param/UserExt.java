package com.dorvanex.app.entity.param;

/**
 * One key/value entry of the user data handed to the customer service chat.
 */
public class UserExt {

    private String key;
    private String value;

    public UserExt(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
