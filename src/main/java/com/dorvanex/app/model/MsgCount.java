/*
 * Holds the unread system message count; a missing value reads as 0.
 */
package com.dorvanex.app.model;

/**
 * 未读系统消息数
 */
public class MsgCount {

    private int count;

    public int getCount() {
        return count;
    }
}
