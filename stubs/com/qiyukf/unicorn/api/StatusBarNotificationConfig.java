// Stand-in for com.qiyukf.unicorn.api.StatusBarNotificationConfig of the Qiyu customer-service
// SDK, which no registry serves. Written for this build.
package com.qiyukf.unicorn.api;

/**
 * Status-bar notification settings; the defaults are used.
 */
public class StatusBarNotificationConfig {
}
