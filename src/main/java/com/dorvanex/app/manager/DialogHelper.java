/*
 * Builds a confirmation dialog from a string resource, with the app's white background, dark text
 * and a red OK button, and a Cancel button beside it.
 */
package com.dorvanex.app.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvanex.app.R;

public class DialogHelper {

    public static MaterialDialog create(Context context, @StringRes int contentRes,
                                        @NonNull MaterialDialog.SingleButtonCallback singleButtonCallback) {
        // On OK the caller's callback is passed inside a DismissingButtonCallback, and Cancel gets
        // a DialogDismissCallback. build() returns the dialog without showing it, so the caller
        // must call show().
        return new MaterialDialog.Builder(context)
                .backgroundColorRes(R.color.white)
                .content(contentRes)
                .contentColorRes(R.color.font_33)
                .positiveText(R.string.common_ok)
                .negativeText(R.string.common_cancel)
                .positiveColorRes(R.color.color_main_red)
                .negativeColorRes(R.color.font_33)
                .onPositive(new DismissingButtonCallback(singleButtonCallback))
                .onNegative(new DialogDismissCallback())
                .build();
    }

}
