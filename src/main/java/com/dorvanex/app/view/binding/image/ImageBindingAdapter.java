/*
 * Data-binding adapters that push image resource ids and URLs into ImageView instances, handing
 * URL loading to PhotoLoader with an optional placeholder drawable. Two adapters share the
 * android:src attribute, and the binding compiler picks the int or the String one by the type of
 * the bound expression. Adapters declared with requireAll false still run when only some of their
 * attributes are set, passing null for the missing ones.
 */
package com.dorvanex.app.view.binding.image;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dorvanex.app.R;

import io.galvafen.library.core.image.PhotoLoader;

public final class ImageBindingAdapter {

    @BindingAdapter("android:src")
    public static void setImageResourceId(ImageView imageView, int resourceId) {
        // Zero and -1 mean no resource, so either one leaves whatever image the view already
        // shows.
        if (resourceId!=0 && resourceId !=-1) {
            imageView.setImageResource(resourceId);
        }

    }

    @BindingAdapter("imageUrlLruCache")
    public static void loadLruImage(ImageView imageView, String url) {
        // With only the URL attribute set, this LRU-cache variant passes no placeholder.
        PhotoLoader.displayImageLruCache(imageView, url, null);
    }

    @BindingAdapter({"imageUrlLruCache", "placeHolder"})
    public static void loadLruImageWithPlaceholder(ImageView imageView, String url, Drawable placeHolder) {
        PhotoLoader.displayImageLruCache(imageView, url, placeHolder);
    }

    @BindingAdapter("android:src")
    public static void loadImage(ImageView imageView, String url) {
        // A plain URL on android:src always gets the launcher icon as its placeholder.
        PhotoLoader.displayImage(imageView.getContext(),imageView, url,imageView.getContext().getResources().getDrawable(R.drawable.ic_launcher));
    }

    @BindingAdapter(value = {"android:url", "placeHolder"}, requireAll = false)
    public static void loadImageWithPlaceholder(ImageView imageView, String url, Drawable placeHolder) {
        PhotoLoader.displayImage(imageView.getContext(),imageView, url, placeHolder);
    }

    @BindingAdapter(value = {"roundUrl", "placeHolder"}, requireAll = false)
    public static void loadRoundImage(ImageView imageView, String url, Drawable placeHolder) {
        PhotoLoader.displayRoundImage(imageView.getContext(),imageView, url, placeHolder);
    }

    @BindingAdapter(value = {"android:url_with_width", "placeHolder"}, requireAll = false)
    public static void loadImageWithWidth(ImageView imageView, String url, Drawable placeHolder) {
        PhotoLoader.displayImageWithWidth(imageView.getContext(),imageView, url, placeHolder);
    }
}
