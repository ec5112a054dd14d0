/*
 * Forwards WebView chrome events to CommonWebViewModel: load progress goes to its bound progress
 * value, and file-chooser requests store the WebView's callback on the view model and then open
 * the image picker.
 */
package com.dorvanex.app.favorites;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CommonWebChromeClient extends WebChromeClient {
    final CommonWebViewModel viewModel;

    CommonWebChromeClient(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        viewModel.setProgress(progress);
    }

    /**
     * Not an override; it has the file-chooser signature that some older WebView versions call by
     * name, and it takes a single-Uri callback.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        viewModel.filePathCallback = uploadFile;
        viewModel.openImagePicker();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        viewModel.filePathsCallback = filePathCallback;
        viewModel.openImagePicker();
        // Returning true tells WebView that the app will answer through filePathCallback, which
        // FileChooseAction does once a file is picked.
        return true;
    }
}
