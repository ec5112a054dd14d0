/*
 * Shows short toasts from either plain text or a string resource id.
 */
package io.galvafen.utils.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastHelper {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves the id through the given context, then shows it like plain text.
     */
    public static void showMessage(Context context, int messageRes) {
        showMessage(context, context.getString(messageRes));
    }
}
