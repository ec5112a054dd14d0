package com.dorvanex.app.manager;

import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.CommonUrl;

import io.galvafen.library.core.http.HttpErrorHandler;
import io.galvafen.library.rx.RxFilter;
import io.galvafen.library.rx.bus.RxBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;

public class CommonUrlCache {

    private static volatile CommonUrlCache instance;
    ConnectableObservable<CommonUrl> firstUrls;
    ConnectableObservable<CommonUrl> secondUrls;
    ConnectableObservable<CommonUrl> thirdUrls;
    Subscription firstSubscription;
    Subscription secondSubscription;
    Subscription thirdSubscription;

    public static CommonUrlCache getInstance() {
        if (instance == null) {
            synchronized (CommonUrlCache.class) {
                if (instance == null) {
                    instance = new CommonUrlCache();
                }
            }
        }
        return instance;
    }

    private ConnectableObservable<CommonUrl> replayCommonUrls(Observable<HttpResponse<CommonUrl>> observable) {
        return observable.compose(new ErrorHandlingTransformer<>())
                .compose(new HttpErrorHandler().networkErrorHandler())
                .compose(HttpErrorHandler.delayRetry(3, 3))
                .observeOn(AndroidSchedulers.mainThread())
                .replay();
    }

    public Observable<String> getFirstUrls() {
        if (firstUrls == null) {
            firstUrls = replayCommonUrls(ApiFactory.createService(UserApi.class).getAboutusUrl());
            firstSubscription = firstUrls.connect();
        }
        return firstUrls.compose(RxFilter.filterNotNull())
                .switchIfEmpty(Observable.defer(new FirstUrlConnector(this)))
                .map(new FirstUrlHrefMapper(this));
    }

    public Observable<String> getSecondUrls() {
        if (secondUrls == null) {
            secondUrls = replayCommonUrls(ApiFactory.createService(UserApi.class).getPvOrderUrl());
            secondSubscription = secondUrls.connect();
        }
        return secondUrls.compose(RxFilter.filterNotNull())
                .switchIfEmpty(Observable.defer(new SecondUrlConnector(this)))
                .map(new SecondUrlHrefMapper(this));
    }

    public Observable<String> getThirdUrls() {
        if (thirdUrls == null) {
            thirdUrls = replayCommonUrls(ApiFactory.createService(UserApi.class).getProtocolUrl());
            thirdSubscription = thirdUrls.connect();
        }
        return thirdUrls.compose(RxFilter.filterNotNull())
                .switchIfEmpty(Observable.defer(new ThirdUrlConnector(this)))
                .map(new ThirdUrlHrefMapper(this));
    }

    public void release() {
        instance = null;
        firstUrls = null;
        secondUrls = null;
        thirdUrls = null;
        RxBus.unSubscribe(firstSubscription, secondSubscription, thirdSubscription);
    }

}
