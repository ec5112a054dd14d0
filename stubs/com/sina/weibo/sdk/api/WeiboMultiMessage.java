// Stand-in for com.sina.weibo.sdk.api.WeiboMultiMessage of the Weibo 4.x SDK, which no registry
// serves. Written for this build.
package com.sina.weibo.sdk.api;

/**
 * The parts of one post.
 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
