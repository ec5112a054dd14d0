// Stand-in for com.sina.weibo.sdk.api.TextObject of the Weibo 4.x SDK, which no registry serves.
// Written for this build.
package com.sina.weibo.sdk.api;

/**
 * Text of a post.
 */
public class TextObject {
    public String text;
}
