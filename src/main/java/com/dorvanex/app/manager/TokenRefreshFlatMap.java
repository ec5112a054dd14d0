/*
 * flatMap step in SessionManager.withLogin that turns a fetched token into the wrapped API call.
 */
package com.dorvanex.app.manager;

import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.Token;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * description: 保存token，并执行请求
 */
class TokenRefreshFlatMap<T> implements Func1<Token, Observable<HttpResponse<T>>> {

    final SessionManager session;
    final Observable<HttpResponse<T>> source;

    TokenRefreshFlatMap(SessionManager session, Observable<HttpResponse<T>> source) {
        this.session = session;
        this.source = source;
    }

    public Observable<HttpResponse<T>> saveTokenAndResubscribe(Token token) {
        // The token is stored, in both the property and preferences, before the call is returned.
        // It is therefore already saved when the call is subscribed on the io scheduler.
        session.setToken(token.getToken());
        return source.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<HttpResponse<T>> call(Token token) {
        return saveTokenAndResubscribe(token);
    }
}
