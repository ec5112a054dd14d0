package com.dorvanex.app.model;

/**
 * 弹窗消息; msg is null when there is nothing to show.
 */
public class MsgPop {

    private Msg msg;

    public Msg getMsg() {
        return msg;
    }
}
