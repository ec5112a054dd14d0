// Stand-in for com.qiyukf.unicorn.api.UICustomization of the Qiyu customer-service SDK, which no
// registry serves. Written for this build.
package com.qiyukf.unicorn.api;

/**
 * Look of the chat screen.
 */
public class UICustomization {
    public boolean hideAudio;
    public boolean hideEmoji;
    public int screenOrientation;
    public int msgBackgroundColor;
    public String leftAvatar;
    public String rightAvatar;
}
