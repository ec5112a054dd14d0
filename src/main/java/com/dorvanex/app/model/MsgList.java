/*
 * Wraps the system messages; getList returns null when nothing filled it.
 */
package com.dorvanex.app.model;

import java.util.List;

/**
 * 系统消息列表
 */
public class MsgList {

    private List<Msg> list;

    public List<Msg> getList() {
        return list;
    }
}
