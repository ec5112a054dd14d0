package io.galvafen.utils.common;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * One indeterminate progress dialog at a time.
 */
public class LoadingHelper {

    private static MaterialDialog dialog;

    /** Shows the dialog, or updates its text when already shown. */
    public static void showMaterLoading(Context context, String message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setContent(message);
            return;
        }
        hideMaterLoading();
        dialog = new MaterialDialog.Builder(context).content(message).progress(true, 0)
                .cancelable(false).show();
    }

    public static void hideMaterLoading() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // window already gone with its activity
            }
            dialog = null;
        }
    }
}
