/*
 * Turns resource ids into pixel sizes, colour values and drawables using the application instance
 * from BaseApp, so no view or activity context is needed.
 */
package io.galvafen.viewmodel.gallery;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import io.galvafen.library.BaseApp;

/**
 * Resolves resource ids given to the builders (0 means unset).
 */
final class Res {

    private Res() {
    }

    static int px(int dimenRes) {
        // A dimen id of 0 short-circuits to 0 pixels without a lookup.
        return dimenRes == 0 ? 0 : BaseApp.me().getResources().getDimensionPixelSize(dimenRes);
    }

    static int color(int colorRes) {
        return ContextCompat.getColor(BaseApp.me(), colorRes);
    }

    static Drawable drawable(int drawableRes) {
        return drawableRes == 0 ? null : ContextCompat.getDrawable(BaseApp.me(), drawableRes);
    }
}
