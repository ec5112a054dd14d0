/*
 * Delivers a picked image file to whichever WebView file-chooser callback is pending. The
 * single-Uri callback takes priority; otherwise the file is wrapped as a one-element Uri array.
 */
package com.dorvanex.app.favorites;

import android.net.Uri;

import java.io.File;

import rx.functions.Action1;

class FileChooseAction implements Action1<File> {
    final CommonWebViewModel viewModel;

    FileChooseAction(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(File file) {
        Uri uri = Uri.fromFile(file);
        if (viewModel.filePathCallback != null) {
            viewModel.filePathCallback.onReceiveValue(uri);
            // Each callback is cleared after use so it is answered only once; when neither is set,
            // the file is dropped.
            viewModel.filePathCallback = null;
        } else if (viewModel.filePathsCallback != null) {
            Uri[] uris = new Uri[1];
            uris[0] = uri;
            viewModel.filePathsCallback.onReceiveValue(uris);
            viewModel.filePathsCallback = null;
        }
    }
}
