// Stand-in for com.yanzhenjie.permission.RationaleListener (AndPermission 1.0.x API). Written for
// this build.
package com.yanzhenjie.permission;

/**
 * Called instead of asking Android when the user denied a permission before.
 */
public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
