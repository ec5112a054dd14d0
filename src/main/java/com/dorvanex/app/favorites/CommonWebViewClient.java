/*
 * Intercepts page navigation so that URLs that DeepLinkRouter maps to an intent trigger native
 * actions on CommonWebViewModel instead of loading in the WebView. The intent's action selects
 * share, location, product page or payment, and extras carry the data.
 */
package com.dorvanex.app.favorites;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvanex.app.manager.DeepLinkRouter;
import com.dorvanex.app.model.Share;
import com.dorvanex.app.view.dialog.ShareDialog;

import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.log.Logger;

class CommonWebViewClient extends WebViewClient {
    final CommonWebViewModel viewModel;

    CommonWebViewClient(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger.d("CommonWebViewModel shouldOverrideUrlLoading:url " + url);
        Uri uri = Uri.parse(url);
        // URLs that fail to parse or have no scheme skip routing and fall through to default
        // WebView handling.
        if (uri != null && uri.getScheme() != null) {
            Intent intent = DeepLinkRouter.route(webView.getContext(), uri);
            if (intent != null) {
                if (Strings.isEquals("share", intent.getAction())) {
                    Share share = new Share();
                    share.setTitle(intent.getStringExtra("title"));
                    share.setLink(intent.getStringExtra("link"));
                    share.setDesc(intent.getStringExtra("desc"));
                    share.setImage(intent.getStringExtra("image"));
                    new ShareDialog(webView.getContext(), share).show();
                } else if (Strings.isEquals("location", intent.getAction())) {
                    viewModel.locate();
                } else if (Strings.isEquals("product", intent.getAction())) {
                    viewModel.getContext().startActivity(intent);
                } else if (Strings.isEquals("pay", intent.getAction())) {
                    viewModel.orderId = intent.getStringExtra("orderId");
                    // Stores orderId first so a later checkOrderStatus can query it;
                    // Integer.parseInt throws NumberFormatException if the "type" extra is missing
                    // or not numeric.
                    viewModel.startPay(Integer.parseInt(intent.getStringExtra("type")), intent.getStringExtra("payData"));
                }
                // Any routed URL is consumed, even when its action matches none of the four cases,
                // so the WebView never loads it.
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
