// Stand-in for com.qiyukf.unicorn.api.YSFUserInfo of the Qiyu customer-service SDK, which no
// registry serves. Written for this build.
package com.qiyukf.unicorn.api;

/**
 * The signed-in user: an id and extra data as a JSON string.
 */
public class YSFUserInfo {
    public String userId;
    public String data;
}
