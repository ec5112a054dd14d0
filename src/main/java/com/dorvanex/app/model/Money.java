package com.dorvanex.app.model;

/**
 * 余额明细; value is signed text ("-" for outgoing), time is epoch milliseconds.
 */
public class Money {

    private String message;
    private String value;
    private long time;

    public String getMessage() {
        return message;
    }

    public String getValue() {
        return value;
    }

    public long getTime() {
        return time;
    }
}
