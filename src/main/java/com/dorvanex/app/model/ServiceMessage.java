package com.dorvanex.app.model;

/**
 * 消息
 */
public class ServiceMessage {
    public String avatar;// 图片name
    public String content; // 消息内容/拼接后的内容
    public String date;
    /**
     * Plain ints. Their meanings are not defined in this class.
     */
    public int type;// 消息类型
    public int direction;// 消息方向
}
