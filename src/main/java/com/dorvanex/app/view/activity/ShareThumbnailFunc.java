/*
 * Turns any upstream error into a new observable that loads the default thumbnail, so a failed
 * thumbnail load still yields a bitmap.
 */
package com.dorvanex.app.view.activity;

import android.graphics.Bitmap;

import rx.Observable;
import rx.functions.Func1;

class ShareThumbnailFunc implements Func1<Throwable,Observable<Bitmap>> {
    final WeiBoShareActivity activity;

    ShareThumbnailFunc(WeiBoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<Bitmap> call(Throwable error) {
        // The error itself is ignored. fromCallable defers the blocking load until subscription.
        return Observable.fromCallable(new DefaultThumbnailCallable(this));
    }
}
