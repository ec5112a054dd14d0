package com.dorvanex.app.manager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qiyukf.unicorn.api.ImageLoaderListener;

class GlideBitmapTarget extends SimpleTarget {
    final UnicornGlideImageLoader loader;
    final ImageLoaderListener listener;

    GlideBitmapTarget(UnicornGlideImageLoader loader, int width, int height, ImageLoaderListener listener) {
        super(width, height);
        this.loader = loader;
        this.listener = listener;
    }

    public void onBitmapReady(Bitmap pResource, GlideAnimation<? super Bitmap> pGlideAnimation) {
        if (listener != null) {
            listener.onLoadComplete(pResource);
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        if (listener != null) {
            listener.onLoadFailed(e);
        }
    }

    @Override
    public void onResourceReady(Object pResource, GlideAnimation pGlideAnimation) {
        onBitmapReady((Bitmap) pResource, pGlideAnimation);
    }
}
