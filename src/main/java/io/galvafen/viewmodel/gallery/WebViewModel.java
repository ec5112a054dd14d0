/*
 * Holds one page address for a layout that shows it in a web view, while the static bindWebView
 * helper takes the view and the model, turns on JavaScript, installs a plain WebViewClient and
 * loads the address.
 */
package io.galvafen.viewmodel.gallery;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvanex.app.R;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.binding.IncludeWebViewModelBinding;

/**
 * A web page shown in the layout's web view.
 */
public class WebViewModel extends BaseViewModel<ViewInterface<IncludeWebViewModelBinding>> {

    /**
     * Fixed at construction and may be null, in which case bindWebView leaves the view untouched.
     */
    private final String url;

    public WebViewModel(String url) {
        this.url = url;
    }

    /** Enables JavaScript, keeps navigation inside the view and loads the page. */
    public static void bindWebView(WebView webView, WebViewModel viewModel) {
        // A missing model or address returns before any setting is changed, so the view keeps
        // whatever it already shows.
        if (viewModel == null || viewModel.url == null) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(viewModel.url);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_web_view_model;
    }

    @Override
    public void onViewAttached(View view) {
    }
}
