// Stand-in for the image picker of the RxImagePicker library (com.mlsdev.rximagepicker.c, the
// obfuscated name the app calls directly), which no registry serves. Written for this build.
package com.mlsdev.rximagepicker;

import android.content.Context;

import java.io.File;

import rx.Observable;

/**
 * Picks an image. There is no picker screen: the pick hands back the file named by the system
 * property {@code dorvanex.picker.image}, or nothing (as when the user cancels) if it is unset.
 */
public final class c {

    /** System property naming the file a pick hands back. */
    static final String IMAGE_PROPERTY = "dorvanex.picker.image";

    private c() {
    }

    /** The picker for this context. */
    public static c a(Context context) {
        return new c();
    }

    /**
     * Picks from the source (100 camera, 200 gallery).
     */
    public Observable<File> a(int source) {
        String path = System.getProperty(IMAGE_PROPERTY);
        return path == null ? Observable.<File>empty() : Observable.just(new File(path));
    }
}
