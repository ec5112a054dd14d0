// Stand-in for com.sina.weibo.sdk.api.WebpageObject of the Weibo 4.x SDK, which no registry
// serves. Written for this build.
package com.sina.weibo.sdk.api;

/**
 * A web page part of a post.
 */
public class WebpageObject extends BaseMediaObject {
}
