/*
 * Hosts a WebView page with back and close buttons in a header, sets up the WebView, and passes
 * the session token as a cookie. Its chrome and view clients turn page requests into native share,
 * location, product, payment and image-picker actions. Results go back to the page by loading
 * javascript: URLs that call setPayStatus or setLocation. The fields below are package-private so
 * the small action classes can read and change them. A payment runs as follows: startPay sets
 * paying and shows loading, then either the IPayCallback methods or, on resume, checkOrderStatus
 * end it through notifyPayStatus.
 */
package com.dorvanex.app.favorites;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yanzhenjie.permission.AndPermission;
import com.dorvanex.app.R;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.binding.IncludeWebViewBinding;
import com.dorvanex.app.api.OrderApi;
import com.dorvanex.app.cart.CheckoutPageViewModel;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.LocationHelper;
import com.dorvanex.app.manager.SessionManager;

import io.galvafen.library.Config;
import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.paysdk.IPayCallback;
import io.galvafen.paysdk.PayManager;
import io.galvafen.paysdk.wechat.WXPayDTO;
import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Timers;
import io.galvafen.utils.util.gson.Gsons;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public class CommonWebViewModel extends BaseViewModel<ActivityInterface<IncludeWebViewBinding>> implements IPayCallback {
    /**
     * Bound progress value; it receives each value from onProgressChanged, which WebView reports
     * in the range 0 to 100.
     */
    private ObservableInt progress = new ObservableInt(0);
    /**
     * Single-Uri chooser callback, set by openFileChooser; FileChooseAction answers it and clears
     * it.
     */
    ValueCallback<Uri> filePathCallback;
    /**
     * Array chooser callback, set by onShowFileChooser; FileChooseAction uses it only when
     * filePathCallback is null.
     */
    ValueCallback<Uri[]> filePathsCallback;
    /**
     * Null before onViewAttached and after onDestroy; LocationReportRunnable checks it before
     * running script.
     */
    WebView webView;
    /**
     * Set by the "pay" deep link and read by checkOrderStatus.
     */
    String orderId;
    /**
     * True from a successful payment launch until a pay result arrives; onResume samples it to
     * decide whether to check the order.
     */
    boolean paying = false;
    /**
     * Type of the last startPay call; ResumeCheckAction compares it with ALIPAY_APP.
     */
    int payType;
    /**
     * Created on the first startPay with this view model as its pay callback, then reused.
     */
    private PayManager payManager;
    private String url;

    public CommonWebViewModel(String url) {
        this.url = url;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_common_web_view;
    }

    @Override
    public void onViewAttached(View view) {
        // The cookie is set before loadUrl so the first request already carries the token; it is
        // skipped when the user is logged out or url is empty.
        if (SessionManager.getInstance().isLoggedIn() && Strings.isNotEmpty(url)) {
            syncCookie(getContext(), url, SessionManager.getInstance().getToken());
        }
        bindToolbar(getView().getBinding().containerLayout);
        // Settings and clients are applied before the field is assigned and the page loads, so the
        // first navigation already goes through CommonWebViewClient; loadUrl reads the field, so
        // the assignment must come first.
        WebView webView = getView().getBinding().webView;
        setupWebView(webView);
        this.webView = webView;
        loadUrl();
    }

    private void bindToolbar(ViewGroup container) {
        // Header has two left items in order, back then close, both styled the same way.
        ItemHeaderViewModel back = new ItemHeaderViewModel().setPaddingRes(R.dimen.dp_10)
                .setTextColorRes(R.color.white).setClickable(true).setClickAction(new BackClickAction(this))
                .setText(getString(R.string.common_back));
        ItemHeaderViewModel close = new ItemHeaderViewModel().setPaddingRes(R.dimen.dp_10)
                .setTextColorRes(R.color.white).setClickable(true).setClickAction(new CloseClickAction(this))
                .setText(getString(R.string.common_close));
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder().left(back).left(close).build();
        ViewModelHelper.bind(container, this, headerViewModel);
    }

    private void setupWebView(WebView webView) {
        // setMixedContentMode exists only from API 21, hence the SDK guard.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUserAgentString(webView.getSettings().getUserAgentString() + "    dorvanex/app");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes for the app cache limit.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(Config.getDataPath().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webView.setLongClickable(false);
        webView.setPadding(0, 0, 0, 0);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.setWebChromeClient(new CommonWebChromeClient(this));
        webView.setWebViewClient(new CommonWebViewClient(this));
    }

    /**
     * Adds the cookie "_token=<token>" for url and flushes it. createInstance must run before
     * CookieSyncManager.getInstance, which throws if no instance was created.
     */
    public void syncCookie(Context context, String url, String token) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String key = "_token=" + token;
        cookieManager.setCookie(url, key);
        CookieSyncManager.getInstance().sync();
    }

    protected void loadUrl() {
        webView.loadUrl(url);
    }

    /**
     * 点击回退按钮
     */
    protected void goBack() {
        // Used by both the header back button and the hardware back key; when there is no history
        // left, the page is closed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finishPage();
        }
    }

    /**
     * 关闭页面
     */
    protected void finishPage() {
        getView().getActivity().finish();
    }

    /**
     * 设置进度条
     *
     * @param progress
     */
    protected void setProgress(int progress) {
        this.progress.set(progress);
    }

    public ObservableInt getProgress() {
        return progress;
    }

    /**
     * 硬件返回按钮
     */
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onDestroy() {
        // Pauses and destroys the WebView, then nulls it so delayed location reports see it as
        // gone.
        webView.onPause();
        webView.destroy();
        webView = null;
    }

    @Override
    public void onPayFail() {
        // Clears paying, reports false to the page and hides loading; OrderStatusAction and
        // OrderCheckErrorAction also end a payment through here.
        paying = false;
        notifyPayStatus(false);
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onPaySuccess() {
        paying = false;
        notifyPayStatus(true);
        LoadingHelper.hideMaterLoading();
    }

    private void notifyPayStatus(boolean isSuccess) {
        // For example, isSuccess true produces "javascript:setPayStatus(true)".
        String js = "javascript:" + "setPayStatus(" + String.valueOf(isSuccess) + ")";
        webView.loadUrl(js);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Captures paying at resume time and delivers it 500 ms later on the main thread, bound to
        // the view model's lifecycle; ResumeCheckAction decides whether to query the order.
        Observable.just(paying)
                .delay(500, TimeUnit.MILLISECONDS)
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ResumeCheckAction(this))
                .subscribe(Actions.empty(),
                        RxActions.printThrowable(CheckoutPageViewModel.class.getName() + "_onResume"));
    }

    /**
     * Launches a payment of the given type with payData. Both WeChat types parse payData as
     * WXPayDTO JSON, and Alipay passes it as a string. A failed launch calls onPayFail; an unknown
     * type launches nothing.
     */
    final void startPay(int pay, String payData) {
        if (payManager == null) {
            payManager = new PayManager(getView().getActivity(), this);
        }
        payType = pay;
        switch (pay) {
            case Constants.ALLINPAY_WXPAY_APP:
                WXPayDTO dto = Gsons.fromJson(payData, WXPayDTO.class);
                payManager.payWithWeChat(dto);
                paying = true;
                break;
            case Constants.WXPAY_APP:
                WXPayDTO dto2 = Gsons.fromJson(payData, WXPayDTO.class);
                payManager.payWithWeChat(dto2);
                paying = true;
                break;
            case Constants.ALIPAY_APP:
                payManager.payWithAlipay(payData);
                paying = true;
                break;
            case Constants.ALLINPAY_FAST_APP:
                // A nonzero return counts as failure and returns before loading is shown.
                int ret = com.a.a.b.a(getView().getActivity(), payData, "00");
                if (ret != 0) {
                    onPayFail();
                    return;
                }
                paying = true;
                break;
            case Constants.ALLINPAY_ALIPAY_APP:
                // payData is a URL handed to an external app
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payData));
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    List<ResolveInfo> resolveInfoList = getContext().getPackageManager().queryIntentActivities(intent, 0);
                    // Launches only if some activity resolves the intent; on success it returns
                    // early, so no loading dialog is shown for this type.
                    if (resolveInfoList.size() > 0) {
                        getView().getActivity().startActivityIfNeeded(intent, -1);
                        paying = true;
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when no activity resolves the URL or building or starting the intent
                // throws.
                onPayFail();
                break;
            default:
                break;
        }
        // Loading stays up until onPaySuccess or onPayFail hides it.
        if (paying) {
            LoadingHelper.showMaterLoading(getContext(), getString(R.string.loading));
        }
    }

    final void checkOrderStatus() {
        // Fetches the order for orderId through the login wrapper. OrderStatusAction maps its
        // status to a pay result, OrderCheckErrorAction reports failure on error, and loading is
        // hidden on unsubscribe.
        SessionManager.getInstance().withLogin(ApiFactory.createService(OrderApi.class).getOrderInfo(orderId))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new OrderStatusAction(this))
                .doOnError(new OrderCheckErrorAction(this))
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .subscribe(Actions.empty(),
                        RxActions.printThrowable(CheckoutPageViewModel.class.getName() + "_checkOrderStatus"));
    }

    final void openImagePicker() {
        // Each File emitted is handed on the main thread to FileChooseAction, and errors go to
        // LogErrorAction.
        com.mlsdev.rximagepicker.c.a(getContext()).a(200)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileChooseAction(this), new LogErrorAction(this));
    }

    public void showPermissionDialog() {
        // Opens the permission settings dialog under Constants.REQUEST_CODE_SETTING; its negative
        // button uses DialogCancelListener.
        AndPermission.defaultSettingDialog(getView().getActivity(), Constants.REQUEST_CODE_SETTING)
                .setNegativeButton(R.string.permission_cancel, new DialogCancelListener(this))
                .show();
    }

    final void locate() {
        // A cached LocationHelper.lastLatLng is reported directly. Otherwise locating starts, and
        // LocationSuccessAction or LocationErrorAction handles the outcome.
        if (LocationHelper.lastLatLng != null) {
            scheduleLocationReport();
        } else {
            LocationHelper.getInstance().startLocating(getContext())
                    .compose(RxVMLifecycle.bindViewModel(this))
                    .unsubscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocationSuccessAction(this), new LocationErrorAction(this));
        }
    }

    final void scheduleLocationReport() {
        // Reports the location after 200 ms; the runnable checks attachment and the WebView when
        // it runs.
        Timers.setTimeout(new LocationReportRunnable(this), 200);
    }
}
