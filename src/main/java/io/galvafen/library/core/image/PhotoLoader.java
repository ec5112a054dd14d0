/*
 * Builds Glide requests that load an image into an ImageView or a caller's target, using the
 * default drawable when no placeholder is given. The variants differ in whether they decode to a
 * bitmap, skip the disk cache, size the view to the screen width, or crop to a circle. Every
 * variant reads its resources through BaseApp.me(), so the app instance must exist before any
 * call.
 */
package io.galvafen.library.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import io.galvafen.library.BaseApp;
import io.galvafen.library.R;
import io.galvafen.utils.util.Systems;

public class PhotoLoader {
    /**
     * Used as both placeholder and error image wherever the caller passes null.
     */
    private static final int DEFAULT_HOLDER = R.drawable.ic_default;

    /**
     * This overload passes an int to Glide's load, which treats it as a resource id rather than a
     * URL.
     */
    public static void displayImage(Context context, ImageView view, int url, Drawable placeholder) {
        Glide.with(context).load(url)
                .placeholder(placeholder == null ? BaseApp.me().getResources().getDrawable(DEFAULT_HOLDER) : placeholder)
                .error(placeholder == null ? BaseApp.me().getResources().getDrawable(DEFAULT_HOLDER) : placeholder).into(view);
    }

    public static void displayImage(Context context, ImageView view, String url, Drawable placeholder) {
        Glide.with(context).load(url)
                .placeholder(placeholder == null ? BaseApp.me().getResources().getDrawable(DEFAULT_HOLDER) : placeholder)
                .error(placeholder == null ? BaseApp.me().getResources().getDrawable(DEFAULT_HOLDER) : placeholder).into(view);
    }

    /**
     * Decodes to a bitmap without the disk cache and delivers it to an LruCacheTarget built from
     * the view and url. No error drawable is set here, unlike displayImage.
     */
    public static void displayImageLruCache(ImageView imageView, String url, Drawable placeholder) {
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholder == null ? BaseApp.me().getResources().getDrawable(DEFAULT_HOLDER) : placeholder)
                .into(new LruCacheTarget(imageView, url));
    }

    /**
     * Any placeholder is fixed to the default drawable, and the caller's target alone decides what
     * happens with the bitmap.
     */
    public static void displayImageLruCaches(ImageView imageView, String url, Target target) {
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(BaseApp.me().getResources().getDrawable(DEFAULT_HOLDER))
                .into(target);
    }

    public static void displayImageWithWidth(final Context context, final ImageView view, final String url, final Drawable placeholder) {
        // Integer.MIN_VALUE for both sizes asks Glide for the bitmap at its original size, so the
        // scaling below works on true pixel dimensions.
        Glide.with(context).load(url).asBitmap()
                .placeholder(placeholder == null ? BaseApp.me().getResources().getDrawable(DEFAULT_HOLDER) : placeholder)
                .error(placeholder == null ? BaseApp.me().getResources().getDrawable(DEFAULT_HOLDER) : placeholder).into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // scale to screen width, keeping the bitmap's aspect ratio
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                int width = Systems.getScreenWidth(context);
                // The multiplication runs first so integer division loses little. For example, a
                // 400x300 bitmap on a 1080-wide screen gives 300*1080/400 = 810.
                int height = bitmapHeight * width / bitmapWidth;
                // The existing params object is changed in place, then the bitmap is set.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = height;
                params.width = width;
                view.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * DiskCacheStrategy.ALL caches both the source and the circle-cropped result on disk.
     */
    public static void displayRoundImage(Context context, ImageView view, String url, Drawable placeholder) {
        Glide.with(context).load(url)
                .placeholder(placeholder == null ? BaseApp.me().getResources().getDrawable(DEFAULT_HOLDER) : placeholder)
                .error(placeholder == null ? BaseApp.me().getResources().getDrawable(DEFAULT_HOLDER) : placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(view);
    }

}
