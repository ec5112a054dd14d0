// Stand-in for com.qiyukf.unicorn.api.UnreadCountChangeListener of the Qiyu customer-service SDK,
// which no registry serves. Written for this build.
package com.qiyukf.unicorn.api;

/**
 * Hears changes of the unread message count.
 */
public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
