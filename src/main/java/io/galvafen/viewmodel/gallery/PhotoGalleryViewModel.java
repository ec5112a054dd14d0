/*
 * View model for a full-width photo pager whose settings live in GalleryOptions: items, current
 * index, callback, width, height and animation duration. onViewAttached must run first. It
 * allocates the rects the enter animation uses, sets the width to the screen width, fills the
 * pager through initPages and attaches a PageChangeListener that keeps options.index in step with
 * the selected page. Pages are built with the ItemClickAction from createClickAction, which asks
 * the callback for a target rect and calls startEnterAnimation to move and scale the pager toward
 * it.
 */
package io.galvafen.viewmodel.gallery;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.view.ViewHelper;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Systems;
import com.dorvanex.app.R;
import io.galvafen.viewmodel.binding.IncludePhotoGalleryBinding;
import io.galvafen.viewmodel.model2.TitledItem;
import io.galvafen.viewmodel.scale.ImageScaleHelper;
import io.galvafen.viewmodel.view.pager.ImagePagerAdapter;
import io.galvafen.viewmodel.view.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * ClassName:PhotoGalleryViewModel 相篮
 */
public class PhotoGalleryViewModel extends BaseViewModel<ViewInterface<IncludePhotoGalleryBinding>> {
    /**
     * Read and written directly by PageChangeListener, which shares this package.
     */
    GalleryOptions options;
    private IncludePhotoGalleryBinding binding;
    private ImagePagerAdapter adapter;
    private DecelerateInterpolator interpolator;
    private Rect visibleRect;
    private Point offset;
    private AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
    };

    public PhotoGalleryViewModel(GalleryOptions options) {
        this.options = options;
    }

    /**
     * enter animator
     */
    final AnimatorSet startEnterAnimation(final Rect bounds) {
        ViewHelper.setAlpha(getOverlay(), 0);
        //要放大的容器没有被放大前的位置和大小
        getContainer().getGlobalVisibleRect(visibleRect, offset);
        // Both rects are shifted from screen to container-local coordinates, and the caller's
        // bounds is changed in place; for example, an offset of (0, 50) turns a bounds top of 200
        // into 150.
        bounds.offset(-offset.x, -offset.y);
        visibleRect.offset(-offset.x, -offset.y);
        // A pivot of 0,0 makes scaling grow from the pager's top-left, so the X and Y targets
        // below place that corner at bounds.left and bounds.top.
        getViewPager().setPivotX(0);
        getViewPager().setPivotY(0);
        AnimatorSet set = new AnimatorSet();
        float scaleFactor = ImageScaleHelper.computeScale(bounds, getAdapter().getImageSizeInfo(getCurrentIndex()), getWidth(), getContainer());
        ImageScaleHelper.adjustRect(bounds, visibleRect, scaleFactor, getAdapter().getCount(), getCurrentIndex());
        // The four animators run together, scaling from 1 to scaleFactor over options.duration
        // milliseconds with the shared decelerate interpolator; the set is returned so a caller
        // can chain or cancel it.
        set.play(ObjectAnimator.ofFloat(getViewPager(), View.X, bounds.left))
                .with(ObjectAnimator.ofFloat(getViewPager(), View.Y, bounds.top))
                .with(ObjectAnimator.ofFloat(getViewPager(), View.SCALE_X, 1, scaleFactor))
                .with(ObjectAnimator.ofFloat(getViewPager(), View.SCALE_Y, 1, scaleFactor));
        set.setDuration(getDuration());
        set.setInterpolator(getInterpolator());
        set.addListener(listener);
        set.start();
        return set;
    }

    /**
     * fills the pager with the given items
     */
    private void initPages(List<TitledItem> urls, int index) {
        options.setIndex(index);
        options.setItems(urls);
        // A new adapter replaces any previous one on every call.
        adapter = createAdapter();
        getAdapter().addAll(PhotoViewModel.createItems(urls, createClickAction()));
        getViewPager().setAdapter(getAdapter());
        getViewPager().setCurrentItem(index);
        // Three pages on each side of the current one are kept alive.
        getViewPager().setOffscreenPageLimit(3);
        getViewPager().setLocked(getAdapter().getCount() == 1);
    }


    /**
     * page切换 记录当前位置并通知回调
     */
    private ViewPager.OnPageChangeListener createPageListener() {
        return new PageChangeListener(this);
    }

    public GalleryOptions getOptions() {
        return options;
    }

    public GalleryCallback getCallback() {
        return options.callback;
    }

    public int getWidth() {
        return options.width;
    }

    public int getHeight() {
        return options.height;
    }

    public int getDuration() {
        return options.duration;
    }

    public List<TitledItem> getItems() {
        return options.items;
    }

    public int getCurrentIndex() {
        // Before a pager exists, the stored options.index is used; after that the pager's current
        // item wins, and PageChangeListener also mirrors it into the options.
        return getViewPager() != null ? getViewPager().getCurrentItem() : options.index;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_photo_gallery_view_model;
    }

    //点击图片恢复原大小
    public Action1<View> createClickAction() {
        return new ItemClickAction(this);
    }

    public HackyViewPager getViewPager() {
        return getView().getBinding().viewPager;
    }

    public ViewGroup getContainer() {
        return getView().getBinding().rootLayout;
    }

    public View getOverlay() {
        return getView().getBinding().backgroundView;
    }

    public DecelerateInterpolator getInterpolator() {
        // Created on first use and reused by every later animation.
        if (interpolator == null) {
            interpolator = new DecelerateInterpolator();
        }
        return interpolator;
    }

    public ImagePagerAdapter createAdapter() {
        return new ImagePagerAdapter(getContext());
    }

    public ImagePagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        visibleRect = new Rect();
        offset = new Point();
        //全屏宽度
        getOptions().setWidth(Systems.getScreenWidth(getContext()));
        initPages(getItems(), options.index);
        getViewPager().addOnPageChangeListener(createPageListener());
    }

    public interface GalleryCallback {
        Rect getItemRect(int index);

        void onItemSelected(int index);
    }

    public static class GalleryOptions<I extends TitledItem> {
        private List<I> items = new ArrayList<>();
        private GalleryCallback callback;
        private int index;
        private int width;
        private int height;
        private int duration;

        public GalleryOptions setIndex(int index) {
            this.index = index;
            return this;
        }

        /**
         * Copies the given items into the options' own list; a list that Collections.isEmpty
         * reports as empty leaves the current items untouched.
         */
        public GalleryOptions setItems(List<I> items) {
            if (!Collections.isEmpty(items)) {
                this.items.clear();
                this.items.addAll(items);
            }
            return this;
        }

        public GalleryOptions setWidth(int width) {
            this.width = width;
            return this;
        }

        public GalleryOptions setCallback(GalleryCallback callback) {
            this.callback = callback;
            return this;
        }

        public GalleryOptions setHeight(int height) {
            this.height = height;
            return this;
        }

        public GalleryOptions setDuration(int duration) {
            this.duration = duration;
            return this;
        }
    }
}
