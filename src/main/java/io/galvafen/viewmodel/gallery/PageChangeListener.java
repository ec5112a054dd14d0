/*
 * Pager listener that, for each selected page within the item list, stores the index in the
 * gallery options and forwards it to the callback when one is set.
 */
package io.galvafen.viewmodel.gallery;

import android.support.v4.view.ViewPager;

/**
 * ClassName: PageChangeListener 页面切换
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PhotoGalleryViewModel gallery;

    PageChangeListener(PhotoGalleryViewModel gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onPageSelected(int index) {
        if (index < gallery.getItems().size()) {
            gallery.options.setIndex(index);
            if (gallery.getCallback() != null) {
                gallery.getCallback().onItemSelected(index);
            }
        }
    }
}
