/*
 * Rx action run on a gallery page click: it asks the gallery callback for the on-screen rect of
 * the current item and starts the enter animation from it, doing nothing when no callback is set.
 */
package io.galvafen.viewmodel.gallery;

import android.graphics.Rect;
import android.view.View;

import rx.functions.Action1;

/**
 * ClassName: ItemClickAction  图片点击 恢复图片大小
 */
class ItemClickAction implements Action1 {
    final PhotoGalleryViewModel gallery;

    ItemClickAction(PhotoGalleryViewModel gallery) {
        this.gallery = gallery;
    }

    public void onViewClick(View v) {
        if (gallery.getCallback() != null) {
            Rect rect = gallery.getCallback().getItemRect(gallery.getCurrentIndex());
            gallery.startEnterAnimation(rect);
        }
    }

    @Override
    public void call(Object o) {
        onViewClick((View) o);
    }
}
