/*
 * Fetches the app share configuration once and caches it in a singleton as a replayed, connected
 * stream. getShares starts the request on first use, filters out null results, and falls back to
 * ShareReconnector when the replay is empty. It then maps each ShareApp to a Share. reset drops
 * the singleton and cancels the running request, so the next getInstance fetches again.
 */
package com.dorvanex.app.manager;

import com.dorvanex.app.api.ShareApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.model.Share;
import com.dorvanex.app.model.ShareApp;

import io.galvafen.library.core.http.HttpErrorHandler;
import io.galvafen.library.rx.RxFilter;
import io.galvafen.library.rx.bus.RxBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;

/**
 * description: app分享管理
 */
public class ShareProvider {
    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile ShareProvider instance;
    ConnectableObservable<ShareApp> shareObservable;
    Subscription connection;

    public static ShareProvider getInstance() {
        if (instance == null) {
            synchronized (ShareProvider.class) {
                if (instance == null) {
                    instance = new ShareProvider();
                }
            }
        }

        return instance;
    }

    /**
     * Checks instance first, so a reset never creates a provider just to release it.
     */
    public static void reset() {
        if (instance != null) {
            getInstance().release();
        }
    }

    private ConnectableObservable<ShareApp> createShareObservable() {

        // Errors pass through the app and network handlers and are retried through delayRetry(3,
        // 3). replay keeps the result for later subscribers.
        return ApiFactory
                .createService(ShareApi.class)
                .getAppShare()
                .compose(new ErrorHandlingTransformer<>())
                .compose(new HttpErrorHandler().networkErrorHandler())
                .compose(HttpErrorHandler.<ShareApp>delayRetry(3, 3))
                .observeOn(AndroidSchedulers.mainThread())
                .replay();

    }

    private void release() {
        instance = null;
        shareObservable = null;

        RxBus.unSubscribe(connection);
    }

    public Observable<Share> getShares() {
        if (shareObservable == null) {
            shareObservable = createShareObservable();
            // connect starts the request now. Its handle is kept for release and for
            // ShareReconnector.
            connection = shareObservable.connect();
        }

        return shareObservable
                .compose(RxFilter.<ShareApp>filterNotNull())
                .switchIfEmpty(Observable.defer(new ShareReconnector(this)))
                .map(new ShareAppMapper(this));

    }

}
