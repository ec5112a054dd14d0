package com.dorvanex.app.itemview;

import io.galvafen.library.rx.RxProperty;

/**
 * @module 评论
 */
public interface CommentView {

    /**
     * @return 星级
     */
    RxProperty<Float> getRank();

    /**
     * @return 用户名称
     */
    RxProperty<String> getUserName();

    /**
     * @return 头像地址
     */
    RxProperty<String> getHeadimg();

    /**
     * @return 评论时间
     */
    RxProperty<String> getTime();

    /**
     * @return 评论内容
     */
    RxProperty<String> getContent();

    /**
     * @return 回复内容
     */
    RxProperty<String> getReply();
}
