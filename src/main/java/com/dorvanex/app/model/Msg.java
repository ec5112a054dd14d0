/*
 * Read-only system message with title, HTML content, link and time of addition. The time comes
 * from the key add_time and is kept as text, not parsed into a date.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * 系统消息; content is HTML, addTime is "yyyy-MM-dd HH:mm:ss".
 */
public class Msg {

    private String title;
    private String content;
    private String href;
    @SerializedName("add_time") private String addTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getHref() {
        return href;
    }

    public String getAddTime() {
        return addTime;
    }
}
