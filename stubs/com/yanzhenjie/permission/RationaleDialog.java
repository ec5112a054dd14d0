// Stand-in for com.yanzhenjie.permission.RationaleDialog (AndPermission 1.0.x API). Written for
// this build.
package com.yanzhenjie.permission;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Explains a request the user denied before; continuing resumes it, cancelling reports it denied.
 */
public class RationaleDialog {

    private final AlertDialog.Builder builder;

    RationaleDialog(Context context, Rationale rationale) {
        RationaleClickListener listener = new RationaleClickListener(rationale);
        builder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("Permission needed")
                .setMessage("This feature needs the permission you denied before. Ask again?")
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener);
    }

    public void show() {
        builder.show();
    }
}
