/*
 * Shows the permission library's standard rationale prompt when the call-phone permission request
 * needs explaining, using the contact dialog's context.
 */
package com.dorvanex.app.view.dialog;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

class CallPermissionRationaleListener implements RationaleListener {
    final ContactDialog dialog;

    CallPermissionRationaleListener(ContactDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
        // The request code is unused. The Rationale passed in lets the prompt resume or cancel the
        // pending request.
        AndPermission.rationaleDialog(dialog.getContext(), rationale).show();
    }
}
