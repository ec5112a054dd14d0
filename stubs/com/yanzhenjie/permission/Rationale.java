// Stand-in for com.yanzhenjie.permission.Rationale (AndPermission 1.0.x API). Written for this
// build.
package com.yanzhenjie.permission;

/**
 * A request paused to explain itself to the user.
 */
public interface Rationale {
    /** Asks Android for the pending permissions. */
    void resume();

    /** Reports every pending permission as denied. */
    void cancel();
}
