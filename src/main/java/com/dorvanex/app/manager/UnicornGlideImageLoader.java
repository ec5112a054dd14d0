package com.dorvanex.app.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class UnicornGlideImageLoader implements UnicornImageLoader {

    // 保存一份Context对象，该Context应该是您的ApplicationContext对象。
    private Context context;

    public UnicornGlideImageLoader(Context context) {
        this.context = context.getApplicationContext();

    }

    @Override
    public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
        Glide.with(context).load(uri).asBitmap().into(new GlideBitmapTarget(this, width, height, listener));
    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String s, int i, int i1) {
        return null;
    }
}
