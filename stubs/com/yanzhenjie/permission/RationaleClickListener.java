// Part of the com.yanzhenjie.permission stand-in (AndPermission 1.0.x API). Written for this build.
package com.yanzhenjie.permission;

import android.content.DialogInterface;

/**
 * Resumes the request on the positive button and cancels it on the negative one.
 */
class RationaleClickListener implements DialogInterface.OnClickListener {

    final Rationale rationale;

    RationaleClickListener(Rationale rationale) {
        this.rationale = rationale;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            rationale.resume();
        } else {
            rationale.cancel();
        }
    }
}
